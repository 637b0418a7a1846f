/*
 * Collects only a url for a GET. build() passes no tag, params or headers and id 0, and the url
 * must be set first because OkHttpRequest checks it for null.
 */
package com.evdazo.f3.ec607713.android.utils.httpUtils.builder;

import com.evdazo.f3.ec607713.android.utils.httpUtils.request.GetRequest;
import com.evdazo.f3.ec607713.android.utils.httpUtils.request.RequestCall;

/**
 * GET 请求构建器
 */
public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new GetRequest(url, null, null, null, 0).build();
    }
}
