/*
 * Wraps the reply to adding a delivery address, keeping only the new address id. That id is
 * reached as getData().getShopOrderAddressInfo().getId(), and each level is null until set, so
 * every step of the chain needs a check.
 */
package com.evdazo.f3.ec607713.android.module.address;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 新增收货地址的应答。
 */
public class AddAddressModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ShopOrderAddressInfoBean shopOrderAddressInfo;

        public ShopOrderAddressInfoBean getShopOrderAddressInfo() {
            return shopOrderAddressInfo;
        }

        public void setShopOrderAddressInfo(ShopOrderAddressInfoBean shopOrderAddressInfo) {
            this.shopOrderAddressInfo = shopOrderAddressInfo;
        }

        public static class ShopOrderAddressInfoBean {
            /**
             * Id of the newly added address; 0 if the reply has none.
             */
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
