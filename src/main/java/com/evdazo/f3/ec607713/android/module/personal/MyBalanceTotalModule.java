/*
 * Carries the total amount consumed from the balance, as a string that this class does not parse.
 */
package com.evdazo.f3.ec607713.android.module.personal;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 余额累计消费。
 */
public class MyBalanceTotalModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A string, so callers must parse it before doing arithmetic; it is null if unset.
         */
        private String balanceConsumeTotal;

        public String getBalanceConsumeTotal() {
            return balanceConsumeTotal;
        }

        public void setBalanceConsumeTotal(String balanceConsumeTotal) {
            this.balanceConsumeTotal = balanceConsumeTotal;
        }
    }
}
