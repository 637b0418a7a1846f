/*
 * Carries the sign-in reply. getCount is the number of coins earned this time, and userInfo,
 * despite its name, is the new coin total as an int.
 */
package com.evdazo.f3.ec607713.android.module.personal;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 签到的应答：本次得到的蜗牛币和新的总数。
 */
public class SignModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both counts are ints that default to 0, so an unset reply reads as 0 earned and a total
         * of 0.
         */
        private int getCount;
        /**
         * 签到后的蜗牛币总数。
         */
        private int userInfo;

        public int getGetCount() {
            return getCount;
        }

        public void setGetCount(int getCount) {
            this.getCount = getCount;
        }

        public int getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(int userInfo) {
            this.userInfo = userInfo;
        }
    }
}
