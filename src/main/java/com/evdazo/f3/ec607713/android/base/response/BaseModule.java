/*
 * Holds the fields shared by every server reply. The callbacks in this code treat a reply as
 * usable only when success is true and code is 1. Fields absent from the JSON keep the Java
 * defaults false, 0 and null, so a missing success flag counts as failure.
 */
package com.evdazo.f3.ec607713.android.base.response;

/**
 * 接口返回的公共字段
 */
public class BaseModule {
    private boolean success;
    private int code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
