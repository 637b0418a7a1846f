/*
 * Holds the login reply as nested plain beans: the top-level object carries one DataBean, which
 * holds a login record, a session string and a profile record. Every member is a private field
 * with a matching getter and setter. Nothing here checks or converts values, so any part the reply
 * omits stays null for objects and strings, and 0 for userId.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 登录应答：登录信息、session 和用户资料。
 */
public class LoginBean extends BaseModule {
    /**
     * Null until setData runs. The getters chain without guards, so check this before reaching
     * into the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Holds the numeric user id and the nickname; null if never set.
         */
        private UserLoginCustomBean userLoginCustom;
        /**
         * session id，存成 JSESSIONID cookie。
         */
        private String userOtherCustom;
        /**
         * Holds the avatar address and the personal signature, both kept as plain strings.
         */
        private UserInfoCustomBean userInfoCustom;

        public UserLoginCustomBean getUserLoginCustom() {
            return userLoginCustom;
        }

        public void setUserLoginCustom(UserLoginCustomBean userLoginCustom) {
            this.userLoginCustom = userLoginCustom;
        }

        public String getUserOtherCustom() {
            return userOtherCustom;
        }

        public void setUserOtherCustom(String userOtherCustom) {
            this.userOtherCustom = userOtherCustom;
        }

        public UserInfoCustomBean getUserInfoCustom() {
            return userInfoCustom;
        }

        public void setUserInfoCustom(UserInfoCustomBean userInfoCustom) {
            this.userInfoCustom = userInfoCustom;
        }

        public static class UserLoginCustomBean {
            /**
             * Defaults to 0 when never set, so this class alone cannot tell 0 apart from a missing
             * id.
             */
            private int userId;
            private String nickName;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        public static class UserInfoCustomBean {
            private String headimgUrl;
            private String personSigna;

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
        }
    }
}
