package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's UMShareAPI (third-party sign-in). No platform app is installed and sign-in
 * is cancelled, unless a test hands an account to {@link #setAccountForTest}.
 */
public class UMShareAPI {
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /** For tests: the platform counts as installed and signs in with this data (null removes it). */
    public static synchronized void setAccountForTest(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) accounts.remove(platform);
        else accounts.put(platform, data);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return account(platform) != null;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    /**
     * Empty: answers come at once from answer(), so there is no result to route.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static synchronized Map<String, String> account(SHARE_MEDIA platform) {
        return accounts.get(platform);
    }

    private static void answer(SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = account(platform);
        if (data == null) listener.onCancel(platform, 0);
        else listener.onComplete(platform, 0, new HashMap<>(data));
    }
}
