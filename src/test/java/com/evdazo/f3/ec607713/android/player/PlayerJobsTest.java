/*
 * Robolectric tests of playback through the bottom bar and the player screen. host resets the
 * shared preferences and user 1's collection, registers chapter audio durations with
 * ShadowMediaPlayer, optionally reports Wi-Fi, and binds the services, returning the player.
 * startMain, openDetail and playRow build the main screen, open a book's chapter list and click a
 * row, which starts PlayerActivity on that chapter. waitPlaying checks the media player itself,
 * and click idles the looper around each tap. playCount reads a chapter's play count straight from
 * the server's JSON, so listen reports can be verified.
 */
package com.evdazo.f3.ec607713.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.AlarmActivity;
import com.evdazo.f3.ec607713.android.activity.HistoryPlayActivity;
import com.evdazo.f3.ec607713.android.activity.LoginActivity;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.activity.PlayListActivity;
import com.evdazo.f3.ec607713.android.activity.PlayerActivity;
import com.evdazo.f3.ec607713.android.activity.SettingActivity;
import com.evdazo.f3.ec607713.android.activity.SettingAlarmAgainActivity;
import com.evdazo.f3.ec607713.android.activity.SettingPlayTimeActivity;
import com.evdazo.f3.ec607713.android.fragment.BookDetailFragment;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule.DataBean.PageInfoBean;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player.HistoryPlayDM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The player, its play list and history, through the bottom bar and the player screen. */
public class PlayerJobsTest extends JobSupport {

    /**
     * Prefix of the chapter audio URLs, set by host; waitPlaying appends the chapter id and ".wav"
     * to it.
     */
    static String audio;

    /**
     * The host's part: the chapters' audio (chapter 101 lasts 30 minutes, the others one minute),
     * Wi-Fi, and the services that startService creates on a device, handed to bindService.
     */
    public static AppAudioPlayer host(String serverUrl, boolean wifi) {
        // The app's statics (its preferences, each user's Realm) outlive a test in this JVM: a
        // fresh install has this test's empty preferences and no book collected by user 1.
        new PreferencesManager(app());
        // User 1 is set so that cancleCollectBook acts on that user's collection. The id then goes
        // back to 0, so the app starts as a guest.
        PreferencesManager.setUserId(1);
        BookDetailFDM.cancleCollectBook(1);
        PreferencesManager.setUserId(0);
        audio = serverUrl + "/audio/ch";
        for (int id : new int[]{101, 102, 103, 201, 202}) {
            // ShadowMediaPlayer takes media info per data source, with durations in milliseconds:
            // 1_800_000 for 101 and 60_000 for the rest.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(serverUrl + "/audio/ch" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(id == 101 ? 1_800_000 : 60_000, 0));
        }
        if (wifi) {
            ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only with wifi is a connected Wi-Fi network reported; otherwise the connectivity
            // shadow is left as it is.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        // The binder bindService hands back is cast to AppAudioPlayer, the object the tests then
        // query and drive directly.
        AppAudioPlayer player = (AppAudioPlayer) bindService(PlayerService.class);
        bindService(DownService.class);
        return player;
    }

    public static MainActivity startMain(AppAudioPlayer player) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows can be played only once the player has received its first list.
        waitUntil("the player's first list", () -> player.getPlayList().size() > 0);
        return main;
    }

    /** Opens a book's detail page, as the home and search pages do, and waits for its chapters. */
    public static ListView openDetail(MainActivity main, int bookId, int chapters) {
        main.getAppFragmentManager().openBookDetail(bookId);
        idle();
        BookDetailFragment f = (BookDetailFragment) main.getSupportFragmentManager().findFragmentByTag("tags_book_detail");
        ListView list = f.getView().findViewById(R.id.book_detail_lv);
        // header + chapters + footer
        waitUntil("the chapters", () -> list.getAdapter().getCount() == chapters + 2);
        return list;
    }

