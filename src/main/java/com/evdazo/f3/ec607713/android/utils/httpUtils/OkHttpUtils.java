/*
 * Holds the one OkHttpClient and main-thread Handler shared by all requests. post() and get() only
 * create builders, and RequestCall later fetches the client and Handler through getInstance().
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils;

import android.os.Handler;
import android.os.Looper;

import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.GetBuilder;
import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：post() / get() 得到构建器，build() 得到 RequestCall，execute(Callback) 发出请求。
 * 请求在 OkHttp 自己的线程上执行，结果回到主线程。
 */
public class OkHttpUtils {

    private static OkHttpUtils sInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        // Bound to the main looper, so a Runnable posted here runs on the UI thread whichever
        // thread posted it.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * Created lazily on the first call and synchronized, so two threads cannot make two clients.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 主线程的 Handler，回调都经由它执行
     */
    public Handler getDelivery() {
        return mDelivery;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
