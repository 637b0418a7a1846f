/*
 * Bare welcome screen on the BaseActivity lifecycle: initUI only sets the activity_welcome_new
 * layout, and initData does nothing.
 */
package com.evdazo.f3.ec607713.android.activity;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;

public class WelcomeActivityNew extends BaseActivity {

    @Override
    public void initUI() {
        setContentView(R.layout.activity_welcome_new);
    }

    @Override
    public void initData() {
    }

}
