/*
 * Robolectric tests of the personal centre screen, for a guest and for a logged-in user, driven
 * through its views. The three static helpers tap a view and then drain the main looper, read a
 * TextView's text, and fill in and submit the login form; other test classes import them. The
 * first test takes a guest through login, loading the profile and the once-a-day sign. The second
 * checks which entries send a guest to login and which open directly. The third signs from two
 * centre screens to see how the server's refusal is handled.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PersonalActivityTest extends JobSupport {

    /**
     * performClick runs the listener at once; idling the main looper then runs whatever it posted
     * to the main thread, so the caller's next assertion sees those effects.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not in the activity's layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns only once the login screen is finishing, which the tests take as a successful login.
     */
    static void typeAndLogin(LoginActivity login, String phone, String pwd) {
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        tap(login, R.id.btn_login);
        waitUntil("the login", login::isFinishing);
    }

    @Test
    public void guestLogsInFromTheCentreThenSeesTheUserAndSignsInOnceADay() {
        // setup() takes the screen through its lifecycle until it is resumed and visible.
        PersonalActivity centre = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        ViewPager header = centre.findViewById(R.id.personal_header_viewpager);
        // A guest's header has one page; after login it has two, as checked below.
        assertEquals(1, header.getAdapter().getCount());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.rl_personal_register_login).getVisibility());

        // As a guest, the money entry opens login first; after login, MyMoneyActivity is expected
        // to follow.
        tap(centre, R.id.personal_my_money_rl);
        typeAndLogin(next(centre, LoginActivity.class), "13800000001", "123456");
        // The balance shows the server's value only once the user has been fetched, so the checks
        // below wait for it.
        waitUntil("the user from the server", () -> text(centre, R.id.personal_my_balance_count_tv).equals("58.50"));
        assertEquals(2, header.getAdapter().getCount());
        assertEquals("小蜗牛", text(centre, R.id.tv_username));
        assertEquals("320", text(centre, R.id.personal_my_money_count_tv));
        // the screen asked for before the login opens once it succeeds
        next(centre, MyMoneyActivity.class);

        View sign = centre.findViewById(R.id.rl_personal_sign);
        // The sign button becomes enabled only after the check of today's sign has returned.
        waitUntil("the sign check", sign::isEnabled);
        tap(centre, R.id.rl_personal_sign);
        // The button is disabled as soon as it is tapped, before the server answers.
        assertFalse(sign.isEnabled());
        waitUntil("the sign answer", () -> centre.findViewById(R.id.personal_my_money_sign).getVisibility() == View.VISIBLE);
        // 320 coins plus the 5-coin reward gives 325, and the reward label shows the same 5.
        assertEquals("325", text(centre, R.id.personal_my_money_count_tv));
        assertEquals("+5 蜗牛币", text(centre, R.id.personal_money_add));
        assertEquals(View.INVISIBLE, sign.getVisibility());
        // the signed label stands where the hidden button was, and is seen
        assertTrue(centre.findViewById(R.id.personal_my_money_sign).isShown());

        // A fresh centre screen checks the sign state again, finds today already signed and keeps
        // the button disabled.
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitUntil("signed today", () -> again.findViewById(R.id.personal_my_money_sign).getVisibility() == View.VISIBLE);
        assertFalse(again.findViewById(R.id.rl_personal_sign).isEnabled());
    }

    @Test
    public void guestEntriesNeedingAnAccountLeadToLoginAndTheOthersOpen() {
        PersonalActivity centre = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // Nine entries that need an account. Robolectric's getNextStartedActivity removes the
        // intent it returns, so each pass of the loop sees only the start caused by its own tap.
        int[] locked = {R.id.personal_my_shopcart_rl, R.id.personal_my_book_order_rl, R.id.personal_my_money_rl,
                R.id.personal_my_balance_rl, R.id.personal_my_sleep_list_rl, R.id.personal_my_circle,
                R.id.personal_my_topics, R.id.personal_my_collect_rl, R.id.tv_personal_login};
        for (int id : locked) {
            tap(centre, id);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
        // The recently played list opens without an account.
        tap(centre, R.id.personal_recently_listen_rl);
        assertEquals(HistoryPlayActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        tap(centre, R.id.personal_system_setting_rl);
        SettingActivity settings = next(centre, SettingActivity.class);
        // For a guest, the settings screen hides the exit button.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_exit).getVisibility());
        tap(centre, R.id.personal_system_privacy_rl);
        next(centre, PrivacySetting.class);
        tap(centre, R.id.ib_back);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void signingAgainFromAnOlderScreenShowsTheServerMessageAndKeepsTheButton() {
        // Logs in on a bare login screen, so both centre screens below start as the logged-in
        // user.
        typeAndLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456");
        PersonalActivity older = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        PersonalActivity newer = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // Both checks must have returned, so the older screen still treats today as unsigned when
        // it is tapped.
        waitUntil("both sign checks", () -> older.findViewById(R.id.rl_personal_sign).isEnabled()
                && newer.findViewById(R.id.rl_personal_sign).isEnabled());
        tap(newer, R.id.rl_personal_sign);
        waitUntil("the first sign", () -> text(newer, R.id.personal_my_money_count_tv).equals("325"));
        // The reward text from before the refused sign, compared with the text after it.
        String reward = text(older, R.id.personal_money_add);
        tap(older, R.id.rl_personal_sign);
        // The server turns down a second sign on the same day, and the app shows its message in a
        // toast.
        waitUntil("the refusal", () -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("325", text(older, R.id.personal_my_money_count_tv));
        // No reward for a refused sign.
        assertEquals(reward, text(older, R.id.personal_money_add));
        // Unlike a successful sign, which hides the button, a refusal leaves it visible and
        // enabled.
        assertEquals(View.VISIBLE, older.findViewById(R.id.rl_personal_sign).getVisibility());
        assertTrue(older.findViewById(R.id.rl_personal_sign).isEnabled());
    }
}
