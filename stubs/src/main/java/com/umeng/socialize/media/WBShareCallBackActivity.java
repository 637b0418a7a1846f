package com.umeng.socialize.media;

import android.app.Activity;

/** Stand-in for Umeng's WBShareCallBackActivity (Weibo share callback): an empty activity. */
public class WBShareCallBackActivity extends Activity {
}
