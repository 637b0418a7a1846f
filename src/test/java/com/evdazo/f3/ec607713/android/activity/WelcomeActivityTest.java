package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActivityTest extends JobSupport {

    @Test
    public void firstStartAsksConsentThenShowsAdvertsAndTheGuide() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog hint = latestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.agree).performClick();
        assertTrue(app().getSharedPreferences("system", 0).getBoolean("isAgree", false));

        waitUntil("the startup adverts", () -> welcome.mActivityWelcomeAdvertVp.getAdapter().getCount() > 0);
        welcome.findViewById(R.id.activity_welcome_advert_skip).performClick();
        next(welcome, GuideActivity.class);
        assertTrue(welcome.isFinishing());
    }
}
