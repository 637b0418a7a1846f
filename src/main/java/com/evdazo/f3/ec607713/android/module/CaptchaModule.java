/*
 * Response holding the captcha session id in data, next to the result fields inherited from
 * BaseModule.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 获取/校验验证码的应答；data 为服务端返回的 session id。
 */
public class CaptchaModule extends BaseModule {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
