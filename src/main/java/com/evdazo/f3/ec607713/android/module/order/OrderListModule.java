/*
 * Holds one page of the order list. The data object carries hasMore, which tells whether another
 * page can be requested, and pageInfo, the orders on this page. Each order has an id, the 0 to 3
 * state code, a creation time, the paid amount as a string, a book count and a book name. It also
 * has orderDetail, a list whose entries carry only a url.
 */
package com.evdazo.f3.ec607713.android.module.order;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 订单分页列表。
 */
public class OrderListModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * false is both the default and the value when the flag is never set, so a missing flag
         * reads as no further pages.
         */
        private boolean hasMore;
        private List<PageInfoBean> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {
            /**
             * 订单 id。
             */
            private int id;
            /**
             * 0 待付款，1 待发货，2 已发货，3 已完成。
             */
            private int state;
            private long createDt;
            /**
             * actualPay stays a string; format or parse it where it is displayed.
             */
            private String actualPay;
            /**
             * bookCount and bookName give a one-line summary of the order without needing the
             * orderDetail entries.
             */
            private int bookCount;
            private String bookName;
            /**
             * May be null or empty. Each entry carries only a url.
             */
            private List<OrderDetailBean> orderDetail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getActualPay() {
                return actualPay;
            }

            public void setActualPay(String actualPay) {
                this.actualPay = actualPay;
            }

            public int getBookCount() {
                return bookCount;
            }

            public void setBookCount(int bookCount) {
                this.bookCount = bookCount;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public List<OrderDetailBean> getOrderDetail() {
                return orderDetail;
            }

            public void setOrderDetail(List<OrderDetailBean> orderDetail) {
                this.orderDetail = orderDetail;
            }

            public static class OrderDetailBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
