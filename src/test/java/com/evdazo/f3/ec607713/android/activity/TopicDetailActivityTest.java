/*
 * Drives topic screens end to end through the real UI. loginOnScreen types credentials into
 * LoginActivity, and startMain empties the Realm topic cache and binds the player and download
 * services before building MainActivity. circleTopics, row and tap then locate and click a topic
 * in the circle tab, and find is the depth-first view search the other helpers build on. Tests
 * follow the started TopicDetailActivity via next, read dialogs via latestDialog and wait on
 * server answers with waitUntil; all but the last test log in before startMain.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.player.RecordPlayer;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** A topic's detail: comments, faces, likes, reward; the author's or admin's more menu; a voice topic. */
public class TopicDetailActivityTest extends JobSupport {

    /**
     * Returns only after PreferencesManager reports a user id above zero, the one sign of success
     * checked, so callers can rely on a logged-in session.
     */
    public static void loginOnScreen(String phone, String pwd) {
        // the app keeps its preferences in static fields, which outlive a test: point them at
        // this test's app (as its own constructor does) and start logged out
        new PreferencesManager(app());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("login", () -> PreferencesManager.getUserId() > 0);
    }

    /**
     * The host's part: the services MainActivity binds hand out their binders, and the topic cache
     * starts empty as on a fresh install (the in-memory Realm outlives a test).
     */
    public static MainActivity startMain() {
        // Deleting every TopicModule in a transaction before MainActivity starts means the circle
        // list is filled from the server's answer, not from rows an earlier test left in the
        // shared Realm.
        io.realm.Realm realm = com.evdazo.f3.ec607713.android.utils.manager.RelamManager.createDefaultRelam();
        realm.beginTransaction();
        realm.delete(TopicModule.class);
        realm.commitTransaction();
        realm.close();
        // Both services are bound before buildActivity(...).setup() runs, because MainActivity
        // binds them during its own setup.
        bindService(PlayerService.class);
        bindService(DownService.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @org.junit.After
    public void letTheClicksSettle() {
        // a click's re-enabling (ButterKnife) is posted; run it before the looper is reset
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The circle tab's first page: every circle's topics. */
    public static ListView circleTopics(MainActivity main) {
        // The circle title click switches to the circle tab, whose ViewPager adds page views
        // later, hence the wait on its child count.
        main.findViewById(R.id.fragment_main_title_rl_circle).performClick();
        ViewPager tabs = main.findViewById(R.id.fragment_circle_vp);
        // The count is that of the list's adapter, header rows included, so requiring more than
        // five keeps a list holding only headers or a partial answer from ending the wait.
        waitUntil("the topics", () -> tabs.getChildCount() > 0
                && ((ListView) tabs.getChildAt(0).findViewById(R.id.page_circle_lv)).getAdapter().getCount() > 5);
        return tabs.getChildAt(0).findViewById(R.id.page_circle_lv);
    }

    /**
     * The list's adapter is a HeaderViewListAdapter wrapping CircleTopicLvAdapter, so getDatas
     * gives the topics alone; index 0 is the first topic, not a header.
     */
    public static List<TopicModule> topics(ListView list) {
        return ((com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleTopicLvAdapter)
                ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getDatas();
    }

    /** The row of a topic, scrolled into view. */
    public static View row(ListView list, int topicId) {
        // Every position is checked, and each match is selected and the looper idled so the list
        // lays that row out; an off-screen row has no view for find to return.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TopicModule && ((TopicModule) item).getId() == topicId) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Rows are matched by the BaseViewHolder in the view tag, whose mData must be the
        // TopicModule with this id; the result is null if no laid-out row holds it.
        return find(list, v -> v.getTag() instanceof BaseViewHolder && ((BaseViewHolder<?>) v.getTag()).mData instanceof TopicModule
                && ((TopicModule) ((BaseViewHolder<?>) v.getTag()).mData).getId() == topicId);
    }

    /** Clicks, then lets the main looper run (ButterKnife's click listeners wait for it). */
    public static void tap(View v) {
        // Idling first runs anything already posted, such as an earlier click's re-enable, so this
        // click is not dropped; idling after runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under v (or v) that matches. */
    public static View find(View v, java.util.function.Predicate<View> match) {
        // Pre-order depth-first search: v is tested before its children, which are searched in
        // index order, so the first match in that order is returned.
        if (match.test(v)) {
            return v;
        }
        // A view that is not a ViewGroup fails the instanceof check and ends the loop at once,
        // making it a leaf.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static ListView findList(View v) {
        // Returns null when no ListView lies under v.
        return (ListView) find(v, x -> x instanceof ListView);
    }

    @Test
    public void commentsWithAFaceThenLikeAndAnUnpaidReward() {
        loginOnScreen("13800000001", "123456");
        MainActivity main = startMain();
        // Topic 2 is opened from its row's root layout; next then returns the TopicDetailActivity
        // that the click started.
        tap(row(circleTopics(main), 2).findViewById(R.id.topic_root_ll));
        TopicDetailActivity detail = next(main, TopicDetailActivity.class);
        // getCommentListDatas holds one entry more than the header count shows: two entries
        // against "1" here, and three against "2" after sending.
        waitUntil("the comments", () -> detail.getCommentListDatas() != null && detail.getCommentListDatas().size() == 2);
        TextView comments = detail.findViewById(R.id.headview_topic_detail_comment_count);
        GridView likes = detail.findViewById(R.id.headview_topic_detail_like_list);
        waitUntil("the likes", () -> likes.getAdapter().getCount() == 1);
        assertEquals("评论 1", comments.getText().toString());

        // an empty comment is not sent
        tap(detail.findViewById(R.id.activity_topic_detail_tv_send));
        assertEquals(2, detail.getCommentListDatas().size());

        EditText input = detail.findViewById(R.id.activity_topic_detail_et_comment);
        input.setText("好看");
        // Clicking the face tagged "0" that has a click listener is expected to put the code
        // [face001] ahead of the typed text in the input.
        tap(detail.findViewById(R.id.activity_topic_detail_iv_addface));
        find(((ViewPager) detail.findViewById(R.id.activity_topic_detail_vp_faces)).getChildAt(0),
                face -> face.getTag() != null && face.getTag().toString().equals("0") && face.hasOnClickListeners()).performClick();
        assertEquals("[face001]好看", input.getText().toString());
        tap(detail.findViewById(R.id.activity_topic_detail_tv_send));
        // After sending, the new comment sits at index 0, the header count rises by one and the
        // input is cleared.
        waitUntil("the comment sent", () -> detail.getCommentListDatas().size() == 3);
        assertEquals("[face001]好看", detail.getCommentListDatas().get(0).getReviewContent());
        assertEquals("评论 2", comments.getText().toString());
        assertEquals("", input.getText().toString());

        tap(detail.findViewById(R.id.headview_topic_detail_like));
        // The like grid grows from one to two, and the newest liker is expected at index 0 with id
        // 1.
        waitUntil("liked", () -> likes.getAdapter().getCount() == 2);
        assertEquals(1, ((com.evdazo.f3.ec607713.android.module.circle.TopicLikeListModule.DataBean.PageInfoBean)
                likes.getAdapter().getItem(0)).getId());
        // a second tap in the same visit sends nothing (the like call toggles)
        tap(detail.findViewById(R.id.headview_topic_detail_like));
        // Nothing is expected to change here, so the test waits for outstanding requests rather
        // than for a condition, then checks the count is still two.
        waitForRequests();
        assertEquals(2, likes.getAdapter().getCount());

        // reward: the pay stand-in answers unpaid
        tap(detail.findViewById(R.id.headview_topic_detail_reward));
        // Each dialog is read through latestDialog right after the tap that opens it; the
        // payment-type dialog must be a different dialog that is showing.
        Dialog reward = latestDialog();
        tap(reward.findViewById(R.id.dialog_reward_tv_pay));
        Dialog payType = latestDialog();
        assertTrue(payType != reward && payType.isShowing());
        tap(payType.findViewById(R.id.rl_alipay));
        waitUntil("the pay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid answer leaves the reward count at zero.
        assertEquals("打赏 0", ((TextView) detail.findViewById(R.id.headview_topic_detail_ward_count)).getText().toString());

        // a custom amount typed and then deleted is not paid
        tap(detail.findViewById(R.id.headview_topic_detail_reward));
        Dialog custom = latestDialog();
        // The change-state control switches the dialog to its custom amount field; typing 5 and
        // then clearing it leaves no amount, so pay must open no new dialog.
        tap(custom.findViewById(R.id.dialog_reward_tv_change_state));
        TextView amount = custom.findViewById(R.id.dialog_reward_et_define);
        amount.setText("5");
        amount.setText("");
        tap(custom.findViewById(R.id.dialog_reward_tv_pay));
        assertTrue(custom == latestDialog());
    }

    @Test
    public void anAdminSticksMakesEssenceAndDeletesFromTheMoreMenu() {
        loginOnScreen("13800000002", "abc123");
        ListView list = circleTopics(startMain());
        // topic 4 is another user's, in a circle this user does not run: no more menu
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.item_more_iv).getVisibility());

        tap(row(list, 2).findViewById(R.id.item_more_iv));
        Dialog more = latestDialog();
        assertEquals("置顶", ((TextView) more.findViewById(R.id.tv_stick)).getText().toString());
        // Sticking moves topic 2 to index 0 with isTop 1, and the menu label flips to the unstick
        // text on the next open.
        tap(more.findViewById(R.id.tv_stick));
        waitUntil("stuck first", () -> topics(list).get(0).getId() == 2);
        assertEquals(1, topics(list).get(0).getIsTop());

        tap(row(list, 2).findViewById(R.id.item_more_iv));
        more = latestDialog();
        assertEquals("取消置顶", ((TextView) more.findViewById(R.id.tv_stick)).getText().toString());
        tap(more.findViewById(R.id.tv_essence));
        // Essence sets isBest to 1 on index 0, which is still topic 2 because it stays stuck.
        waitUntil("essence", () -> topics(list).get(0).getIsBest() == 1);

        // before lets the deletion be checked as exactly one fewer topic, with no remaining topic
        // having id 5.
        int before = topics(list).size();
        tap(row(list, 5).findViewById(R.id.item_more_iv));
        tap(latestDialog().findViewById(R.id.tv_delete));
        waitUntil("deleted", () -> topics(list).size() == before - 1);
        for (TopicModule t : topics(list)) {
            assertTrue(t.getId() != 5);
        }

        // the oldest topic, stuck and then unstuck, goes back to the end of the list
        int oldest = topics(list).get(topics(list).size() - 1).getId();
        tap(row(list, oldest).findViewById(R.id.item_more_iv));
        tap(latestDialog().findViewById(R.id.tv_stick));
        waitUntil("the oldest stuck first", () -> topics(list).get(0).getId() == oldest);
        tap(row(list, oldest).findViewById(R.id.item_more_iv));
        tap(latestDialog().findViewById(R.id.tv_stick));
        waitUntil("unstuck", () -> topics(list).get(0).getId() != oldest);
        assertEquals(oldest, topics(list).get(topics(list).size() - 1).getId());
    }

    @Test
    public void aVoiceTopicPlaysAndStopsOnASecondTap() {
        loginOnScreen("13800000001", "123456");
        MainActivity main = startMain();
        tap(row(circleTopics(main), 3).findViewById(R.id.topic_root_ll));
        TopicDetailActivity detail = next(main, TopicDetailActivity.class);
        View voice = detail.findViewById(R.id.voice_view);
        assertEquals(View.VISIBLE, voice.getVisibility());
        // The time label shows 0'12" for topic 3, matching the 12000 ms duration registered for
        // its audio below.
        assertEquals("0'12\"", ((TextView) detail.findViewById(R.id.tv_voice_time)).getText().toString());
        // the host's part: the player knows the voice's data source
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/audio/topic3.wav"), new ShadowMediaPlayer.MediaInfo(12000, 0));
        tap(voice);
        // RecordPlayer.sPlayer is a static player; the second tap's stop is asserted right after
        // tap's looper idle, with no wait.
        waitUntil("playing", () -> RecordPlayer.sPlayer.isPlaying());
        tap(voice);
        assertFalse(RecordPlayer.sPlayer.isPlaying());
    }

    @Test
    public void theSourceRowOpensTheTopicsCircle() {
        // This test does not log in, so the source row must appear and work for a logged-out user.
        MainActivity main = startMain();
        tap(row(circleTopics(main), 2).findViewById(R.id.topic_root_ll));
        TopicDetailActivity detail = next(main, TopicDetailActivity.class);
        View source = detail.findViewById(R.id.rl_topic_source);
        waitUntil("the source row", () -> source.getVisibility() == View.VISIBLE);
        tap(source);
        // The tap is expected to add a fragment tagged "tags_down" to the detail activity's
        // support fragment manager.
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("tags_down").isAdded());
    }
}
