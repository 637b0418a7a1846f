/*
 * Sends a request through OkHttpUtils with a BaseCallBack subclass and checks that a code 2 reply
 * logs in again with the account stored in PreferencesManager. Answer only records that one of its
 * methods ran, so the test waits on that and on the login toast before reading the session, user
 * id and nickname the login stored. The second half clears the phone and shows that the next code
 * 2 leaves the user logged out with an empty session. Because the preferences are static, the test
 * puts loginType and the password back at the end.
 */
package com.evdazo.f3.ec607713.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Call;

public class BaseCallBackTest extends JobSupport {

    /**
     * Either outcome sets answered, so a wait on it ends whether the request succeeds or fails.
     */
    private static class Answer extends BaseCallBack<Object> {
        boolean answered;

        @Override
        public void onError(Call call, Exception e, int id) {
            answered = true;
        }

        @Override
        public void onResponse(Object response, int id) {
            answered = true;
        }
    }

    @Test
    public void codeTwoLogsInAgainWithTheStoredAccount() {
        // PreferencesManager keeps the preferences of the first App of the test run.
        PreferencesManager.savePreference("openId", "");
        // Session and user id are cleared so any login state afterwards comes from the automatic
        // login alone.
        PreferencesManager.setSession("");
        PreferencesManager.setUserId(0);
        PreferencesManager.savePreference("loginType", 1);
        PreferencesManager.setPhone("13800000003");
        PreferencesManager.setPassword(MD5Utils.encrypt("111111"));
        Answer answer = new Answer();
        OkHttpUtils.post().url("https://app-server.example/userInfoClient/getUserInfoById").build().execute(answer);
        waitUntil("the automatic login", () -> answer.answered && "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PreferencesManager.getSession().startsWith("JSESSIONID="));
        assertEquals(3, PreferencesManager.getUserId());
        assertEquals("兔子妈妈", PreferencesManager.getNickName());

        // A stored account with no phone sends nothing: the next code 2 leaves the user logged out.
        PreferencesManager.setSession("");
        PreferencesManager.setUserId(0);
        PreferencesManager.setPhone("");
        Answer again = new Answer();
        OkHttpUtils.post().url("https://app-server.example/userInfoClient/getUserInfoById").build().execute(again);
        waitUntil("the second answer", () -> again.answered);
        assertEquals("登录超时，正为您重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesManager.getSession());
        // Resetting loginType and the password removes the stored account, so later tests that
        // share the static preferences start without it.
        PreferencesManager.savePreference("loginType", -1);
        PreferencesManager.setPassword("");
    }
}
