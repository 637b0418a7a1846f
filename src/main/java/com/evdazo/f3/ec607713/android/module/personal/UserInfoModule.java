/*
 * Holds the user profile returned both when fetching it and when editing it. The data object wraps
 * userInfoCustom. That object carries the nickname, avatar url, signature text, sex and baby's sex
 * codes, the baby's birth time, a level and two money amounts kept as strings.
 */
package com.evdazo.f3.ec607713.android.module.personal;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 用户资料（获取、修改资料的应答）。
 */
public class UserInfoModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setData and setUserInfoCustom have both run, so check each level before
         * reading a field.
         */
        private UserInfoCustomBean userInfoCustom;

        public UserInfoCustomBean getUserInfoCustom() {
            return userInfoCustom;
        }

        public void setUserInfoCustom(UserInfoCustomBean userInfoCustom) {
            this.userInfoCustom = userInfoCustom;
        }

        public static class UserInfoCustomBean {
            private String nickName;
            private String headimgUrl;
            private String personSigna;
            /**
             * sex and babySex are int codes whose values this class does not define; both default
             * to 0 when unset.
             */
            private int sex;
            private int babySex;
            /**
             * babyBornTime is a long left at 0 when unset, so 0 cannot be told apart from a
             * missing value here.
             */
            private long babyBornTime;
            /**
             * levels is an int and defaults to 0.
             */
            private int levels;
            /**
             * balance and snailshellMoney are strings, like the totals in MyBalanceTotalModule and
             * MyMoneyTotalModule. SignModule, however, reports the coin total as an int, so parse
             * this value before comparing the two.
             */
            private String balance;
            private String snailshellMoney;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadimgUrl() {
                return headimgUrl;
            }

            public void setHeadimgUrl(String headimgUrl) {
                this.headimgUrl = headimgUrl;
            }

            public String getPersonSigna() {
                return personSigna;
            }

            public void setPersonSigna(String personSigna) {
                this.personSigna = personSigna;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getBabySex() {
                return babySex;
            }

            public void setBabySex(int babySex) {
                this.babySex = babySex;
            }

            public long getBabyBornTime() {
                return babyBornTime;
            }

            public void setBabyBornTime(long babyBornTime) {
                this.babyBornTime = babyBornTime;
            }

            public int getLevels() {
                return levels;
            }

            public void setLevels(int levels) {
                this.levels = levels;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getSnailshellMoney() {
                return snailshellMoney;
            }

            public void setSnailshellMoney(String snailshellMoney) {
                this.snailshellMoney = snailshellMoney;
            }
        }
    }
}
