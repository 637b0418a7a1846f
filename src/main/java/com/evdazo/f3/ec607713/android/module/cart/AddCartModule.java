/*
 * Wraps the add-to-cart reply down to a single count, reached as
 * getData().getShopCarInfo().getCount(). Both getData and getShopCarInfo return null until set, so
 * check each step.
 */
package com.evdazo.f3.ec607713.android.module.cart;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 加入购物车的应答，带购物车里的总数。
 */
public class AddCartModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ShopCarInfoBean shopCarInfo;

        public ShopCarInfoBean getShopCarInfo() {
            return shopCarInfo;
        }

        public void setShopCarInfo(ShopCarInfoBean shopCarInfo) {
            this.shopCarInfo = shopCarInfo;
        }

        public static class ShopCarInfoBean {
            /**
             * Defaults to 0 when the reply omits it, which reads the same as an empty cart.
             */
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
