/*
 * Reads the reply to removing cart items: a result and a count, both under data.shopCarInfo. It
 * has the same shape as UpdateCartModule but is a separate class, so a change to one does not
 * carry over to the other.
 */
package com.evdazo.f3.ec607713.android.module.cart;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 删除购物车商品的应答。
 */
public class DeleteCartModule extends BaseModule {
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
             * 删除的条数。
             */
            private int result;
            /**
             * Has the same name and type as the count in CartTotalCountModule. Like result, it
             * reads 0 when the response omits it.
             */
            private int count;

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
