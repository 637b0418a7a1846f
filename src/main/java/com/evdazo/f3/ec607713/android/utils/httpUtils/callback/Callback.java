/*
 * Base for request callbacks. RequestCall runs parseNetworkResponse on the OkHttp thread and
 * passes its value to onResponse, or any failure to onError, with onAfter following in the same
 * main-thread task.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.callback;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.utils.httpUtils.utils.L;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调。parseNetworkResponse 在子线程执行，其余方法在主线程执行。
 */
public abstract class Callback<T> {

    /**
     * 由发请求的一方设置，回调里据此区分刷新和加载更多
     */
    protected boolean mIsPullDown;

    public boolean isPullDown() {
        return mIsPullDown;
    }

    public void setPullDown(boolean pullDown) {
        mIsPullDown = pullDown;
    }

    /**
     * 请求发出前
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * onResponse 或 onError 之后
     */
    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * 结果不可用时由子类调用，交给 onError(Call, Exception, int) 处理
     */
    public void onError() {
        // Passes a null call, a null exception and id -1, so onError implementations must accept
        // nulls.
        onError(null, null, -1);
    }

    /**
     * 返回内容非空且是 JSON 对象时为 true
     */
    public boolean checkResponse(String json) {
        if (json == null || json.trim().length() == 0) {
            return false;
        }
        try {
            // Parses the whole text just to test it. Parse errors are logged and read as false,
            // and callers such as NormalCallBack parse it a second time.
            return JSON.parseObject(json) != null;
        } catch (Exception e) {
            L.e("checkResponse: " + e.getMessage());
            return false;
        }
    }
}
