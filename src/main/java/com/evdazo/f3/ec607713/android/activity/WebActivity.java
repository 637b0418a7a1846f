/*
 * Declares an activity on BaseActivity whose initData and initUI hooks do nothing.
 */
package com.evdazo.f3.ec607713.android.activity;

import com.evdazo.f3.ec607713.android.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

    }

}
