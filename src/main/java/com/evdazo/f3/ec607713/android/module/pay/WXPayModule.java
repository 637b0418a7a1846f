/*
 * Carries the WeChat Pay order reply. Unlike the plain string in PayModule, shopOrderSignInfo here
 * is an object. It holds the partnerId, prepayId, nonceStr, timestamp and sign needed to start a
 * payment.
 */
package com.evdazo.f3.ec607713.android.module.pay;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 微信下单的应答，带调起支付要的参数。
 */
public class WXPayModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so check it before reading any payment field.
         */
        private ShopOrderSignInfoBean shopOrderSignInfo;

        public ShopOrderSignInfoBean getShopOrderSignInfo() {
            return shopOrderSignInfo;
        }

        public void setShopOrderSignInfo(ShopOrderSignInfoBean shopOrderSignInfo) {
            this.shopOrderSignInfo = shopOrderSignInfo;
        }

        /**
         * All five fields are plain strings, each held unchanged and null until its setter runs.
         */
        public static class ShopOrderSignInfoBean {
            private String partnerId;
            private String prepayId;
            private String nonceStr;
            /**
             * timestamp is kept as a String, so no numeric conversion happens here.
             */
            private String timestamp;
            /**
             * The sign is stored as received; this class neither computes nor verifies it.
             */
            private String sign;

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
