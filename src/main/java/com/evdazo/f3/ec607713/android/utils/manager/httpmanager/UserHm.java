/*
 * Builds the user-related POST requests from values saved in PreferencesManager, sends them
 * through OkHttpUtils and leaves each reply to the given callback.
 */
package com.evdazo.f3.ec607713.android.utils.manager.httpmanager;

import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.constants.URLConstants;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.PostFormBuilder;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

/**
 * 用户相关请求
 */
public class UserHm {

    /**
     * 用保存的账号自动登录。loginType 1 是手机号登录（保存的密码已是 MD5），2 微信、3 QQ、4 新浪用保存的 openId；
     * 没有保存账号时不发请求。
     */
    public static void autoLogin(Callback callback) {
        int loginType = PreferencesManager.getLoginType();
        // Any other login type, such as 0, sends nothing, so the callback gets no onBefore,
        // onResponse or onError at all.
        if (loginType == 1) {
            String phone = PreferencesManager.getPhone();
            String password = PreferencesManager.getPassword();
            // A missing phone or password also returns without touching the callback.
            if (StringUtils.isStringEmpty(phone) || StringUtils.isStringEmpty(password)) {
                return;
            }
            OkHttpUtils.post()
                    .url(URLConstants.LOGIN)
                    .addParams("loginAccount", phone)
                    .addParams("loginPwd", password)
                    .addParams("userType", loginType)
                    .addParams("equipmentType", Constants.EQUIPMENT_TYPE)
                    .addParams("regid", PreferencesManager.getXmPushRegId())
                    .build()
                    .execute(callback);
        } else if (loginType == 2 || loginType == 3 || loginType == 4) {
            String openId = PreferencesManager.getOpenId();
            if (StringUtils.isStringEmpty(openId)) {
                return;
            }
            // The nickname and head image come from preferences as they are; if either is null,
            // addParams sends the text null.
            PostFormBuilder builder = OkHttpUtils.post()
                    .url(URLConstants.THIRD_LOGIN)
                    .addParams("userType", loginType)
                    .addParams("nickName", PreferencesManager.getNickName())
                    .addParams("headimgUrl", PreferencesManager.getHeadImageUrl());
            // The openId goes under a different key per platform: wxAppNum plus wxUnionId for 2,
            // qqNum for 3, and wbNum for 4.
            if (loginType == 2) {
                builder.addParams("wxAppNum", openId);
                builder.addParams("wxUnionId", PreferencesManager.getWxUnionId());
            } else if (loginType == 3) {
                builder.addParams("qqNum", openId);
            } else {
                builder.addParams("wbNum", openId);
            }
            // Unlike the phone login, this request also carries the ua value.
            builder.addParams("equipmentType", Constants.EQUIPMENT_TYPE)
                    .addParams("regid", PreferencesManager.getXmPushRegId())
                    .addParams("ua", Constants.UA)
                    .build()
                    .execute(callback);
        }
    }

    /**
     * 当前用户关注的圈子，每页 15 条
     */
    public static void getUserCollectCircles(Callback callback, int pageNumber) {
        // The page size is fixed at 15, so callers step pageNumber one page of 15 circles at a
        // time.
        OkHttpUtils.post()
                .url(URLConstants.User.GET_COLLECT_CIRCLE)
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("pageNumber", pageNumber)
                .addParams("pageSize", 15)
                .build()
                .execute(callback);
    }
}
