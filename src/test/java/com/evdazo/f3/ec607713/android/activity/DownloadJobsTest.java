/*
 * Runs the download jobs against the running server, with PlayerService and DownService created in
 * the test and bound by hand. The setup puts the device on Wi-Fi, points the shared DownLoadDM at
 * this app and opens the download page of the main screen. Chapters are queued from a book's
 * picker, and then the tests track them through DownLoadDM's finished list and the downing and
 * completed pages. The server is stopped to force failures and to show that playback needs only
 * the local file.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.fragment.MainFragment;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/**
 * The download jobs from the main screen: pick chapters of a book, DownService fetches them from
 * the server replacement, the downing page pauses and resumes them, the completed page lists,
 * deletes and plays them without the network; the count badge follows.
 */
public class DownloadJobsTest extends JobSupport {

    /**
     * The bound PlayerService's binder, read to check what plays and for how long.
     */
    private AppAudioPlayer player;
    private MainActivity main;
    /**
     * The main fragment's view, which holds the download pages and the downing count badge.
     */
    private View page;
    /** The device's own mobile data connection. */
    private NetworkInfo mobile;

    /**
     * The host's part: the app starts PlayerService and DownService at its start (WelcomeActivity)
     * and binds them; Robolectric runs no service itself, so they are created here and their
     * binders handed to bindService. The shared download table is opened on this test's app. The
     * device is on Wi-Fi.
     */
    @Before
    public void startTheAppServicesAndTheMainScreen() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default active network is kept before switching to Wi-Fi, so a test can put the
        // mobile connection back.
        mobile = cm.getActiveNetworkInfo();
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // DownLoadDM is reached through this static instance everywhere, so it is replaced to use
        // this test's app and storage.
        DownLoadDM.sDownLoadDM = new DownLoadDM(app());
        player = (AppAudioPlayer) bindService(PlayerService.class);
        bindService(DownService.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the main screen's fragments attach before the main fragment is looked up.
        idle();
        MainFragment home = main.getAppFragmentManager().getMainFragment();
        // This tap opens the download pages inside the main fragment.
        tap(home.getView().findViewById(R.id.fragment_main_title_rl_down));
        page = home.getView();
    }

