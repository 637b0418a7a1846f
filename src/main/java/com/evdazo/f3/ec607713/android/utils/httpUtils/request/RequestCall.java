/*
 * Runs one request built from an OkHttpRequest asynchronously and reports back on the main thread.
 * execute generates the Request, picks the shared client or a copy with the set timeouts, fires
 * onBefore and enqueues the call. Cancellation, a non-2xx status, a parse exception or a network
 * failure each become onError; success becomes onResponse, and either is followed by onAfter.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.request;

import android.os.Handler;
import android.os.Looper;

import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.httpUtils.utils.L;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 可设置超时（毫秒）的请求。execute 时 onBefore、onResponse / onError、onAfter 都在主线程回调，
 * parseNetworkResponse 在 OkHttp 的线程上执行。
 */
public class RequestCall {
    private OkHttpRequest okHttpRequest;
    private Call call;

    /**
     * Timeouts are in milliseconds. Zero, the default, or a negative value keeps the shared
     * client's setting.
     */
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public void execute(final Callback callback) {
        final Request request = okHttpRequest.generateRequest();
        final int id = okHttpRequest.getId();
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();

        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // For example, readTimeOut(5000) alone gives a client copy with a 5-second read timeout
        // and the shared client's other settings. With no timeout set, the shared client is used
        // as it is.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        // Stored so cancel() can reach it; before execute the field is null and cancel does
        // nothing.
        call = client.newCall(request);

        // 在主线程调用时直接回调，否则投递到主线程（排在结果之前）
        Runnable before = new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            before.run();
        } else {
            delivery.post(before);
        }

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        // A call cancelled by the time the response arrives is reported as a
                        // failure, so it does not reach onResponse here.
                        sendFailResult(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        // Any non-2xx status, such as 404, becomes an IOException carrying the
                        // code, and the body is not parsed.
                        sendFailResult(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    // Runs on the OkHttp thread; whatever it returns, including null, goes to
                    // onResponse unchecked.
                    Object o = callback.parseNetworkResponse(response, id);
                    sendSuccessResult(o, callback, id);
                } catch (Exception e) {
                    sendFailResult(call, e, callback, id);
                } finally {
                    // Closed on every path, after parsing has read what it needs, which releases
                    // the connection to OkHttp.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * 取消正在进行的请求，之后回调 onError
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private void sendFailResult(final Call call, final Exception e, final Callback callback, final int id) {
        L.e("onError: " + e.getMessage());
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                // onAfter runs in the same posted task right after onError, so it never comes
                // before the result.
                callback.onAfter(id);
            }
        });
    }

    private void sendSuccessResult(final Object object, final Callback callback, final int id) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
                callback.onAfter(id);
            }
        });
    }
}
