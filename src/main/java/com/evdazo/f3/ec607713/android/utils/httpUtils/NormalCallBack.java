/*
 * Callback for requests where only success matters. The body is read as text and parsed into a
 * JSON object when checkResponse accepts it. onResponse notifies the listener only when that
 * object's success field is true.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 只关心成功与否的通用回调（统计上报等）；成功时通知 ResponseSuccessListener
 */
public class NormalCallBack extends Callback<JSONObject> {

    private ResponseSuccessListener mListener;

    public void setOnResponseSuccessListener(ResponseSuccessListener listener) {
        mListener = listener;
    }

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        String result = response.body().string();
        if (checkResponse(result)) {
            return JSON.parseObject(result);
        }
        // An unusable body becomes null, which onResponse ignores, so the listener is not told.
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        if (response != null && response.getBooleanValue("success") && mListener != null) {
            mListener.onSuccess();
        }
    }

    public interface ResponseSuccessListener {
        void onSuccess();
    }
}
