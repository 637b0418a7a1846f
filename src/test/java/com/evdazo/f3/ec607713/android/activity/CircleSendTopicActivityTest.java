/*
 * Drives the circle topic sender end to end against the server replacement from JobSupport: log in
 * on screen, open a circle and the sender from MainActivity, send, then check the topic in the
 * server's latest-topics list. Activities started for a result are built by hand from the captured
 * intent, and their results are handed back with receiveResult. The album test registers Album, a
 * content provider that lists PNG files written to the cache, so the picker has pictures to show.
 * record holds a touch on the record button until the countdown shows enough time has passed.
 */
package com.evdazo.f3.ec607713.android.activity;

import static com.evdazo.f3.ec607713.android.fragment.main.CircleFragmentTest.openFirstCircle;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.loginOnScreen;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.startMain;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.fragment.main.CircleDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Sending a topic into a circle: text, a voice recording, album pictures previewed and removed; giving up. */
public class CircleSendTopicActivityTest extends JobSupport {

    /**
     * Runs any main-looper work left queued by the last clicks before the test ends and the server
     * stops.
     */
    @After
    public void letTheClicksSettle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The circle's topics on the server's 最新 tab. */
    private JSONObject[] latest(int circleId) throws Exception {
        // Asks the server directly for tab type 0 with a page size of 50. The tests read element 0
        // as the topic they just sent.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/circleArticleClient/nl/findCircleArticleMapPage")
                .post(new FormBody.Builder().add("id", "" + circleId).add("circleArticleTabType", "0").add("pageSize", "50").build())
                .build()).execute().body().string();
        // Returns the pageInfo array of the answer's data as plain JSON objects.
        return JSON.parseObject(body).getJSONObject("data").getJSONArray("pageInfo").toArray(new JSONObject[0]);
    }

    private static void record(CircleSendTopicActivity send) {
        ViewPager recorder = send.findViewById(R.id.module_snsc_topic_record_vp);
        // The hold button lives in the first page of the recorder pager.
        View hold = recorder.getChildAt(0).findViewById(R.id.snsc_send_record_item_iv);
        long t = SystemClock.uptimeMillis();
        // A press at position (1, 1) with no release starts recording; the same down time t is
        // reused for the up event.
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TextView left = send.findViewById(R.id.text_View_time);
        // the time left counts down from 3' 0": hold until more than a second is recorded
        waitUntil("a recording over a second", () -> left.getText().toString().matches("2' (\\d|[0-4]\\d|5[0-8])\""));
        hold.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textThenVoiceTopicsPostedFromACircle() throws Exception {
        loginOnScreen("13800000002", "abc123");
        MainActivity main = startMain();
        CircleDetailFragment detail = openFirstCircle(main);
        tap(detail.getView().findViewById(R.id.iv_send_topic));
        // The captured intent is the one that receiveResult is matched against once the send
        // finishes.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        CircleSendTopicActivity send = Robolectric.buildActivity(CircleSendTopicActivity.class, forResult.intent).setup().get();
        tap(send.findViewById(R.id.title_right_tv));
        // An empty topic is refused, and the sender stays open.
        assertFalse("nothing to send", send.isFinishing());

        ((EditText) send.findViewById(R.id.input_et)).setText("第一条话题");
        tap(send.findViewById(R.id.title_right_tv));
        assertTrue(send.isFinishing());
        // Sending answers through the network, so the toast is polled while the looper idles.
        waitUntil("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Hands the sender's result code and intent back to MainActivity, as the system would.
        shadowOf(main).receiveResult(forResult.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager topicTabs = detail.getView().findViewById(R.id.fragment_circle_detail_vp);
        // After the result, the circle detail's topic pager is expected on index 1.
        assertEquals(1, topicTabs.getCurrentItem());
        assertEquals("第一条话题", latest(1)[0].getString("textContent"));

        // Granted before the voice sender is built and before the add-voice tap.
        shadowOf((Application) app()).grantPermissions(CircleSendTopicActivity.audioPermissions);
        tap(detail.getView().findViewById(R.id.iv_send_topic));
        forResult = shadowOf(main).getNextStartedActivityForResult();
        CircleSendTopicActivity voice = Robolectric.buildActivity(CircleSendTopicActivity.class, forResult.intent).setup().get();
        tap(voice.findViewById(R.id.iv_add_voice));
        record(voice);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.voice_view).getVisibility());
        tap(voice.findViewById(R.id.title_right_tv));
        // No toast is awaited here. The server is polled until its newest topic has articleType 2,
        // and a failed query counts as "not yet".
        waitUntil("the voice topic on the server", () -> {
            try {
                JSONObject first = latest(1)[0];
                return first.getIntValue("articleType") == 2;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The host's part: the device's album. */
    public static class Album extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query returns one row per path.
         */
        static String[] paths;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is offered, whatever projection, selection or order is asked
            // for.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                c.addRow(new Object[]{path});
            }
            return c;
        }
    }

    private static String picture(String name) throws Exception {
        // Files go under a Camera folder in the app cache, each a 40 by 30 PNG.
        File dir = new File(app().getCacheDir(), "Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void albumPicturesChosenOneRemovedInThePreviewThenPosted() throws Exception {
        // the host's part: the device's album holds three pictures
        Album.paths = new String[]{picture("a.png"), picture("b.png"), picture("c.png")};
        // Registered under the authority "media", the one the MediaStore content URIs use.
        Robolectric.setupContentProvider(Album.class, "media");
        shadowOf((Application) app()).grantPermissions(CircleSendTopicActivity.picPermissions);
        loginOnScreen("13800000002", "abc123");
        CircleSendTopicActivity send = Robolectric.buildActivity(CircleSendTopicActivity.class,
                new Intent(app(), CircleSendTopicActivity.class).putExtra("circleId", 1)).setup().get();
        tap(send.findViewById(R.id.iv_add_image));
        tap(latestDialog().findViewById(R.id.tv_select_header_picture));
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        AlbumPhotosActivity album = Robolectric.buildActivity(AlbumPhotosActivity.class, pick.intent).setup().get();
        GridView grid = album.findViewById(R.id.gv_album_list);
        // Idling lets the album's loading fill the grid before its items are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getCount());
        // Selects the first and the third picture, which gives the "(2)" count below.
        grid.getChildAt(0).findViewById(R.id.imageView1).performClick();
        grid.getChildAt(2).findViewById(R.id.imageView1).performClick();
        assertEquals("已选择(2)张", ((TextView) album.findViewById(R.id.tv_have_choosed_count)).getText().toString());
        album.findViewById(R.id.pick_picture_send_btn).performClick();
        // Only the picker's result code is passed back; no result intent goes with it.
        shadowOf(send).receiveResult(pick.intent, shadowOf(album).getResultCode(), null);
        GridView chosen = send.findViewById(R.id.image_upload_gv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chosen.getAdapter().getCount());

        // a tap on a chosen picture opens the preview, whose delete drops it
        chosen.performItemClick(chosen.getChildAt(0), 0, 0);
        PhotoViewActivity preview = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(send).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.imageview_btndelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chosen.getAdapter().getCount());

        tap(send.findViewById(R.id.title_right_tv));
        waitUntil("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject posted = latest(1)[0];
        // articleType 1 and a single content entry match the one picture left after the delete.
        assertEquals(1, posted.getIntValue("articleType"));
        assertEquals(1, posted.getJSONArray("articleContentList").size());
    }

    @Test
    public void leavingATypedTopicAsksBeforeGivingUp() {
        loginOnScreen("13800000002", "abc123");
        CircleSendTopicActivity send = Robolectric.buildActivity(CircleSendTopicActivity.class,
                new Intent(app(), CircleSendTopicActivity.class).putExtra("circleId", 1)).setup().get();
        ((EditText) send.findViewById(R.id.input_et)).setText("写了一半");
        // With typed text, back opens a give-up dialog instead of finishing.
        send.onBackPressed();
        Dialog giveUp = latestDialog();
        assertTrue(giveUp.isShowing());
        assertFalse(send.isFinishing());
        // "Continue" closes the choice and keeps the sender open; a second back then offers the
        // dialog again.
        giveUp.findViewById(R.id.continue_edit_tv).performClick();
        assertFalse(send.isFinishing());
        send.onBackPressed();
        latestDialog().findViewById(R.id.give_up_tv).performClick();
        assertTrue(send.isFinishing());
    }
}