    static PlayerActivity playRow(MainActivity main, ListView list, int row, AppAudioPlayer player, int chapterId) {
        // Position 0 is the list header, so row 1 is chapter 101 and row 2 is chapter 102 of book
        // 1.
        list.performItemClick(null, row, 0);
        PlayerActivity pa = next(main, PlayerActivity.class);
        waitPlaying(player, chapterId);
        return pa;
    }

    /** The player's back arrow; its result goes back to the main screen. */
    static void close(MainActivity main, PlayerActivity pa) {
        click(pa.findViewById(R.id.title_iv_left));
        assertTrue(pa.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself; receiveResult hands
        // main the player's result code as onActivityResult would.
        shadowOf(main).receiveResult(new Intent(main, PlayerActivity.class), shadowOf(pa).getResultCode(), null);
        idle();
    }

    /** Until the media player itself plays the chapter's audio (not the one before it). */
    public static void waitPlaying(AppAudioPlayer player, int chapterId) {
        waitUntil("chapter " + chapterId + " playing", () -> {
            try {
                // mMediaPlayer is private, so it is read by reflection on each poll.
                Field f = AppAudioPlayer.class.getDeclaredField("mMediaPlayer");
                f.setAccessible(true);
                ShadowMediaPlayer media = shadowOf((MediaPlayer) f.get(player));
                // All three must hold at once: the media is STARTED, its data source is this
                // chapter's URL, and the player's current module has this id.
                return media.getState() == ShadowMediaPlayer.State.STARTED
                        && DataSource.toDataSource(audio + chapterId + ".wav").equals(media.getDataSource())
                        && player.getCurrentModule().getId() == chapterId;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the looper runs before and after it, so ButterKnife's debounce lets the next tap through. */
    public static void click(View v) {
        idle();
        assertTrue(v.performClick());
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static PageInfoBean row(ListView list, int position) {
        return (PageInfoBean) list.getAdapter().getItem(position);
    }

    /** Logs in through the login page that the app opened. */
    public static void loginThroughPage(Activity from) {
        LoginActivity login = next(from, LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        click(login.findViewById(R.id.iv_protocol));
        click(login.findViewById(R.id.tv_login));
        click(login.findViewById(R.id.btn_login));
        // Login is complete once the stored user id becomes 1, the account signed in with
        // 13800000001.
        waitUntil("login", () -> PreferencesManager.getUserId() == 1);
    }

    int playCount(int bookId, int chapterId) {
        // A page size of 20 covers every chapter of the books used here, which have at most three.
        String url = server.url() + "/bookChapterClient/nl/findBookChapterMapPage?pageNumber=1&pageSize=20&bookId=" + bookId;
        try (InputStream in = new URL(url).openStream()) {
            for (Object o : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getJSONArray("pageInfo")) {
                if (((JSONObject) o).getIntValue("id") == chapterId) {
                    return ((JSONObject) o).getIntValue("playCount");
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A chapter missing from the page fails the test instead of yielding a count.
        throw new AssertionError("no chapter " + chapterId);
    }

    @Test
    public void playerPlaysPausesSkipsSeeksReportsAndCollects() {
        AppAudioPlayer player = host(server.url(), true);
        MainActivity main = startMain(player);
        ListView chapters = openDetail(main, 1, 3);
        // Read before playing, so the report can be checked as exactly one more.
        int played = playCount(1, 102);
        PlayerActivity pa = playRow(main, chapters, 2, player, 102);
        assertEquals("第2集 自行车", text(pa, R.id.player_tv_bookname));
        assertEquals("小猪佩奇的故事", text(pa, R.id.title_tv_name));
        // Chapter 102 lasts 60_000 ms, shown as "01:00".
        assertEquals("01:00", text(pa, R.id.player_tv_maxprogree));
        waitUntil("the listened report", () -> playCount(1, 102) == played + 1);

        // From 102, "last" goes to 101. A second "last" on the first chapter stays on 101, and
        // "next" returns to 102.
        click(pa.findViewById(R.id.player_controller_last));
        waitPlaying(player, 101);
        click(pa.findViewById(R.id.player_controller_last));
        assertEquals(101, player.getCurrentModule().getId());
        click(pa.findViewById(R.id.player_controller_next));
        waitPlaying(player, 102);
        assertEquals("第2集 自行车", text(pa, R.id.player_tv_bookname));

        // The start button toggles: the first tap pauses and the second resumes.
        click(pa.findViewById(R.id.activity_player_start));
        assertFalse(player.isPlaying());
        click(pa.findViewById(R.id.activity_player_start));
        assertTrue(player.isPlaying());

        playerSeek(pa.findViewById(R.id.player_controller_pb));
        // The seek to progress 50_000 puts the player 50 s into the 60 s chapter.
        assertEquals(50_000, player.getCurrentDuration());

        // The chapter ends after ten more seconds: the next one plays and is reported.
        int next = playCount(1, 103);
        // 50 s plus 11 s of looper time passes the 60 s end, so completion moves on to 103, whose
        // play count must then rise by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitPlaying(player, 103);
        waitUntil("the next listened report", () -> playCount(1, 103) == next + 1);
        // 103 is the last of book 1's three chapters, so "next" leaves it current.
        click(pa.findViewById(R.id.player_controller_next));
        assertEquals(103, player.getCurrentModule().getId());

        // Collecting from the player asks a guest to log in first.
        click(pa.findViewById(R.id.player_ll_favorite));
        loginThroughPage(pa);
        click(pa.findViewById(R.id.player_ll_favorite));
        waitUntil("collected", () -> BookDetailFDM.isCollectBook(1));
        assertEquals(app().getString(R.string.collected), text(pa, R.id.player_tv_favorite));

        // Back on the main screen, the bottom bar follows the player.
        close(main, pa);
        ProgressBar progress = main.findViewById(R.id.bottom_player_progressBar);
        assertEquals("第3集 野餐", text(main, R.id.bottom_player_tv_name));
        // The bar's maximum is the chapter's 60_000 ms. After two seconds of looper time the
        // progress must reach at least 2000.
        assertEquals(60_000, progress.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the bottom bar's progress", () -> progress.getProgress() >= 2000);
        click(main.findViewById(R.id.bottom_player_iv_play));
        assertFalse(player.isPlaying());
        click(main.findViewById(R.id.bottom_player_iv_play));
        assertTrue(player.isPlaying());
    }

    /** The seek bar released by the user's finger seeks the player to the bar's position. */
    private static void playerSeek(SeekBar bar) {
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        // The listener gets the calls a drag produces, in that order, with the progress change
        // marked as coming from the user.
        l.onStartTrackingTouch(bar);
        l.onProgressChanged(bar, 50_000, true);
        l.onStopTrackingTouch(bar);
        idle();
    }

    /** Off Wi-Fi with network play not allowed, the player skips what is not downloaded. */
    @Test
    public void networkProtectionKeepsUndownloadedChaptersFromPlaying() {
        AppAudioPlayer player = host(server.url(), false);
        MainActivity main = startMain(player);
        ListView chapters = openDetail(main, 1, 3);
        PlayerActivity pa = playRow(main, chapters, 1, player, 101);
        // Without Wi-Fi, 101 still plays, but "next" keeps 101 current instead of moving to 102.
        click(pa.findViewById(R.id.player_controller_next));
        assertEquals(101, player.getCurrentModule().getId());
        assertTrue(player.isPlaying());

        // The play list offers to allow network play instead of playing an undownloaded chapter.
        click(pa.findViewById(R.id.player_controller_menu));
        PlayListActivity list = next(pa, PlayListActivity.class);
        ListView rows = list.findViewById(R.id.fragment_playlist_lv);
        // Position 2 of the play list is chapter 103. The click only shows a dialog and leaves 101
        // current.
        rows.performItemClick(null, 2, 0);
        idle();
        assertTrue(latestDialog().isShowing());
        assertEquals(101, player.getCurrentModule().getId());
        // This choice turns network play on, after which the same row plays 103 and the list
        // finishes.
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertTrue(PreferencesManager.getNetworkPlay());
        rows.performItemClick(null, 2, 0);
        waitPlaying(player, 103);
        assertTrue(list.isFinishing());
    }

    @Test
    public void playListMarksThePlayingChapterAndHistoryKeepsOneRowABook() {
        AppAudioPlayer player = host(server.url(), true);
        MainActivity main = startMain(player);
        // Book 2's row 2 is chapter 202. Its player is closed and Back removes that detail before
        // book 1 opens, so two books reach the history.
        close(main, playRow(main, openDetail(main, 2, 2), 2, player, 202));
        main.onBackPressed();
        idle();
        PlayerActivity pa = playRow(main, openDetail(main, 1, 3), 1, player, 101);
        click(pa.findViewById(R.id.player_controller_next));
        waitPlaying(player, 102);
        close(main, pa);

        click(main.findViewById(R.id.bottom_player_iv_menu));
        PlayListActivity list = next(main, PlayListActivity.class);
        ListView rows = list.findViewById(R.id.fragment_playlist_lv);
        assertEquals("小猪佩奇的故事", text(list, R.id.title_tv_name));
        // Three chapter rows plus one more adapter row. Index 1, chapter 102, is the one flagged
        // as playing.
        assertEquals(3 + 1, rows.getAdapter().getCount());
        assertEquals(0, row(rows, 0).isPlaying);
        assertEquals(1, row(rows, 1).isPlaying);
        rows.performItemClick(null, 2, 0);
        waitPlaying(player, 103);
        assertTrue(list.isFinishing());
        assertEquals("第3集 野餐", text(main, R.id.bottom_player_tv_name));

        click(main.findViewById(R.id.bottom_player_iv_recent));
        HistoryPlayActivity history = next(main, HistoryPlayActivity.class);
        ListView books = history.findViewById(R.id.fragment_history_lv);
        // Chapters 101, 102 and 103 of book 1 were all played, yet the history has one row per
        // book, two here. Book 1's row shows its latest chapter, 103.
        assertEquals(2, books.getAdapter().getCount());
        assertEquals("安徒生童话", row(books, 0).bookName);
        assertEquals("第3集 野餐", row(books, 1).getName());

        // Opening one shows its detail over the history; its back arrow returns to the history.
        books.performItemClick(null, 1, 0);
        idle();
        BookDetailFragment detail = (BookDetailFragment) history.getSupportFragmentManager().findFragmentById(R.id.content);
        ListView detailRows = detail.getView().findViewById(R.id.book_detail_lv);
        waitUntil("the detail's chapters", () -> detailRows.getAdapter().getCount() == 3 + 2);
        assertEquals("小猪佩奇的故事", ((TextView) detail.getView().findViewById(R.id.title_tv_name)).getText().toString());
        assertEquals(1, row(detailRows, 3).isPlaying);
        click(detail.getView().findViewById(R.id.title_left_back));
        // The back arrow removes the detail fragment, leaving the container empty.
        assertEquals(null, history.getSupportFragmentManager().findFragmentById(R.id.content));

        // A long press asks before deleting; the deletion leaves the other book.
        books.getOnItemLongClickListener().onItemLongClick(books, null, 0, 0);
        idle();
        click(latestDialog().findViewById(R.id.dialog_tv_cancle_history));
        assertEquals(1, books.getAdapter().getCount());
        assertEquals(1, new HistoryPlayDM(app()).getDatasFromDB().size());
        assertEquals(1, row(books, 0).getBookId());
    }

    @Test
    public void sleepTimerStopsPlaybackAndTheAlarmIsSet() {
        AppAudioPlayer player = host(server.url(), true);
        MainActivity main = startMain(player);
        PlayerActivity pa = playRow(main, openDetail(main, 1, 3), 1, player, 101);
        TextView hint = pa.findViewById(R.id.player_timmer_dialog);

        // Ten minutes chosen in the player's timer dialog, then cancelled by tapping the hint.
        click(pa.findViewById(R.id.player_ll_timing));
        // Ten minutes sets the player's timer state and shows the hint, and tapping the hint
        // clears both.
        click(latestDialog().findViewById(R.id.dialog_player_timmer_min_10));
        assertTrue(player.isTimerState());
        assertEquals(View.VISIBLE, hint.getVisibility());
        click(hint);
        assertFalse(player.isTimerState());
        assertEquals(View.GONE, hint.getVisibility());

        // Chosen again, it runs out: the hint counts down, then playback pauses and the hint goes.
        click(pa.findViewById(R.id.player_ll_timing));
        click(latestDialog().findViewById(R.id.dialog_player_timmer_min_10));
        // Five minutes into the ten, the hint reads 04:59 while playback continues; after the next
        // five, playback pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(app().getString(R.string.player_timer_close_hint, "04:59"), hint.getText().toString());
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        idle();
        assertFalse(player.isPlaying());
        assertFalse(player.isTimerState());
        assertEquals(View.GONE, hint.getVisibility());

        // The settings page: a play time starts the player's timer and is kept; "not set" cancels it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_setting_time));
        SettingPlayTimeActivity playTime = next(settings, SettingPlayTimeActivity.class);
        idle();
        click(playTime.findViewById(R.id.rl_setting_play_time_20));
        // 20 minutes reach the player as 20 * 60 * 1000 = 1_200_000 ms, and 20 is kept in
        // preferences. "Not set" stores -1 instead.
        assertEquals(20 * 60 * 1000, player.getTimmerMaxTime());
        assertEquals(20, PreferencesManager.getSettingPlayTime());
        assertEquals(View.VISIBLE, playTime.findViewById(R.id.iv_setting_play_time_20).getVisibility());
        click(playTime.findViewById(R.id.rl_setting_play_time_no_set));
        assertFalse(player.isTimerState());
        assertEquals(-1, PreferencesManager.getSettingPlayTime());

        // The alarm: switched on, a time picked on the wheels, Wednesday as the repeat day.
        click(settings.findViewById(R.id.rl_setting_clock));
        AlarmActivity alarm = next(settings, AlarmActivity.class);
        assertEquals(View.GONE, alarm.findViewById(R.id.ll_open_layout).getVisibility());
        click(alarm.findViewById(R.id.iv_alarm_open));
        assertEquals(1, PreferencesManager.getOpenAlarm());
        click(alarm.findViewById(R.id.rl_alarm_time));
        // The picker dialog's views are found by walking its decor view. Wheel 0 takes the hour
        // and wheel 1 the minute, giving "07:05" once button 0 is tapped.
        View picker = latestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class, new ArrayList<>());
        wheels.get(0).setValue(7);
        wheels.get(1).setValue(5);
        click(views(picker, Button.class, new ArrayList<>()).get(0));
        assertEquals("07:05", text(alarm, R.id.tv_alarm_time));
        click(alarm.findViewById(R.id.rl_alarm_again));
        SettingAlarmAgainActivity again = next(alarm, SettingAlarmAgainActivity.class);
        click(again.findViewById(R.id.rl_wednesday));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_wednesday).getVisibility());
        // The repeat days are kept as seven comma-separated flags, and Wednesday sets the third.
        assertEquals("0,0,1,0,0,0,0", PreferencesManager.getOpenAlarmDay());
        assertEquals(-1, PreferencesManager.getSettingPlayTime());
    }

    /**
     * Depth-first: v itself is added before each child subtree in order, all into the one list
     * that is returned, so results follow layout order.
     */
    static <T extends View> List<T> views(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
        return found;
    }
}
