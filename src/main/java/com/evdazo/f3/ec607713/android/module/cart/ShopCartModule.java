/*
 * Describes one page of cart lines. Each line holds the book fields from the server plus three
 * fields the app sets itself for selection and editing.
 */
package com.evdazo.f3.ec607713.android.module.cart;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 购物车列表。
 */
public class ShopCartModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so a missing list and an empty cart are different states for callers.
         */
        private List<PageInfoBean> pageInfo;

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {
            private int id;
            private String name;
            private String url;
            /**
             * This is a double, unlike the string amounts in CommitShopCartModule, so a line total
             * can be computed directly, for example 12.5 times 3 gives 37.5. Binary floating-point
             * rounding applies.
             */
            private double presentPrice;
            /**
             * Kept apart from bookTempCount so an edit in progress does not overwrite the count as
             * received. Nothing in this class copies one into the other.
             */
            private int bookCount;
            /**
             * 以下几项只在本地用：修改中的数量、是否勾选、是否在编辑。
             */
            private int bookTempCount;
            /**
             * This is an int flag rather than a boolean, and no constants for its values are
             * defined in this class. It reads 0 on a fresh bean.
             */
            private int isCheck;
            /**
             * Starts false on each newly built bean, so no line is in edit mode until code sets
             * it.
             */
            private boolean edit;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public double getPresentPrice() {
                return presentPrice;
            }

            public void setPresentPrice(double presentPrice) {
                this.presentPrice = presentPrice;
            }

            public int getBookCount() {
                return bookCount;
            }

            public void setBookCount(int bookCount) {
                this.bookCount = bookCount;
            }

            public int getBookTempCount() {
                return bookTempCount;
            }

            public void setBookTempCount(int bookTempCount) {
                this.bookTempCount = bookTempCount;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }
        }
    }
}