    private static void network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper idles (ButterKnife's clicks take one tap per looper turn). */
    private static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The row view at a position, after a layout pass of the list. */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        // getChildAt counts from the first visible child, so the adapter position is shifted by
        // getFirstVisiblePosition.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View view(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Opens the book's detail page and, once its chapters are in, its download picker. */
    private DownChapterListActivity openPicker(int bookId) {
        main.getAppFragmentManager().openBookDetail(bookId);
        idle();
        ListView chapters = view("tags_book_detail").findViewById(R.id.book_detail_lv);
        // More than two adapter rows means the chapters have arrived beyond the list's header
        // rows.
        waitUntil("the chapters of book " + bookId, () -> chapters.getAdapter().getCount() > 2);
        tap(view("tags_book_detail").findViewById(R.id.headview_bookdeteail_down_ll));
        DownChapterListActivity picker = next(main, DownChapterListActivity.class);
        idle();
        return picker;
    }

    private static int finished() {
        return DownLoadDM.sDownLoadDM.getFinishDoadLoadList().size();
    }

    /** Picks all chapters of the book, downloads them and goes back to the main screen. */
    private void downloadBook(int bookId, int finishedAfter) {
        DownChapterListActivity picker = openPicker(bookId);
        tap(picker.findViewById(R.id.tv_down_chapter_all_chapter));
        tap(picker.findViewById(R.id.tv_down_chapter_all_down));
        // finishedAfter counts all finished chapters so far, not only those of this book.
        waitUntil("the downloads of book " + bookId, () -> finished() == finishedAfter);
        main.onBackPressed();
        idle();
    }

    @Test
    public void picksSomeChaptersOfABookAndDownloadsThemToStorage() {
        DownChapterListActivity picker = openPicker(1);
        ListView list = picker.findViewById(R.id.lv_down_chapter_list);
        assertEquals("小猪佩奇的故事", text(picker.getWindow().getDecorView(), R.id.title_tv_name));
        View download = picker.findViewById(R.id.tv_down_chapter_all_down);
        // Nothing picked: the download button refuses taps.
        assertFalse(download.isEnabled());

        // The first chapter by its checkbox, the third by its row.
        tap(row(list, 0).findViewById(R.id.cb_check_download));
        // Clicking the third row checks it just as its checkbox would.
        list.performItemClick(row(list, 2), 2, 2);
        idle();
        assertTrue(download.isEnabled());
        assertEquals("取消全选", text(picker.getWindow().getDecorView(), R.id.tv_down_chapter_all_chapter));
        tap(download);
        // Starting the download closes the picker at once; the service does the fetching.
        assertTrue(picker.isFinishing());

        waitUntil("two chapters downloaded", () -> finished() == 2);
        List<DownItemModule> done = DownLoadDM.sDownLoadDM.getFinishDoadLoadList();
        assertEquals(101, done.get(0).getChapterId());
        assertEquals(103, done.get(1).getChapterId());
        for (DownItemModule chapter : done) {
            assertTrue(new File(chapter.getLocalPath()).length() > 0);
        }
        // -1 means the second chapter has no download record at all.
        assertEquals(-1, DownLoadDM.sDownLoadDM.checkIsDown(102));
        idle();
        // With the queue empty the downing count badge is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.fragment_down_downing_count).getVisibility());
    }

    /** On mobile data, with mobile downloads not allowed (the default), the picker asks first. */
    @Test
    public void onMobileDataTheDownloadAsksBeforeThePickerOpens() {
        network(mobile);
        main.getAppFragmentManager().openBookDetail(1);
        idle();
        ListView chapters = view("tags_book_detail").findViewById(R.id.book_detail_lv);
        waitUntil("the chapters of book 1", () -> chapters.getAdapter().getCount() > 2);
        View down = view("tags_book_detail").findViewById(R.id.headview_bookdeteail_down_ll);
        // Clearing earlier starts means the check sees only what this tap starts.
        shadowOf(main).clearNextStartedActivities();
        tap(down);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(latestDialog().findViewById(R.id.tv_cancel));
        // After the dialog's tv_cancel tap the mobile-download setting reads true, so the second
        // tap opens the picker with no dialog.
        assertTrue(PreferencesManager.getNetwordDownloadSetting());
        latestDialog().dismiss();
        tap(down);
        next(main, DownChapterListActivity.class);
    }

    @Test
    public void downingPageShowsTheQueuePausesAndResumesIt() throws Exception {
        tap(page.findViewById(R.id.fragment_down_rb_downing));
        TextView all = page.findViewById(R.id.headview_downing_start);
        ListView list = page.findViewById(R.id.fragment_downing_lv);
        assertEquals("全部开始", all.getText().toString());

        DownChapterListActivity picker = openPicker(1);
        tap(picker.findViewById(R.id.tv_down_chapter_all_chapter));
        // A plain click does not idle the looper, so the tasks can be run one by one until the
        // button turns to pause. The loop gives up after 50.
        picker.findViewById(R.id.tv_down_chapter_all_down).performClick();
        // The service's "downloading" broadcast was queued before the request went out, so it
        // comes before the answer: the page offers to pause while the first chapter is loading.
        for (int task = 0; !all.getText().toString().equals("全部暂停"); task++) {
            assertTrue("the downloading state", task < 50);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Pausing at once leaves all three chapters of book 1 unfinished and shown as paused.
        tap(all);
        main.onBackPressed();
        idle();
        assertEquals(0, finished());
        assertEquals("3", text(page, R.id.fragment_down_downing_count));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_down_downing_count).getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals("已暂停", text(row(list, i), R.id.item_downing_state));
            assertEquals("继续", text(row(list, i), R.id.item_downing_button));
        }

        // One row resumes on its own.
        assertEquals("第2集 自行车", text(row(list, 1), R.id.item_downing_bookname));
        // Only the second row resumes; chapter 102 finishes and the count drops from 3 to 2.
        tap(row(list, 1).findViewById(R.id.item_downing_button));
        waitUntil("the second chapter", () -> finished() == 1);
        idle();
        assertEquals(102, DownLoadDM.sDownLoadDM.getFinishDoadLoadList().get(0).getChapterId());
        assertEquals("2", text(page, R.id.fragment_down_downing_count));

        // Without the server the rest fail and offer a retry.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
        tap(all);
        // The second row is awaited first; by then the first row also shows the error and the
        // retry button.
        waitUntil("the failures", () -> "下载出错".equals(text(row(list, 1), R.id.item_downing_state)));
        assertEquals("下载出错", text(row(list, 0), R.id.item_downing_state));
        assertEquals("重试", text(row(list, 0), R.id.item_downing_button));
        assertEquals("全部开始", all.getText().toString());

        server = AppServer.start(port);
        tap(all);
        // Starting all again fetches the two chapters that failed, so the queue empties and the
        // badge is hidden.
        waitUntil("all chapters", () -> finished() == 3);
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.fragment_down_downing_count).getVisibility());
    }

    @Test
    public void completedPageListsBooksDeletesThemAndPlaysAChapterWithoutTheNetwork() {
        // Book 2 and book 3 have two chapters each, so the finished count goes to 2 and then 4.
        downloadBook(2, 2);
        downloadBook(3, 4);
        tap(page.findViewById(R.id.fragment_main_title_rl_down));
        ListView books = page.findViewById(R.id.fragment_complete_lv);
        assertEquals(2, books.getAdapter().getCount());
        assertEquals("安徒生童话", text(row(books, 0), R.id.item_complete_bookname));
        assertEquals("2个文件", text(row(books, 1), R.id.item_complete_filecount));

        tap(row(books, 0).findViewById(R.id.ll_item_complete_book_info));
        View chapters = view("tags_down_chapter_list");
        ListView list = chapters.findViewById(R.id.lv_down_chapter);
        assertEquals(2, list.getAdapter().getCount());
        // Deleting one chapter and confirming leaves 3 finished records.
        tap(row(list, 0).findViewById(R.id.music_player_delete));
        tap(latestDialog().findViewById(R.id.tv_commit));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(3, finished());

        // The remaining chapter plays from its file, with the server gone.
        DownItemModule kept = DownLoadDM.sDownLoadDM.getFinishDoadLoadList().get(0);
        // Robolectric's media player only plays data sources it knows, so the kept file is
        // registered with a duration of 600 000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept.getLocalPath()),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
        server.stop();
        // Playing works with the server stopped, because the chapter is read from its local path.
        list.performItemClick(row(list, 0), 0, 0);
        idle();
        next(main, PlayerActivity.class);
        waitUntil("the chapter playing", player::isPlaying);
        assertEquals(kept.getChapterId(), player.getCurrentModule().getId());
        assertEquals(600_000, player.getMaxDuration());

        // Deleting the book's last chapter drops the book from the completed page.
        tap(row(list, 0).findViewById(R.id.music_player_delete));
        tap(latestDialog().findViewById(R.id.tv_commit));
        tap(chapters.findViewById(R.id.title_left_back));
        assertEquals(1, books.getAdapter().getCount());
        assertEquals("伊索寓言", text(row(books, 0), R.id.item_complete_bookname));
        assertEquals("2个文件", text(row(books, 0), R.id.item_complete_filecount));

        // A whole book: cancelling keeps it, confirming deletes its records and files.
        List<File> files = new ArrayList<>();
        for (DownItemModule chapter : DownLoadDM.sDownLoadDM.getFinishDoadLoadList()) {
            files.add(new File(chapter.getLocalPath()));
        }
        tap(row(books, 0).findViewById(R.id.item_complete_delete));
        tap(latestDialog().findViewById(R.id.tv_cancel));
        assertEquals(1, books.getAdapter().getCount());
        tap(row(books, 0).findViewById(R.id.item_complete_delete));
        tap(latestDialog().findViewById(R.id.tv_commit));
        assertEquals(0, books.getAdapter().getCount());
        assertEquals(0, finished());
        // The files are removed after the records, so this waits for them.
        waitUntil("the files deleted", () -> !files.get(0).exists() && !files.get(1).exists());
        assertNull(DownLoadDM.sDownLoadDM.checkIsDownComplete(kept.getChapterId()));
    }

    /** A download record as the picker and the service leave it. */
    private static DownItemModule record(int bookId, int chapterId, int state, String path) {
        DownItemModule record = new DownItemModule();
        record.setBookId(bookId);
        record.setChapterId(chapterId);
        record.setBookName("伊索寓言");
        record.setChapterName("龟兔赛跑");
        record.setLocalPath(path);
        record.state = state;
        DownLoadDM.sDownLoadDM.saveDownLoadModule(record);
        return record;
    }

    @Test
    public void pickerLeavesQueuedAndDownloadedChaptersOut() {
        // Chapter 101 is marked finished and 102 is queued; 103 has no record.
        record(1, 101, DownItemModule.STATE_FINSH, "/none");
        record(1, 102, DownItemModule.STATE_WAITING, "/none");
        DownChapterListActivity picker = openPicker(1);
        ListView list = picker.findViewById(R.id.lv_down_chapter_list);
        TextView all = picker.findViewById(R.id.tv_down_chapter_all_chapter);
        View download = picker.findViewById(R.id.tv_down_chapter_all_down);
        // A finished chapter shows its done mark and no checkbox; a queued one shows neither.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_down_chapter_complete).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.cb_check_download).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.cb_check_download).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_down_chapter_complete).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.cb_check_download).getVisibility());

        // A downloaded chapter's row does not pick it.
        list.performItemClick(row(list, 0), 0, 0);
        idle();
        assertFalse(download.isEnabled());

        // Select-all picks only the chapter with no record; again, it clears the pick.
        tap(all);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, ((CheckBox) row(list, i).findViewById(R.id.cb_check_download)).isChecked());
        }
        assertTrue(download.isEnabled());
        assertEquals("取消全选", all.getText().toString());
        tap(all);
        assertFalse(((CheckBox) row(list, 2).findViewById(R.id.cb_check_download)).isChecked());
        assertFalse(download.isEnabled());
        assertEquals("全选", all.getText().toString());
    }

    @Test
    public void aDownloadedChapterWhoseFileIsGoneIsDroppedNotPlayed() {
        // The path is under the app's files directory but no file is written there.
        record(3, 301, DownItemModule.STATE_FINSH, new File(app().getFilesDir(), "gone.mp3").getPath());
        tap(page.findViewById(R.id.fragment_main_title_rl_down));
        ListView books = page.findViewById(R.id.fragment_complete_lv);
        // The completed page counts the record even though its file is missing.
        assertEquals("1个文件", text(row(books, 0), R.id.item_complete_filecount));
        tap(row(books, 0).findViewById(R.id.ll_item_complete_book_info));
        ListView list = view("tags_down_chapter_list").findViewById(R.id.lv_down_chapter);
        list.performItemClick(row(list, 0), 0, 0);
        // Tapping the chapter finds no file, so the record is removed and a toast shown, and
        // nothing plays.
        waitUntil("the record dropped", () -> DownLoadDM.sDownLoadDM.checkIsDown(301) == -1);
        assertEquals("本地路径不存在...", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isPlaying());
    }
}
