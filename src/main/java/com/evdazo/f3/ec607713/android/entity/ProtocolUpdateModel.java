/*
 * Holds a single update-time string read from the protocol update check response.
 */
package com.evdazo.f3.ec607713.android.entity;

/**
 * 隐私协议更新检测的应答；updatetime 是服务端协议的更新时间。
 */
public class ProtocolUpdateModel {
    private String updatetime;

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
