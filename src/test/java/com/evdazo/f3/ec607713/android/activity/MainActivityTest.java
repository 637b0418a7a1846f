/*
 * Robolectric tests of the main screen, run with the player and download services bound against
 * the base class's server. The first test walks the three tabs, opens and closes search, opens the
 * personal centre, drives the bottom player bar (play, pause, progress and its launch buttons) and
 * feeds a history pick back as a result. The second test checks the runtime permission request and
 * how it retries refused permissions. Helpers drain the main looper after each click so that
 * posted work has run before the next assertion. started() consumes the next queued launch, so the
 * test checks each launch once, in order.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.fragment.SearcFragment;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class MainActivityTest extends JobSupport {

    /**
     * Binder of the bound PlayerService, cast to AppAudioPlayer. It is reassigned before each test
     * so the waits can read its playlist and playing state.
     */
    private AppAudioPlayer player;

    /** The host's part: binding hands out the services' binders, and the chapters' sounds are known. */
    @Before
    public void bindServices() {
        // The cast requires PlayerService to hand out an AppAudioPlayer as its binder.
        player = (AppAudioPlayer) bindService(PlayerService.class);
        bindService(DownService.class);
        for (int id : new int[]{101, 102, 103}) {
            // Registers each chapter URL with the shadow media player as 300,000 ms long with no
            // prepare delay, so the shadow can prepare and play it. The same 300,000 is later
            // checked as the progress bar's maximum.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/audio/ch" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(300_000, 0));
        }
    }

    /**
     * Clicks the view, then idles the main looper so that handlers and posts triggered by the
     * click have run before the caller asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes the next queued started intent and returns its class name relative to the package,
     * e.g. ".activity.PersonalActivity". It returns null when nothing was started.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    /**
     * Resource id the ImageView's current drawable was created from, so the play and pause icons
     * can be compared with R.mipmap ids.
     */
    private static int shownImage(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainScreenTabsSearchPersonalAndThePlayerBar() {
        // the player service loads the most popular book's chapters when nothing was played yet
        waitUntil("the popular chapters", () -> player.getPlayList().size() == 3);
        // setup() carries the activity through create, start and resume. The idle that follows
        // lets the bar pick up the first chapter already loaded in the player.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.bottom_player_tv_name);
        assertEquals("第1集 泥坑", name.getText().toString());

        // Title tabs map to pager pages: classify is 1, circle is 2 and home is 0. The test checks
        // each after its click.
        ViewPager pages = main.findViewById(R.id.fragment_main_content_vp);
        click(main, R.id.fragment_main_title_rl_classify);
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.fragment_main_title_rl_circle);
        assertEquals(2, pages.getCurrentItem());
        click(main, R.id.fragment_main_title_rl_home);
        assertEquals(0, pages.getCurrentItem());

        click(main, R.id.fragment_main_title_search);
        // Search is added as a fragment under the tag "tags_search", and the first back press must
        // remove it.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tags_search") instanceof SearcFragment);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tags_search"));
        // back on the main page keeps the app (and the player) alive
        main.onBackPressed();
        // The second back press comes at the root with no fragment left, and it must not finish
        // the activity.
        assertFalse(main.isFinishing());

        click(main, R.id.fragment_main_title_center);
        assertEquals(".activity.PersonalActivity", started(main));

        ImageView play = main.findViewById(R.id.bottom_player_iv_play);
        click(main, R.id.bottom_player_iv_play);
        waitUntil("playing", () -> player.isPlaying());
        // Once the player reports playing, the play button must show the pause icon.
        assertEquals(R.mipmap.music_player_state_pause, shownImage(play));
        ProgressBar progress = main.findViewById(R.id.bottom_player_progressBar);
        assertEquals(300_000, progress.getMax());
        // Advances the main looper's clock by three seconds so that delayed progress updates fire
        // before the progress is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("the progress", () -> progress.getProgress() > 0);
        // A second click pauses. The state and icon are checked straight away, so the pause must
        // take effect within the click's own looper run.
        click(main, R.id.bottom_player_iv_play);
        assertFalse(player.isPlaying());
        assertEquals(R.mipmap.music_player_state_play, shownImage(play));

        click(main, R.id.bottom_player_iv_open);
        assertEquals(".activity.PlayerActivity", started(main));
        click(main, R.id.bottom_player_tv_name);
        assertEquals(".activity.PlayerActivity", started(main));
        click(main, R.id.bottom_player_iv_menu);
        assertEquals(".activity.PlayListActivity", started(main));
        click(main, R.id.bottom_player_iv_recent);
        // Kept as the Intent rather than a name because receiveResult matches a result to its
        // request by the launching intent.
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(".activity.HistoryPlayActivity", history.getComponent().getShortClassName());
        // a book picked in the history opens its detail over the main page; backing out of it does not
        shadowOf(main).receiveResult(history, Activity.RESULT_CANCELED, new Intent().putExtra("bookId", 2));
        // Results are delivered cancelled first, then OK. The null check proves that a cancelled
        // result alone opens no detail, even though it carries a bookId.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tags_book_detail"));
        shadowOf(main).receiveResult(history, Activity.RESULT_OK, new Intent().putExtra("bookId", 2));
        shadowOf(Looper.getMainLooper()).idle();
        // An OK result with bookId 2 opens the detail fragment with its "id" argument set to 2.
        assertEquals(2, main.getSupportFragmentManager().findFragmentByTag("tags_book_detail").getArguments().getInt("id"));
    }

    @Test
    public void mainAsksForItsPermissionsAndAsksAgainForRefusedOnesAFewTimes() {
        // Nothing is granted yet, so setup() must request all five permissions in one call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        String[] all = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        assertArrayEquals(all, asked.requestedPermissions);

        // the user allows three and refuses two: only the two are asked for again
        int g = PackageManager.PERMISSION_GRANTED, d = PackageManager.PERMISSION_DENIED;
        // Result codes line up by index with all: the first three are granted and CAMERA and
        // RECORD_AUDIO are denied.
        main.onRequestPermissionsResult(asked.requestCode, all, new int[]{g, g, g, d, d});
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, again.requestedPermissions);
        // The retry reuses the first request's code.
        assertEquals(asked.requestCode, again.requestCode);

        // six more refusals at most are asked again, then it gives up
        int asks = 1;
        // asks starts at 1 for the retry already made. Each pass denies both permissions and
        // counts one more request. A pass that triggers no new request ends the loop. Reaching 6
        // means five further requests after the first retry. The bound of 10 stops the loop if
        // requests never stop.
        while (asks < 10) {
            ShadowActivity.PermissionsRequest last = shadowOf(main).getLastRequestedPermission();
            main.onRequestPermissionsResult(last.requestCode, last.requestedPermissions, new int[]{d, d});
            // Identity comparison: when no new request is made, the shadow returns the same
            // request object.
            if (shadowOf(main).getLastRequestedPermission() == last) {
                break;
            }
            asks++;
        }
        assertEquals(6, asks);

        // everything already allowed: no request is made
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(all);
        // With every permission granted on the application, a fresh activity makes no request at
        // all.
        MainActivity allowed = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(allowed).getLastRequestedPermission());
    }
}
