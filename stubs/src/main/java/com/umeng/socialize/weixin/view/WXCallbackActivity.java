package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Stand-in for Umeng's WXCallbackActivity (WeChat share/sign-in callback): an empty activity. */
public class WXCallbackActivity extends Activity {
}
