/*
 * Models the reply for one order's detail. The data object groups three parts that are read
 * independently. orderInfo holds the order number, state, creation time and amounts. orderUserInfo
 * holds the receiver's name, phone and address. orderBookInfo is a list with one entry per book
 * line. Every amount arrives and stays a string, so nothing here does arithmetic on money.
 */
package com.evdazo.f3.ec607713.android.module.order;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 订单详情：订单、收货人和商品。
 */
public class OrderListDetailModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderInfoBean orderInfo;
        private OrderUserInfoBean orderUserInfo;
        /**
         * Holds one entry per book in the order and may be null or empty. The getter returns this
         * same list, not a copy.
         */
        private List<OrderBookInfoBean> orderBookInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public OrderUserInfoBean getOrderUserInfo() {
            return orderUserInfo;
        }

        public void setOrderUserInfo(OrderUserInfoBean orderUserInfo) {
            this.orderUserInfo = orderUserInfo;
        }

        public List<OrderBookInfoBean> getOrderBookInfo() {
            return orderBookInfo;
        }

        public void setOrderBookInfo(List<OrderBookInfoBean> orderBookInfo) {
            this.orderBookInfo = orderBookInfo;
        }

        /**
         * state uses the same codes, 0 to 3, as the order entries in OrderListModule, so both
         * screens can map state to text the same way.
         */
        public static class OrderInfoBean {
            private String orderNum;
            /**
             * 0 待付款，1 待发货，2 已发货，3 已完成。
             */
            private int state;
            /**
             * createDt is a long that this class never converts, so whatever unit the reply uses
             * reaches the caller unchanged.
             */
            private long createDt;
            /**
             * totalAmount, postage, actualPay and orderCanUseSnailMoneyRmb are all strings. Any
             * sum or comparison must parse them first, and the caller must handle a null or
             * non-numeric value.
             */
            private String totalAmount;
            private String postage;
            private String actualPay;
            private String orderCanUseSnailMoneyRmb;

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public long getCreateDt() {
                return createDt;
            }

            public void setCreateDt(long createDt) {
                this.createDt = createDt;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getPostage() {
                return postage;
            }

            public void setPostage(String postage) {
                this.postage = postage;
            }

            public String getActualPay() {
                return actualPay;
            }

            public void setActualPay(String actualPay) {
                this.actualPay = actualPay;
            }

            public String getOrderCanUseSnailMoneyRmb() {
                return orderCanUseSnailMoneyRmb;
            }

            public void setOrderCanUseSnailMoneyRmb(String orderCanUseSnailMoneyRmb) {
                this.orderCanUseSnailMoneyRmb = orderCanUseSnailMoneyRmb;
            }
        }

        /**
         * Receiver details. Each field stays null until its setter is called.
         */
        public static class OrderUserInfoBean {
            private String receiverName;
            private String receiverPhone;
            private String receiverAddress;

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }
        }

        public static class OrderBookInfoBean {
            private String bookName;
            /**
             * The url is kept exactly as given; nothing here checks that it is a valid address.
             */
            private String url;
            private String presentPrice;
            /**
             * bookCount is an int quantity while presentPrice is a string. A line total therefore
             * needs presentPrice parsed before multiplying: for example, "12.50" with a count of 2
             * gives 25.00.
             */
            private int bookCount;

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public void setPresentPrice(String presentPrice) {
                this.presentPrice = presentPrice;
            }

            public int getBookCount() {
                return bookCount;
            }

            public void setBookCount(int bookCount) {
                this.bookCount = bookCount;
            }
        }
    }
}
