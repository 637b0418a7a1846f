/*
 * Robolectric tests of the settings area and of the web and protocol pages. The first test logs in
 * and then works through settings: clearing a cache file, sending a suggestion, opening the
 * privacy policy from About, reading permission states on the privacy screen, and logging out. The
 * second drives the web page's popup menu to reload and to share. The third checks which text the
 * protocol screen shows for its type extra. The tests borrow tap, text and typeAndLogin from
 * PersonalActivityTest, and serverList from UserInfoActivityTest to read what the server stored.
 */
package com.evdazo.f3.ec607713.android.activity;

import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.tap;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.text;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.typeAndLogin;
import static com.evdazo.f3.ec607713.android.activity.UserInfoActivityTest.serverList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SettingActivityTest extends JobSupport {

    @Test
    public void settingsClearTheCacheTakeASuggestionShowAboutAndPrivacyAndLogOut() throws Exception {
        typeAndLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456");
        // The file goes in the app's cache directory so the settings screen counts it.
        File cached = new File(app().getCacheDir(), "pictures.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 / 2 = 1,572,864 bytes, exactly one and a half binary megabytes,
            // which the screen shows as "1.5MB".
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        PersonalActivity centre = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(centre, R.id.personal_system_setting_rl);
        SettingActivity settings = next(centre, SettingActivity.class);
        assertEquals("1.5MB", text(settings, R.id.tv_setting_cache));
        tap(settings, R.id.rl_setting_clear_cache);
        // Cancel in the confirm dialog leaves the file in place; commit, below, deletes it and the
        // size reads "0KB".
        latestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(cached.exists());
        tap(settings, R.id.rl_setting_clear_cache);
        latestDialog().findViewById(R.id.tv_commit).performClick();
        assertFalse(cached.exists());
        assertEquals("0KB", text(settings, R.id.tv_setting_cache));

        tap(settings, R.id.rl_setting_suggestion);
        SuggestionActivity suggestion = next(settings, SuggestionActivity.class);
        // Submitting with empty content only shows a toast asking for feedback, and the screen
        // stays open.
        tap(suggestion, R.id.tv_suggestion_commit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(suggestion.isFinishing());
        ((TextView) suggestion.findViewById(R.id.et_suggestion_content)).setText("希望多些睡前故事");
        ((TextView) suggestion.findViewById(R.id.et_suggestion_contact)).setText("13800000001");
        tap(suggestion, R.id.tv_suggestion_commit);
        waitUntil("the suggestion sent", suggestion::isFinishing);
        // The server's stored suggestions keep the posted form under "params"; the first entry
        // carries the typed content.
        assertEquals("希望多些睡前故事", serverList(server, "suggestions").get(0).getJSONObject("params").getString("content"));

        tap(settings, R.id.rl_setting_about);
        AboutActivity about = next(settings, AboutActivity.class);
        TextView links = about.findViewById(R.id.protocol_des);
        // The About text has two clickable spans; the second opens AppWebActivity titled with the
        // privacy policy, with its right-hand menu hidden.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[1].onClick(links);
        AppWebActivity privacyPage = next(about, AppWebActivity.class);
        assertEquals("隐私政策", text(privacyPage, R.id.title_tv_name));
        assertEquals(View.GONE, privacyPage.findViewById(R.id.title_right_rl).getVisibility());

        tap(centre, R.id.personal_system_privacy_rl);
        PrivacySetting privacy = next(centre, PrivacySetting.class);
        // At first notifications are enabled and the camera is not granted, so the two labels
        // differ.
        assertEquals("已开启", text(privacy, R.id.tv_notification_permission));
        assertEquals("去设置", text(privacy, R.id.tv_camera_permission));
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        shadowOf((Application) app()).grantPermissions("android.permission.CAMERA");
        // onResume is called directly so the screen reads both states again after the shadows
        // change them; the labels then swap.
        privacy.onResume();
        assertEquals("去设置", text(privacy, R.id.tv_notification_permission));
        assertEquals("已开启", text(privacy, R.id.tv_camera_permission));
        tap(privacy, R.id.rl_notification);
        // Tapping the notification row opens the system's per-app notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(privacy).getNextStartedActivity().getAction());
        tap(privacy, R.id.title_left_back);
        assertTrue(privacy.isFinishing());

        // Exit starts login with isFromWelcome set to true, resets the stored user id to 0 at once
        // and finishes both screens. The session is cleared only when the logout answer arrives.
        tap(settings, R.id.btn_exit);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFromWelcome", false));
        assertEquals(0, PreferencesManager.getUserId());
        assertTrue(centre.isFinishing() && settings.isFinishing());
        waitUntil("the logout answer", () -> PreferencesManager.getSession().isEmpty());
    }

    @Test
    public void webPageMenuReloadsAndSharesThePage() {
        String url = server.url() + "/agreements.jsp";
        AppWebActivity web = Robolectric.buildActivity(AppWebActivity.class,
                new Intent(app(), AppWebActivity.class).putExtra("title", "用户协议").putExtra("url", url)).setup().get();
        // The WebView loads the URL passed in the "url" extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.activity_web)).getLastLoadedUrl());
        tap(web, R.id.title_right_rl);
        PopupWindow menu = shadowOf((Application) app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // Refresh closes the menu and reloads the page exactly once.
        menu.getContentView().findViewById(R.id.tv_refresh).performClick();
        assertFalse(menu.isShowing());
        assertEquals(1, shadowOf((WebView) web.findViewById(R.id.activity_web)).getReloadInvocations());

        tap(web, R.id.title_right_rl);
        shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.share).performClick();
        // The recorded shares are cleared after the share item is tapped and before a board cell
        // is clicked, so entry 0 below is the share from that cell.
        ShareAction.shared.clear();
        // The share board is a dialog; the first child of its content view holds the cells, and
        // the first cell is clicked.
        ViewGroup board = (ViewGroup) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        board.getChildAt(0).performClick();
        ShareAction shared = ShareAction.shared.get(0);
        assertEquals(url, shared.targetUrl);
        assertEquals("用户协议", shared.title);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void protocolPageShowsTheAgreementUnlessThePrivacyTypeIsAsked() {
        // With no type extra, the screen shows the user agreement.
        ProtocolActivity user = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        assertEquals("用户协议", text(user, R.id.protocol_title));
        ProtocolActivity secret = Robolectric.buildActivity(ProtocolActivity.class,
                new Intent(app(), ProtocolActivity.class).putExtra("type", ProtocolActivity.TYPE_SECRET)).setup().get();
        assertEquals("隐私政策", text(secret, R.id.protocol_title));
        assertEquals(app().getString(R.string.privacy_protocol), text(secret, R.id.protocol_des));
    }
}
