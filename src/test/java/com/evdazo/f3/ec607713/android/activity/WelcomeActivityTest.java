/*
 * Drives the startup screen under Robolectric through consent, startup adverts, the protocol
 * update check and auto-login, then follows each path into the guide, login or main screen. Each
 * test sets up stored state first, builds the activity with startWelcome, acts on the dialog
 * latestDialog returns, and waits with waitUntil for the server's answers before taking the next
 * screen with next. Stored state lives in the "system" preferences and in PreferencesManager's
 * static preferences, so agreedBefore and storeAccount must run before startWelcome. Swipes and
 * idleFor advance the main looper's clock so paging and timers run.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.dialog.PrivacyHintDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.PrivacyUpdateDialog;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

public class WelcomeActivityTest extends JobSupport {

    /** PreferencesManager keeps its preferences in a static: no account is stored at the start of a test. */
    @Before
    public void noStoredAccount() {
        PreferencesManager.setUserId(0);
        // loginType -1 with an empty phone and password is the no-account state; storeAccount
        // overwrites it with 1, a phone and a hashed password.
        PreferencesManager.savePreference("loginType", -1);
        PreferencesManager.setPhone("");
        PreferencesManager.setPassword("");
    }

    private static SharedPreferences system() {
        // The consent flag, the seen version and the agreed protocol time sit in the private
        // "system" file (mode 0), apart from PreferencesManager's store.
        return app().getSharedPreferences("system", 0);
    }

    /** A start after the first: agreed, this version seen, optionally an agreement time. */
    private static void agreedBefore(String updateTime) {
        // Storing the app's own version makes the start count as a later one: the later start in
        // the no-server test goes to login, not to the guide.
        SharedPreferences.Editor e = system().edit().putBoolean("isAgree", true)
                .putInt("version", Utils.getVersion(app()));
        // A null time leaves updateTime unset. A time older than the server's protocol time
        // (2024-04-01 against 2024-05-01) brings the update dialog, while the same or a newer time
        // does not.
        if (updateTime != null) {
            e.putString("updateTime", updateTime);
        }
        // commit writes synchronously, so the values are stored before startWelcome builds the
        // activity.
        e.commit();
    }

    private static void storeAccount(String phone, String password) {
        PreferencesManager.savePreference("loginType", 1);
        PreferencesManager.setPhone(phone);
        // The password is stored hashed with MD5Utils.encrypt, the same way BaseCallBackTest
        // stores its account.
        PreferencesManager.setPassword(MD5Utils.encrypt(password));
    }

    private static WelcomeActivity startWelcome() {
        // setup runs the activity through create, start, resume and visible, so the consent dialog
        // or the auto-login has already begun when this returns.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static void waitForAdverts(WelcomeActivity welcome) {
        // The adverts come from a server request, so the pager's count is polled rather than
        // asserted at once.
        waitUntil("the startup adverts", () -> welcome.mActivityWelcomeAdvertVp.getAdapter().getCount() > 0);
    }

    /** The host's part: binding hands out the services' binders, as a device would. */
    private static void bindServices() {
        bindService(PlayerService.class);
        bindService(DownService.class);
    }

    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        // A down at x=500 and an up 50 ms later at x=100 is a 400-pixel move to the left, which
        // the guide takes as the next page; idling a second lets the page change and any
        // visibility change finish.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void swipeRight(View v) {
        long t = SystemClock.uptimeMillis();
        // The mirror of swipeLeft: from x=100 to x=500, one page back.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void firstStartAsksConsentThenShowsAdvertsAndTheGuide() {
        WelcomeActivity welcome = startWelcome();
        // No "isAgree" is stored on a first start, so the consent hint is the dialog shown.
        Dialog hint = latestDialog();
        assertTrue(hint instanceof PrivacyHintDialog);
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.agree).performClick();
        assertTrue(system().getBoolean("isAgree", false));
        // The agreement time is today's date in TimeUtils.getTime's form, so the test compares
        // against the same call.
        assertEquals(TimeUtils.getTime(new Date()), system().getString("updateTime", ""));

        waitForAdverts(welcome);
        // The server offers two startup images.
        assertEquals(2, welcome.mActivityWelcomeAdvertVp.getAdapter().getCount());
        // the adverts play one after the other (showTimes seconds each), then the app goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, welcome.mActivityWelcomeAdvertVp.getCurrentItem());
        // Two more seconds end the second advert; the first start then opens the guide, finishes,
        // and records the app's version in App's preferences so later starts skip the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GuideActivity guide = next(welcome, GuideActivity.class);
        assertTrue(welcome.isFinishing());
        assertEquals(Utils.getVersion(app()), App.getInstance().sp.getInt("version", -1));

        View guideView = guide.findViewById(R.id.guide_view);
        View go = guide.findViewById(R.id.guide_button_exp);
        // The guide has three pages: after one swipe the button is still hidden, after the second
        // it shows.
        swipeLeft(guideView);
        assertEquals(View.GONE, go.getVisibility());
        swipeLeft(guideView);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        LoginActivity login = next(guide, LoginActivity.class);
        // With no account stored (as the @Before method ensures) the guide goes to login and marks
        // that it came from the welcome path.
        assertTrue(login.getIntent().getBooleanExtra("isFromWelcome", false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void withAStoredAccountTheGuideLeadsToMainAndSwipingBackHidesItsButton() {
        // This path ends on MainActivity, which needs the player and download services bound.
        bindServices();
        // A user id of 1 with loginType 1 counts as a stored account, which sends the guide's
        // button to MainActivity instead of LoginActivity.
        PreferencesManager.setUserId(1);
        PreferencesManager.savePreference("loginType", 1);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View guideView = guide.findViewById(R.id.guide_view);
        View go = guide.findViewById(R.id.guide_button_exp);
        swipeLeft(guideView);
        swipeLeft(guideView);
        swipeLeft(guideView); // no fourth page
        assertEquals(View.VISIBLE, go.getVisibility());
        // Leaving the last page hides the button again.
        swipeRight(guideView);
        assertEquals(View.GONE, go.getVisibility());
        // Back on the last page, so the button is visible before it is clicked.
        swipeLeft(guideView);
        go.performClick();
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void withoutAdvertsOrWithoutTheServerTheStartGoesOn() throws Exception {
        // the server has no startup images: straight to the guide
        Field store = server.getClass().getDeclaredField("store");
        // The server's startupImgs list sits in a private store field; it is emptied in place by
        // reflection so the running server serves no adverts.
        store.setAccessible(true);
        Object st = store.get(server);
        Field images = st.getClass().getDeclaredField("startupImgs");
        images.setAccessible(true);
        ((java.util.List<?>) images.get(st)).clear();
        WelcomeActivity first = startWelcome();
        latestDialog().findViewById(R.id.agree).performClick();
        // With no adverts nothing holds the screen, so the activity finishes on its own after
        // consent.
        waitUntil("the next screen", () -> first.isFinishing());
        next(first, GuideActivity.class);

        // the server cannot be reached: neither the protocol check nor the adverts hold the start
        System.setProperty("app.server", "http://127.0.0.1:1");
        // This time is older than the server's protocol time and would bring the update dialog if
        // the check answered; the stored time staying unchanged shows it did not.
        agreedBefore("2024-04-01");
        WelcomeActivity later = startWelcome();
        waitUntil("the next screen", () -> later.isFinishing());
        // No account is stored and the version is current, so the start goes to login rather than
        // the guide.
        next(later, LoginActivity.class);
        assertEquals("2024-04-01", system().getString("updateTime", ""));
    }

    @Test
    public void consentHintLinksOpenTheTermsAndDisagreeClosesTheApp() {
        WelcomeActivity welcome = startWelcome();
        Dialog hint = latestDialog();
        TextView links = hint.findViewById(R.id.protocol_link);
        // The consent text carries two clickable spans: the first starts the user agreement page,
        // the second the privacy policy, each as an intent with title and url extras.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(links);
        Intent terms = shadowOf(welcome).getNextStartedActivity();
        assertEquals("用户协议", terms.getStringExtra("title"));
        assertTrue(terms.getStringExtra("url").endsWith("/agreements.jsp"));
        spans[1].onClick(links);
        assertEquals("隐私政策", shadowOf(welcome).getNextStartedActivity().getStringExtra("title"));

        // Disagreeing finishes the activity without storing consent and starts nothing; the two
        // page intents were already taken off the queue by getNextStartedActivity.
        hint.findViewById(R.id.disagree).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(system().getBoolean("isAgree", false));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void tappingAnAdvertWithALinkOpensItsPageOverTheNextScreen() {
        WelcomeActivity welcome = startWelcome();
        latestDialog().findViewById(R.id.agree).performClick();
        waitForAdverts(welcome);

        // the second startup image has no link: tapping it does nothing
        welcome.mActivityWelcomeAdvertVp.setCurrentItem(1);
        // idle lets the pager settle on the second page before its view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        welcome.mActivityWelcomeAdvertVp.getChildAt(1).performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());

        // The first image carries a link: tapping it starts the web page and then the guide, and
        // finishes the welcome screen, so two intents are queued in that order.
        welcome.mActivityWelcomeAdvertVp.getChildAt(0).performClick();
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The captured intent is replayed into a new AppWebActivity to check its title and the URL
        // its WebView loads.
        AppWebActivity web = Robolectric.buildActivity(AppWebActivity.class, page).setup().get();
        assertEquals("安徒生童话", ((TextView) web.findViewById(R.id.title_tv_name)).getText().toString());
        assertEquals(server.url() + "/share.jsp?bookId=2",
                shadowOf((WebView) web.findViewById(R.id.activity_web)).getLastLoadedUrl());
        // the adverts' timer ends later, but the user has already gone on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Nothing new is queued, so the ended timer does not start the next screen a second time.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterStartAutoLogsInTheStoredAccountAndGoesStraightToMain() {
        // Auto-login ends on MainActivity, which needs the bound services.
        bindServices();
        agreedBefore(null);
        storeAccount("13800000001", "123456");
        WelcomeActivity welcome = startWelcome();
        // Consent and the current version are stored, so no hint shows; with no updateTime stored
        // compareTime gets an empty string and gives false, so no update dialog shows either.
        assertNull(latestDialog());
        // The test waits on the balance from the profile, then checks the user id and nickname the
        // login stored.
        waitUntil("the auto login and profile", () -> "58.50".equals(PreferencesManager.getBalance()));
        assertEquals(1, PreferencesManager.getUserId());
        assertEquals("小蜗牛", PreferencesManager.getNickName());
        // The session is a cookie value with a non-empty id after the name.
        assertTrue(PreferencesManager.getSession().startsWith("JSESSIONID="));
        assertTrue(PreferencesManager.getSession().length() > "JSESSIONID=".length());

        waitForAdverts(welcome);
        // Skip leaves the adverts at once instead of waiting for their timer.
        welcome.findViewById(R.id.activity_welcome_advert_skip).performClick();
        next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartWithAWrongStoredPasswordSaysSoAndOpensLogin() {
        agreedBefore(null);
        storeAccount("13800000001", "654321");
        WelcomeActivity welcome = startWelcome();
        // The refused login shows a toast; once it appears, no user id has been stored.
        waitUntil("the refused auto login", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, PreferencesManager.getUserId());
        waitForAdverts(welcome);
        welcome.findViewById(R.id.activity_welcome_advert_skip).performClick();
        next(welcome, LoginActivity.class);
    }

    @Test
    public void aNewerProtocolAsksAgainAndAgreeingStoresTheServersTime() {
        // 2024-04-01 is older than the server's protocol time of 2024-05-01, so the update dialog
        // appears once the check returns.
        agreedBefore("2024-04-01");
        WelcomeActivity welcome = startWelcome();
        waitUntil("the protocol update dialog", () -> latestDialog() instanceof PrivacyUpdateDialog);
        Dialog update = latestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.agree).performClick();
        // Agreeing dismisses the dialog and replaces the stored time with the server's.
        assertFalse(update.isShowing());
        assertEquals("2024-05-01", system().getString("updateTime", ""));
        waitForAdverts(welcome);

        // disagreeing closes the app
        agreedBefore("2024-04-30");
        // 2024-04-30 is still one day older than 2024-05-01, so the dialog shows again.
        WelcomeActivity again = startWelcome();
        // latestDialog keeps returning the earlier dialog until the new one appears, so the wait
        // also requires a different instance.
        waitUntil("the protocol update dialog", () -> latestDialog() != update && latestDialog() instanceof PrivacyUpdateDialog);
        latestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(again.isFinishing());
        // Disagreeing keeps the older stored time.
        assertEquals("2024-04-30", system().getString("updateTime", ""));
    }

    @Test
    public void aProtocolNoNewerThanTheAgreementGoesOn() {
        // A stored time equal to the server's protocol time is not older, since compareTime is
        // false for equal days, so no dialog appears and the time stays.
        agreedBefore("2024-05-01");
        WelcomeActivity welcome = startWelcome();
        waitForAdverts(welcome);
        assertNull(latestDialog());
        assertEquals("2024-05-01", system().getString("updateTime", ""));
    }

    @Test
    public void protocolTimesCompareAsDays() {
        // compareTime is true only when the first date is strictly earlier, here by one day.
        assertTrue(TimeUtils.compareTime("2024-04-30", "2024-05-01"));
        assertFalse(TimeUtils.compareTime("2024-05-01", "2024-05-01"));
        assertFalse(TimeUtils.compareTime("2024-06-01", "2024-05-01"));
        // An empty, null or unparsable date gives false, so a missing or broken stored time does
        // not ask again.
        assertFalse(TimeUtils.compareTime("", "2024-05-01"));
        assertFalse(TimeUtils.compareTime("2024-05-01", null));
        assertFalse(TimeUtils.compareTime("not a date", "2024-05-01"));
    }

    @Test
    public void welcomeNewAndWebActivityStart() {
        WelcomeActivityNew welcomeNew = Robolectric.buildActivity(WelcomeActivityNew.class).setup().get();
        assertFalse(welcomeNew.isFinishing());
        // Children under the content view show that the layout was inflated.
        assertTrue(((android.view.ViewGroup) welcomeNew.findViewById(android.R.id.content)).getChildCount() > 0);
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertFalse(web.isFinishing());
    }
}
