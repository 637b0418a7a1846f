/*
 * Carries the cancel-order reply. Its data holds shopOrderInfo, whose result field reports the
 * outcome; a value of 1 means the order was cancelled.
 */
package com.evdazo.f3.ec607713.android.module.order;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 取消订单的应答。
 */
public class CancelOrderModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ShopOrderInfoBean shopOrderInfo;

        public ShopOrderInfoBean getShopOrderInfo() {
            return shopOrderInfo;
        }

        public void setShopOrderInfo(ShopOrderInfoBean shopOrderInfo) {
            this.shopOrderInfo = shopOrderInfo;
        }

        /**
         * An unset result keeps Java's default of 0, which is not the success value 1, so an
         * incomplete reply reads as not cancelled.
         */
        public static class ShopOrderInfoBean {
            /**
             * 1 为取消成功。
             */
            private int result;

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }
        }
    }
}
