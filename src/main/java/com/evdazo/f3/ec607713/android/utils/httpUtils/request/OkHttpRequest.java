/*
 * Shared part of one HTTP request. The constructor checks the url, then fills a Request.Builder
 * with the possibly redirected url, the tag, the headers and the saved session cookie. Subclasses
 * add the body and method when generateRequest runs, which RequestCall does once per execute.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.request;

import com.evdazo.f3.ec607713.android.utils.httpUtils.utils.Exceptions;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 一次请求的公共部分：地址、请求头和登录 session；子类给出请求体和方法
 */
public abstract class OkHttpRequest {

    /**
     * 服务器替换：设置了系统属性 app.server（例如 http://127.0.0.1:8123）时，
     * 每个请求地址的协议、主机和端口换成它的，路径和参数不变；未设置时用代码里的地址。
     */
    public static final String SERVER_PROPERTY = "app.server";

    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;

        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        // Runs inside the superclass constructor, before subclass fields such as PostFormRequest's
        // files are set, so it must not depend on them.
        initBuilder();
    }

    private void initBuilder() {
        builder.url(serverUrl(url)).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // 登录后保存的 session 已是 "JSESSIONID=..." 形式，原样作为 Cookie 发送
        String session = PreferencesManager.getSession();
        if (session != null && session.length() > 0) {
            // header() replaces any Cookie given in headers. The session is read when the request
            // object is created, not when it is executed.
            builder.header("Cookie", session);
        }
    }

    /**
     * 唯一读取 app.server 的地方
     */
    private static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl serverUrl = HttpUrl.parse(server);
        if (httpUrl == null || serverUrl == null) {
            return url;
        }
        // Only scheme, host and port are swapped; the path and query stay. OkHttp reports the
        // scheme's default port when the property gives none, so an http server with a bare host
        // sends to port 80.
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build()
                .toString();
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        return buildRequest(buildRequestBody());
    }

    public int getId() {
        return id;
    }
}
