/*
 * An empty subclass whose behaviour all comes from the Umeng WXCallbackActivity it extends.
 */
package com.evdazo.f3.ec607713.android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
