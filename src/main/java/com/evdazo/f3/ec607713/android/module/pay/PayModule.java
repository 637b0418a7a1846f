/*
 * Carries the Alipay order reply. Its only payload is shopOrderSignInfo, the already-signed order
 * string, which this class stores without changing or checking.
 */
package com.evdazo.f3.ec607713.android.module.pay;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 支付宝下单的应答，shopOrderSignInfo 为签好名的订单串。
 */
public class PayModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set.
         */
        private String shopOrderSignInfo;

        public String getShopOrderSignInfo() {
            return shopOrderSignInfo;
        }

        public void setShopOrderSignInfo(String shopOrderSignInfo) {
            this.shopOrderSignInfo = shopOrderSignInfo;
        }
    }
}
