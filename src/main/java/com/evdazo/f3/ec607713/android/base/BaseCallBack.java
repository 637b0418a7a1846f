/*
 * Network callback base that reads each response as JSON. When the response's code field equals 2,
 * it shows a timeout toast and starts an automatic re-login. The login reply goes to an inner
 * callback, which parses it into a LoginBean. On success with code 1, that callback stores the
 * nickname, user id, session cookie, avatar URL and signature in preferences. parseNetworkResponse
 * here always returns null, so subclasses that need a parsed result must override it.
 */
package com.evdazo.f3.ec607713.android.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.module.LoginBean;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.UserHm;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // An OkHttp body can be read only once. A subclass that calls this method cannot read the
        // body again afterwards.
        String result = response.body().string();
        JSONObject jo = JSON.parseObject(result);
        // A reply without a code is left alone. Only code 2 triggers a re-login, and every other
        // code falls through to the null return.
        if (jo.containsKey("code")) {
            int code = jo.getIntValue("code");
            if (code == 2) {
                //未登录，并且登录过时
                EasyToast.showShort("登录超时，正为您重新登录");
                Login();
            }
        }
        return null;
    }

    //自动登录
    protected void Login() {
        // Each call starts a new login request, so two expired replies in a row start two logins.
        UserHm.autoLogin(new LoginCallBack());
    }

    private class LoginCallBack extends Callback<LoginBean> {

        @Override
        public LoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            // An empty body yields null, and onResponse ignores a null response.
            if (!StringUtils.isStringEmpty(result)) {
                return JSON.parseObject(result, LoginBean.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(LoginBean response, int id) {
            if (response != null) {
                // Concatenating with an empty string turns a null message into the text null
                // instead of throwing.
                String message = response.getMessage() + "";
                if (response.isSuccess()) {
                    EasyToast.showShort("登录成功");
                    // isSuccess alone is not enough. Only code 1 stores the login data, and any
                    // other code shows the server's message.
                    if (response.getCode() == 1) {//没有错误

                        LoginBean.DataBean data = response.getData();
                        LoginBean.DataBean.UserLoginCustomBean loginCustom = data.getUserLoginCustom();
                        if (loginCustom != null) {
                            int userId = loginCustom.getUserId();
                            String nickName = loginCustom.getNickName();
                            // The user id is saved only together with a non-empty nickname.
                            if (!StringUtils.isStringEmpty(nickName)) {
                                PreferencesManager.setNickName(nickName);
                                PreferencesManager.setUserId(userId);
                            }

                            //保存session
                            String userOtherCustom = data.getUserOtherCustom();
                            if (!StringUtils.isStringEmpty(userOtherCustom))
                                PreferencesManager.setSession("JSESSIONID=" + userOtherCustom);

                            //保存头像
                            LoginBean.DataBean.UserInfoCustomBean userInfoCustom = data.getUserInfoCustom();
                            if (userInfoCustom != null) {
                                String headimgUrl = userInfoCustom.getHeadimgUrl();
                                if (!StringUtils.isStringEmpty(headimgUrl)) {
                                    PreferencesManager.setHeadImageUrl(headimgUrl);
                                }
                                String personSigna = userInfoCustom.getPersonSigna();
                                if (!StringUtils.isStringEmpty(personSigna)) {
                                    PreferencesManager.setPersonSigna(personSigna);
                                }
                            }
                        }
                    } else {
                        EasyToast.showShort(message);
                    }
                } else {
                    EasyToast.showShort(message);
                }
            }
        }
    }

}
