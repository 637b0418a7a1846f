/*
 * Carries the total snail coins consumed, as a string that this class does not parse.
 */
package com.evdazo.f3.ec607713.android.module.personal;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 蜗牛币累计消费。
 */
public class MyMoneyTotalModule extends BaseModule {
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
        private String snailShellMoneyConsumeTotal;

        public String getSnailShellMoneyConsumeTotal() {
            return snailShellMoneyConsumeTotal;
        }

        public void setSnailShellMoneyConsumeTotal(String snailShellMoneyConsumeTotal) {
            this.snailShellMoneyConsumeTotal = snailShellMoneyConsumeTotal;
        }
    }
}
