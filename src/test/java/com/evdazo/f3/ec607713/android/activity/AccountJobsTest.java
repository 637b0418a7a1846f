/*
 * Drives the account screens end to end against the server that JobSupport starts. Each test
 * reaches a screen either from WelcomeActivity or by building it directly, types into fields and
 * taps views after idling the main looper. It then waits for a toast, a finished activity or a
 * stored session. The checks cover what PreferencesManager holds, which activity was started, and
 * whether the server still accepts the stored session. loginFromStart, mainFromStart and restart
 * replay the app's start, and clean runs both before and after each test so no static state
 * carries over.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Login, register, password reset, third-party login, auto-login and logout from the app's start. */
public class AccountJobsTest extends JobSupport {

    /**
     * Runs clean first as well as after each test, so even the first test of the run starts with
     * nothing stored.
     */
    @Before
    public void noStoredAccount() throws Exception {
        clean();
        // Writes the installed version under "version" in the "system" preferences before any
        // WelcomeActivity is built, so every start in these tests reads the current version.
        app().getSharedPreferences("system", 0).edit().putInt("version", Utils.getVersion(app())).commit();
    }

    /**
     * Static state outlives a test: ButterKnife's click debouncing (a click whose re-enable never
     * ran would drop every later click), PreferencesManager (the preferences of the first App of
     * the run) and the sign-in stand-in's accounts. None is left before or after.
     */
    @After
    public void clean() throws Exception {
        // The class and its field are looked up by name, so if ButterKnife renames either, this
        // line throws a reflection exception instead of leaving clicks disabled.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // userId 0 is the value the tests treat as logged out;
        // phoneLoginRejectsAWrongPasswordThenOpensMain, for example, asserts 0 after a failed
        // login.
        PreferencesManager.setUserId(0);
        PreferencesManager.savePreference("loginType", -1);
        PreferencesManager.setSession("");
        PreferencesManager.setPhone("");
        PreferencesManager.setPassword("");
        PreferencesManager.savePreference("openId", "");
        // Clears the test account of every SHARE_MEDIA value, not only SINA and QQ, so a test that
        // uses another platform needs no change here.
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMShareAPI.setAccountForTest(platform, null);
        }
    }

    /**
     * Runs whatever is already queued on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles before the click so that work posted by earlier steps has run; performClick then runs
     * the click listener synchronously.
     */
    private static void tap(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
    }

    /**
     * setText calls any TextWatcher synchronously, so the isEnabled checks that follow see its
     * effect without idling.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * ShadowToast.showedToast matches any toast shown so far in the test, not only the latest one,
     * so an earlier toast with the same text also satisfies the wait.
     */
    private static void waitForToast(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /**
     * index counts ClickableSpans in the order getSpans returns them: loginScreenRules uses 0 for
     * the privacy page and 1 for the agreements page. It throws if the text has fewer spans or is
     * not Spanned.
     */
    private static void clickSpan(Activity a, int id, int index) {
        TextView view = a.findViewById(id);
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(view);
    }

    /** First start after the guide was seen: consent, skip the adverts, the login screen. */
    private LoginActivity loginFromStart() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Taps agree in the dialog shown during setup. mainFromStart stores isAgree instead and
        // taps nothing.
        latestDialog().findViewById(R.id.agree).performClick();
        // Waits until the advert pager has pages from the server, so the skip is tapped in the
        // state a user would see.
        waitUntil("the startup adverts", () -> welcome.mActivityWelcomeAdvertVp.getAdapter().getCount() > 0);
        tap(welcome, R.id.activity_welcome_advert_skip);
        // Fails unless LoginActivity was started, which holds because clean left no account
        // stored.
        LoginActivity login = next(welcome, LoginActivity.class);
        latestDialog().findViewById(R.id.tv_cancel).performClick(); // phone-state permission asked
        return login;
    }

    /**
     * Writes what a phone login leaves behind: loginType 1 and the password in the same MD5 form
     * that the phone login test expects after a real login.
     */
    private static void storeAccount(String phone, String pwd, int userId) {
        PreferencesManager.savePreference("loginType", 1);
        PreferencesManager.setPhone(phone);
        PreferencesManager.setPassword(MD5Utils.encrypt(pwd));
        PreferencesManager.setUserId(userId);
    }

    /** A start with a stored account: auto-login at the splash, then the main screen. */
    private MainActivity mainFromStart() {
        storeAccount("13800000002", "abc123", 2);
        // Registered before any activity is built, so the app's binds to these services get the
        // services' real binders rather than null.
        bindService(PlayerService.class);
        bindService(DownService.class);
        // Stores consent as already given, so this start answers no dialog.
        app().getSharedPreferences("system", 0).edit().putBoolean("isAgree", true).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A non-empty session is taken to mean the auto-login has answered; clean emptied it, so
        // it cannot be left over from an earlier test.
        waitUntil("the auto-login", () -> !PreferencesManager.getSession().isEmpty());
        waitUntil("the startup adverts", () -> welcome.mActivityWelcomeAdvertVp.getAdapter().getCount() > 0);
        tap(welcome, R.id.activity_welcome_advert_skip);
        // Fails unless the stored account led to MainActivity.
        return next(welcome, MainActivity.class);
    }

    /** Whether the server takes the app's stored session as a login. */
    private boolean serverKnowsSession() throws Exception {
        // A plain OkHttpClient with only the stored cookie, so the answer reflects the server's
        // view of that session alone.
        Request request = new Request.Builder().url(server.url() + "/userInfoClient/getUserInfoById")
                .header("Cookie", PreferencesManager.getSession()).build();
        // A "code":1 anywhere in the body counts as accepted.
        return new OkHttpClient().newCall(request).execute().body().string().contains("\"code\":1");
    }

    /** The next start: the stored account logs in at the splash, then the screen it leads to. */
    private static String restart() {
        // Emptied first so the wait below cannot pass on the earlier session, while the stored
        // phone and password stay and drive the new login.
        PreferencesManager.setSession("");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitUntil("the auto-login", () -> !PreferencesManager.getSession().isEmpty());
        waitUntil("the startup adverts", () -> welcome.mActivityWelcomeAdvertVp.getAdapter().getCount() > 0);
        tap(welcome, R.id.activity_welcome_advert_skip);
        return started(welcome);
    }

    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getShortClassName drops the package prefix and keeps the leading dot, which is why the
        // tests compare against ".activity.MainActivity". getNextStartedActivity consumes the
        // intent, so a second call returns null.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void phoneLoginRejectsAWrongPasswordThenOpensMain() throws Exception {
        LoginActivity login = loginFromStart();
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_pwd, "654321");
        // Ticks the protocol, without which the login button stays disabled (see
        // loginScreenRules).
        tap(login, R.id.iv_protocol);
        tap(login, R.id.btn_login);
        // A wrong password keeps the screen open and stores nothing, so userId stays at clean's 0.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals(0, PreferencesManager.getUserId());

        // Only the password changes; the phone and the tick carry over, and the account comes back
        // as userId 1.
        type(login, R.id.et_login_pwd, "123456");
        tap(login, R.id.btn_login);
        waitUntil("the login", login::isFinishing);
        assertEquals(1, PreferencesManager.getUserId());
        assertEquals(1, PreferencesManager.getLoginType());
        assertEquals("13800000001", PreferencesManager.getPhone());
        assertEquals(MD5Utils.encrypt("123456"), PreferencesManager.getPassword());
        assertTrue(serverKnowsSession());
        assertEquals(".activity.MainActivity", started(login));
    }

    @Test
    public void registerChecksTheCaptchaThenTheNewAccountIsLoggedIn() throws Exception {
        LoginActivity login = loginFromStart();
        tap(login, R.id.tv_register);
        type(login, R.id.et_register_phone, "13900000009");
        tap(login, R.id.tv_get_verify_code);
        waitUntil("the captcha", () -> server.captcha("13900000009") != null);
        String code = server.captcha("13900000009");
        // Picks a code that surely differs from the real one: if the server issued 000000, the
        // test types 000001, and otherwise it types 000000.
        type(login, R.id.et_verify_code, code.equals("000000") ? "000001" : "000000");
        tap(login, R.id.iv_protocol);
        tap(login, R.id.btn_login);
        waitForToast("验证码错误");
        // peekNextStartedActivity does not consume the intent, unlike started and next, so a later
        // next still sees it.
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.et_verify_code, code);
        tap(login, R.id.btn_login);
        waitUntil("the next step", () -> shadowOf(login).peekNextStartedActivity() != null);
        RegisterComfirmActivity confirm = next(login, RegisterComfirmActivity.class);
        type(confirm, R.id.et_register_pwd, "pass99");
        type(confirm, R.id.et_register_nick_name, "新人");
        tap(confirm, R.id.cb_agree);
        tap(confirm, R.id.btn_register_comfirm);
        waitUntil("register and login", confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Above 3 because ids 1 to 3 are the accounts the other tests use: 1 for the phone login,
        // 2 for the stored account and 3 for the reset.
        assertTrue(PreferencesManager.getUserId() > 3);
        assertEquals("新人", PreferencesManager.getNickName());
        assertEquals("13900000009", PreferencesManager.getPhone());
        assertTrue(serverKnowsSession());
        assertEquals(".activity.MainActivity", started(confirm));
        // Returns RESULT_OK to the login screen as the finished confirm screen would, and that
        // finishes the login screen.
        shadowOf(login).receiveResult(new Intent(login, RegisterComfirmActivity.class), Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        // restart logs in with the phone and password that the registration stored.
        assertEquals(".activity.MainActivity", restart());
    }

    @Test
    public void forgottenPasswordChecksTheCaptchaThenResetsAndLogsIn() throws Exception {
        storeAccount("", "111111", 0); // as a phone account's logout leaves it
        // The stored phone is empty, so the start does not auto-login and lands on the login
        // screen.
        LoginActivity login = loginFromStart();
        tap(login, R.id.tv_forget_password);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_register_phone, "13800000003");
        tap(forget, R.id.tv_get_verify_code);
        waitUntil("the captcha", () -> server.captcha("13800000003") != null);
        // A code with letters, wrong whatever code the server issued.
        type(forget, R.id.et_verify_code, "abcdef");
        tap(forget, R.id.btn_register_comfirm);
        waitForToast("验证码错误");

        // Reads the issued captcha at the moment it is typed.
        type(forget, R.id.et_verify_code, server.captcha("13800000003"));
        tap(forget, R.id.btn_register_comfirm);
        waitUntil("the reset screen", () -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetPwdActivity reset = next(forget, ResetPwdActivity.class);
        type(reset, R.id.et_reset_pwd, "222222");
        type(reset, R.id.et_reset_pwd_confirm, "222222");
        tap(reset, R.id.btn_reset_pwd_confirm);
        waitUntil("reset and login", reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(3, PreferencesManager.getUserId());
        assertTrue(serverKnowsSession());
        // begun at the start, the reset goes on to the main screen as a login there does
        assertEquals(".activity.MainActivity", started(reset));
        // Each earlier screen receives RESULT_OK in turn, from the innermost outwards, and
        // finishes.
        shadowOf(forget).receiveResult(new Intent(forget, ResetPwdActivity.class), Activity.RESULT_OK, null);
        assertTrue(forget.isFinishing());
        shadowOf(login).receiveResult(new Intent(login, ForgetPwdActivity.class), Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(".activity.MainActivity", restart());
    }

    @Test
    public void storedAccountLogsInAtTheStart() throws Exception {
        mainFromStart();
        assertTrue(serverKnowsSession());
        assertEquals("圈主大熊", PreferencesManager.getNickName());
    }

    @Test
    public void thirdPartyLoginWithoutTheAppStopsAndWithAnAccountLogsIn() {
        LoginActivity login = loginFromStart();
        // The QQ and WeChat entries are hidden here, so Weibo is the one tapped.
        assertEquals(View.GONE, login.findViewById(R.id.login_qq_rl).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_wechat_rl).getVisibility());
        tap(login, R.id.login_weibo_rl);
        // The first tap shows the protocol dialog; with no Weibo account set, agreeing closes it
        // without a login, so userId stays 0.
        latestDialog().findViewById(R.id.tv_commit).performClick(); // agree to the protocol
        idle();
        assertFalse(latestDialog().isShowing());
        assertEquals(0, PreferencesManager.getUserId());

        Map<String, String> account = new HashMap<>();
        account.put("id", "wb-77");
        account.put("screen_name", "微博用户");
        account.put("avatar_large", "http://img.example/wb.png");
        // The Weibo account uses the keys id, screen_name and avatar_large, while the QQ test uses
        // openid.
        UMShareAPI.setAccountForTest(SHARE_MEDIA.SINA, account);
        // No dialog is answered this time: the protocol was agreed on the first tap, so this tap
        // goes straight to the login.
        tap(login, R.id.login_weibo_rl);
        waitUntil("the /loginAuth login", login::isFinishing);
        assertTrue(PreferencesManager.getUserId() > 3);
        // loginType is 4 for Weibo, 3 for QQ and 1 for a phone login.
        assertEquals(4, PreferencesManager.getLoginType());
        assertEquals("wb-77", PreferencesManager.getOpenId());
        assertEquals("微博用户", PreferencesManager.getNickName());
        assertEquals(".activity.MainActivity", started(login));
    }

    @Test
    public void logoutFromSettingsClearsTheAccountAndScreensAskForLogin() throws Exception {
        MainActivity main = mainFromStart();
        idle();
        tap(main, R.id.fragment_main_title_center);
        PersonalActivity personal = next(main, PersonalActivity.class);
        tap(personal, R.id.personal_system_setting_rl);
        SettingActivity setting = next(personal, SettingActivity.class);
        // Kept so the test can check afterwards that the server no longer accepts this session.
        String session = PreferencesManager.getSession();
        tap(setting, R.id.btn_exit);
        // The login screen is already started when the click returns, before the server's logout
        // answer.
        assertEquals(".activity.LoginActivity", started(setting));
        assertTrue(main.isFinishing() && personal.isFinishing() && setting.isFinishing());
        waitUntil("the server logout", () -> PreferencesManager.getSession().isEmpty());
        assertEquals(0, PreferencesManager.getUserId());
        assertEquals("", PreferencesManager.getPhone());
        // Puts the old session back only for serverKnowsSession, then empties it again so the app
        // is logged out for the steps below.
        PreferencesManager.setSession(session);
        assertFalse(serverKnowsSession());
        PreferencesManager.setSession("");

        // Built directly while logged out: the cart entry leads to login, and settings hides the
        // exit button.
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(again, R.id.personal_my_shopcart_rl);
        assertEquals(".activity.LoginActivity", started(again));
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.btn_exit).getVisibility());
    }

    @Test
    public void accountCancellationNeedsTheProtocolTick() {
        MainActivity main = mainFromStart();
        idle();
        tap(main, R.id.fragment_main_title_center);
        PersonalActivity personal = next(main, PersonalActivity.class);
        tap(personal, R.id.personal_logout_rl);
        LogoutActivity logout = next(personal, LogoutActivity.class);
        // Confirming without the tick shows the toast and keeps the account, which is still userId
        // 2 from mainFromStart.
        tap(logout, R.id.tv_confirm);
        waitForToast("请先阅读并同意《蜗牛壳账户注销协议》");
        assertEquals(2, PreferencesManager.getUserId());

        // Opening the protocol page consumes its intent, so started(logout) below sees only the
        // login screen.
        clickSpan(logout, R.id.tv_protocol, 0);
        Intent page = shadowOf(logout).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/privacy-1.jsp"));
        tap(logout, R.id.iv_protocol);
        tap(logout, R.id.tv_confirm);
        assertEquals(".activity.LoginActivity", started(logout));
        assertTrue(main.isFinishing() && personal.isFinishing() && logout.isFinishing());
        waitUntil("the server logout", () -> PreferencesManager.getSession().isEmpty());
        assertEquals(0, PreferencesManager.getUserId());
    }

    @Test
    public void afterAThirdPartyLogoutARestartDoesNotSignBackIn() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("openid", "qq-5");
        account.put("screen_name", "QQ用户");
        UMShareAPI.setAccountForTest(SHARE_MEDIA.QQ, account);
        LoginActivity login = loginFromStart();
        tap(login, R.id.login_qq_rl);
        // Agrees in the protocol dialog, which the first third-party tap shows.
        latestDialog().findViewById(R.id.tv_commit).performClick();
        waitUntil("the QQ login", login::isFinishing);
        assertEquals(3, PreferencesManager.getLoginType());

        tap(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.btn_exit);
        waitUntil("the server logout", () -> PreferencesManager.getSession().isEmpty());
        // Does not use restart, which waits for an auto-login; here only the adverts are awaited,
        // and then the test checks that no login happened.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitUntil("the startup adverts", () -> welcome.mActivityWelcomeAdvertVp.getAdapter().getCount() > 0);
        assertEquals(0, PreferencesManager.getUserId());
        assertEquals("", PreferencesManager.getSession());
    }

    @Test
    public void loginScreenRules() {
        LoginActivity login = loginFromStart();
        View button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_pwd, "123456");
        // Each message names the rule it checks: the protocol tick, a password of at least six
        // characters ("12345" fails, "123456" passes) and a non-empty phone.
        assertFalse("protocol not ticked", button.isEnabled());
        tap(login, R.id.iv_protocol);
        assertTrue(button.isEnabled());
        type(login, R.id.et_login_pwd, "");
        assertFalse("empty password", button.isEnabled());
        type(login, R.id.et_login_pwd, "12345");
        assertFalse("short password", button.isEnabled());
        type(login, R.id.et_login_phone, "");
        type(login, R.id.et_login_pwd, "123456");
        assertFalse("empty phone", button.isEnabled());

        login.findViewById(R.id.et_login_pwd).requestFocus();
        assertEquals(View.INVISIBLE, login.findViewById(R.id.iv_login_eye).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_login_eye_close).getVisibility());
        login.findViewById(R.id.et_login_phone).requestFocus();
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_login_eye).getVisibility());

        // Span 0 opens privacy.jsp and span 1 opens agreements.jsp.
        clickSpan(login, R.id.tv_protocol, 0);
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("/privacy.jsp"));
        clickSpan(login, R.id.tv_protocol, 1);
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("/agreements.jsp"));

        // The register form reuses btn_login: a seven-digit phone keeps it disabled even with a
        // code typed.
        tap(login, R.id.tv_register);
        type(login, R.id.et_register_phone, "1390000");
        tap(login, R.id.tv_get_verify_code);
        type(login, R.id.et_verify_code, "123456");
        assertFalse("short phone", button.isEnabled());
        type(login, R.id.et_register_phone, "13800000001");
        // 13800000001 is the account the phone login test uses, so the server reports it as
        // already registered.
        tap(login, R.id.tv_get_verify_code);
        waitForToast("该手机号已注册");
        tap(login, R.id.iv_login_close);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerAndResetButtonRules() {
        // Built directly with only the phone extra, without going through LoginActivity.
        RegisterComfirmActivity confirm = Robolectric.buildActivity(RegisterComfirmActivity.class,
                new Intent().putExtra("phone", "13900000008")).setup().get();
        View register = confirm.findViewById(R.id.btn_register_comfirm);
        type(confirm, R.id.et_register_pwd, "pass99");
        type(confirm, R.id.et_register_nick_name, "新人");
        assertFalse("agreement not ticked", register.isEnabled());
        tap(confirm, R.id.cb_agree);
        assertTrue(register.isEnabled());
        type(confirm, R.id.et_register_nick_name, "");
        assertFalse("empty nickname", register.isEnabled());
        tap(confirm, R.id.rl_back);
        assertTrue(confirm.isFinishing());

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        View confirmReset = reset.findViewById(R.id.btn_reset_pwd_confirm);
        type(reset, R.id.et_reset_pwd, "222222");
        // The two passwords differ in one digit, which keeps the button disabled until they match.
        type(reset, R.id.et_reset_pwd_confirm, "222223");
        assertFalse("passwords differ", confirmReset.isEnabled());
        type(reset, R.id.et_reset_pwd_confirm, "222222");
        assertTrue(confirmReset.isEnabled());
        tap(reset, R.id.rl_back);
        assertTrue(reset.isFinishing());
    }
}
