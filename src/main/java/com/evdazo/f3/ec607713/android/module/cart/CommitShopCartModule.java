/*
 * Carries the checkout result for the cart: totals, postage, Snailshell money figures and a list
 * of book entries. Every amount except the book count is held as text, so a screen can show it as
 * received but must parse it before doing any arithmetic. Only the innermost BookDetailBean is
 * declared Serializable.
 */
package com.evdazo.f3.ec607713.android.module.cart;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车结算的应答，带下单页要显示的金额和商品。
 */
public class CommitShopCartModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is a primitive, so it reads 0 when the response leaves it out, and that cannot be
         * told apart from a checkout with no books.
         */
        private int totalBookCount;
        /**
         * This is a String rather than a number. Double.parseDouble on it throws
         * NullPointerException when it is absent and NumberFormatException on non-numeric text, so
         * check it before parsing.
         */
        private String totalAmount;
        private String shouldPayAmount;
        private String postage;
        /**
         * The two usable-Snailshell fields and shouldPayAmountSnailMoney are also plain strings.
         * This class does no conversion or consistency check between them and the RMB amounts.
         */
        private String userCanUseSnailshellMoneyToOrder;
        private String userCanUseSnailshellMoneyRmbToOrder;
        private String shouldPayAmountSnailMoney;
        /**
         * This is null when the response has no list, so check it before iterating.
         */
        private List<BookDetailBean> bookDetail;

        public int getTotalBookCount() {
            return totalBookCount;
        }

        public void setTotalBookCount(int totalBookCount) {
            this.totalBookCount = totalBookCount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getShouldPayAmount() {
            return shouldPayAmount;
        }

        public void setShouldPayAmount(String shouldPayAmount) {
            this.shouldPayAmount = shouldPayAmount;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getUserCanUseSnailshellMoneyToOrder() {
            return userCanUseSnailshellMoneyToOrder;
        }

        public void setUserCanUseSnailshellMoneyToOrder(String userCanUseSnailshellMoneyToOrder) {
            this.userCanUseSnailshellMoneyToOrder = userCanUseSnailshellMoneyToOrder;
        }

        public String getUserCanUseSnailshellMoneyRmbToOrder() {
            return userCanUseSnailshellMoneyRmbToOrder;
        }

        public void setUserCanUseSnailshellMoneyRmbToOrder(String userCanUseSnailshellMoneyRmbToOrder) {
            this.userCanUseSnailshellMoneyRmbToOrder = userCanUseSnailshellMoneyRmbToOrder;
        }

        public String getShouldPayAmountSnailMoney() {
            return shouldPayAmountSnailMoney;
        }

        public void setShouldPayAmountSnailMoney(String shouldPayAmountSnailMoney) {
            this.shouldPayAmountSnailMoney = shouldPayAmountSnailMoney;
        }

        public List<BookDetailBean> getBookDetail() {
            return bookDetail;
        }

        public void setBookDetail(List<BookDetailBean> bookDetail) {
            this.bookDetail = bookDetail;
        }

        /**
         * Implements Serializable, so one entry can be stored in a serializable container, for
         * example to pass it between screens. The enclosing DataBean does not implement it, so the
         * data block as a whole cannot be passed the same way.
         */
        public static class BookDetailBean implements Serializable {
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
