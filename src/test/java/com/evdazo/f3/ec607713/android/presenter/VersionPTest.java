/*
 * Drives the app's version check under Robolectric. The test edits the version record of
 * JobSupport's server replacement by reflection, builds MainActivity, and waits for a
 * VersionDailog, a toast or an install intent. Three cases are covered. In the first, a newer
 * optional version is downloaded and handed to the package installer. In the second, a forced
 * version's dialog can't be dismissed and finishes the activity. In the third, an equal version is
 * silent from the main screen but reported by a VersionP asked directly.
 */
package com.evdazo.f3.ec607713.android.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.customview.dialog.VersionDailog;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

public class VersionPTest extends JobSupport {

    /**
     * The host's part: bound services hand out their binders, external storage is mounted where the
     * app's download folder (fixed once per process) lies, and the file provider reads its roots
     * again for this test's storage.
     */
    @Before
    public void device() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindService(PlayerService.class);
        bindService(DownService.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(new File(FileUtils.TT_DOWNLOAD_ROOT).getParentFile().toPath());
        // sCache is static, so without clearing it the roots parsed for an earlier test's storage
        // would still be used.
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((HashMap<?, ?>) cache.get(null)).clear();
        // Every test starts without the apk, so the length and exists checks see only this test's
        // download.
        new File(FileUtils.TT_DOWNLOAD_ROOT, "app-1.0.apk").delete();
    }

    /** The server replacement's version record (it has no call to change it). */
    private JSONObject serverVersion() throws Exception {
        // Walks server.store.seed by reflection to its version object; the tests put fields into
        // it before the app asks for the version.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(server);
        Field seed = st.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        return ((JSONObject) seed.get(st)).getJSONObject("version");
    }

    private static Dialog waitForVersionDialog() {
        // Both conditions matter: the latest dialog must be a VersionDailog and it must be on
        // screen.
        waitUntil("the version dialog", () -> latestDialog() instanceof VersionDailog && latestDialog().isShowing());
        return latestDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndAcceptingDownloadsAndInstallsIt() throws Exception {
        // v1.2 is newer than what the app reports, so an offer appears; the visible cancel button
        // below shows it is optional.
        serverVersion().put("version", "v1.2");
        serverVersion().put("updateRemark", "修复若干问题");
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(FileUtils.TT_DOWNLOAD_ROOT, "app-1.0.apk");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog offer = waitForVersionDialog();
        // Emptying the started-activity queue here means the activity peeked after the download is
        // the installer.
        shadowOf(app).clearNextStartedActivities(); // the permission request of the main screen
        assertEquals("修复若干问题", ((TextView) offer.findViewById(R.id.dialog_select_tv_update_content)).getText().toString());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.dialog_select_updata_cancle).getVisibility());
        offer.findViewById(R.id.dialog_select_tv_updata).performClick();
        // Accepting closes the offer and starts the download in the background, as the toast says.
        assertFalse(offer.isShowing());
        assertEquals("正在后台下载更新", ShadowToast.getTextOfLatestToast());

        // The download runs off the main thread, so the test polls until the install intent has
        // been started.
        waitUntil("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent points at the downloaded file by name, and the file is non-empty.
        assertTrue(install.getData().toString().endsWith("/app-1.0.apk"));
        assertTrue(apk.length() > 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification with id 7 is left once the installer has started.
        assertNull(shadowOf(nm).getNotification(7));
        // Accepting an optional update leaves the main screen running, unlike the forced case
        // below.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndExitsTheApp() throws Exception {
        serverVersion().put("version", "v2.0");
        // isUpdate 1 marks the version as forced, which hides the cancel button.
        serverVersion().put("isUpdate", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog forced = waitForVersionDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.dialog_select_updata_cancle).getVisibility());
        // Back doesn't close a forced offer; the only way on is the update button.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.findViewById(R.id.dialog_select_tv_updata).performClick();
        // Accepting a forced update finishes the main screen at once.
        assertTrue(main.isFinishing());
        // The test still waits for the apk and drains the main looper, so no download or queued
        // callback is left when the test ends.
        waitUntil("the download", () -> new File(FileUtils.TT_DOWNLOAD_ROOT, "app-1.0.apk").length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until no request is under way and every answer is delivered. */
    private static void allAnswered() {
        // Both counts must reach zero, because a call still waiting in the dispatcher's queue
        // isn't counted as running; idle() then delivers callbacks posted to the main looper.
        okhttp3.Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil("every answer", () -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void upToDateIsSilentFromMainAndSaidFromSettingsAndCancelLeavesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the seeded version untouched, the main screen's check ends without a dialog or a
        // toast.
        allAnswered();
        assertNull(latestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // the settings page asks the same, not silently
        VersionP asked = new VersionP(main);
        // Asking with v1.0, equal to the server's answer here, gives the current_version toast and
        // no dialog.
        asked.checkAppVersion("v1.0", false);
        allAnswered();
        assertEquals(main.getString(R.string.current_version), ShadowToast.getTextOfLatestToast());
        assertNull(latestDialog());

        // a newer version offered there: cancel closes the offer without downloading
        asked.checkAppVersion("v0.9", false);
        Dialog offer = waitForVersionDialog();
        offer.findViewById(R.id.dialog_select_updata_cancle).performClick();
        assertFalse(offer.isShowing());
        // Still one toast, the current_version one from before; cancelling shows none.
        assertEquals(1, ShadowToast.shownToastCount());
        // Cancelling started no download, so no apk was written.
        assertFalse(new File(FileUtils.TT_DOWNLOAD_ROOT, "app-1.0.apk").exists());
    }
}
