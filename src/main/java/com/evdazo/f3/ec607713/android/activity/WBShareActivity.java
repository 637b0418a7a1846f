/*
 * Declares an activity whose behavior comes entirely from Umeng's Weibo share callback activity.
 */
package com.evdazo.f3.ec607713.android.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
