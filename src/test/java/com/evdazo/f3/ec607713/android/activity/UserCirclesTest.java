/*
 * Robolectric tests of the user's own topics, the circles they follow, and sharing a book into a
 * circle, checked on screen and against the server's replies. Screen login, tapping a view,
 * reading a topic list and finding a list come from TopicDetailActivityTest. The private post
 * helper sends a form as the logged-in user so the tests can read back server state. After each
 * test the main looper is idled, so clicks posted during the test have run before it ends.
 */
package com.evdazo.f3.ec607713.android.activity;

import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.findList;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.loginOnScreen;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.tap;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.topics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The user's own topics, the circles followed (unfollow, open one), a book shared into a circle. */
public class UserCirclesTest extends JobSupport {

    @After
    public void letTheClicksSettle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the form with the stored userId and adds the rest of form as name/value pairs taken
     * two at a time; an odd count throws ArrayIndexOutOfBoundsException. The stored session goes
     * in the Cookie header so the server sees the same user. The call runs synchronously on the
     * test thread, and its body is parsed as a JSON object.
     */
    private JSONObject post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder().add("userId", "" + PreferencesManager.getUserId());
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        return JSON.parseObject(new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(body.build())
                .header("Cookie", PreferencesManager.getSession()).build()).execute().body().string());
    }

    @Test
    public void myTopicsThenMyCirclesOneUnfollowedOneOpened() throws Exception {
        loginOnScreen("13800000001", "123456");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(personal.findViewById(R.id.personal_my_topics));
        UserTopicActivity mine = next(personal, UserTopicActivity.class);
        ListView topicList = mine.findViewById(R.id.activity_uset_topic_lv);
        // topics is null until the list is loaded, so the null check comes first; the topics
        // arrive in id order 4, then 2.
        waitUntil("my topics", () -> topics(topicList) != null && topics(topicList).size() == 2);
        assertEquals(4, topics(topicList).get(0).getId());
        assertEquals(2, topics(topicList).get(1).getId());

        tap(personal.findViewById(R.id.personal_my_circle));
        // My circles is started for a result, so the test builds CollectCircleActivity itself from
        // that request's intent.
        ShadowActivity.IntentForResult forResult = shadowOf(personal).getNextStartedActivityForResult();
        CollectCircleActivity circles = Robolectric.buildActivity(CollectCircleActivity.class, forResult.intent).setup().get();
        ListView list = circles.findViewById(R.id.listview);
        waitUntil("my circles", () -> list.getAdapter().getCount() == 3);
        // Idling lets the list lay out its rows, which the getChildAt calls below need.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("国学小课堂", ((CollectCircle) list.getAdapter().getItem(0)).getName());

        // a long press asks, then unfollows
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        tap(latestDialog().findViewById(R.id.dialog_tv_cancle_collect));
        waitUntil("unfollowed", () -> list.getAdapter().getCount() == 2);
        assertEquals("宝宝成长圈", ((CollectCircle) list.getAdapter().getItem(0)).getName());
        // The server now reports circle 3 as not followed.
        assertEquals(0, post("/circleInfoClient/nl/getCircleInfoById", "id", "3").getJSONObject("data")
                .getIntValue("isAttentionCircle"));

        // a tap opens the circle's detail over the list
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The circle's detail is added as a fragment tagged "tags_down" on top of the list.
        assertNotNull(circles.getSupportFragmentManager().findFragmentByTag("tags_down"));
        waitUntil("the circle's detail", () -> ((TextView) circles.findViewById(R.id.headview_circle_detail_name))
                .getText().toString().equals("宝宝成长圈"));
    }

    @Test
    public void aBookSharedIntoACircleFromItsDetail() throws Exception {
        loginOnScreen("13800000001", "123456");
        BookDetailModule.DataBean.BookInfoBean book = new BookDetailModule.DataBean.BookInfoBean();
        book.setId(2);
        book.setName("安徒生童话");
        book.setIntroduce("经典童话");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("bookBean", book)).setup().get();
        tap(detail.findViewById(R.id.iv_book_detail_share));
        ViewGroup board = (ViewGroup) latestDialog().findViewById(android.R.id.content);
        ViewGroup cells = (ViewGroup) board.getChildAt(0);
        tap(cells.getChildAt(cells.getChildCount() - 1)); // the in-app cell
        ShareActivity share = next(detail, ShareActivity.class);
        ViewPager tabs = share.findViewById(R.id.activity_share_vp);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 lists the followed circles; page 0 lists every circle, four in all.
        assertEquals("已关注", tabs.getAdapter().getPageTitle(1));
        ListView all = findList(tabs.getChildAt(0));
        waitUntil("every circle", () -> all.getAdapter().getCount() == 4);
        all.performItemClick(all.getChildAt(1), 1, 1); // 睡前故事会
        CircleSendTopicActivity send = next(share, CircleSendTopicActivity.class);
        assertEquals("安徒生童话", ((TextView) send.findViewById(R.id.tv_product_title)).getText().toString());
        tap(send.findViewById(R.id.title_right_tv));
        waitUntil("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the first article in circle 2. A shared book has articleType 4, and its second
        // content entry holds the book's name.
        JSONObject posted = post("/circleArticleClient/nl/findCircleArticleMapPage", "id", "2", "circleArticleTabType", "0")
                .getJSONObject("data").getJSONArray("pageInfo").getJSONObject(0);
        assertEquals(4, posted.getIntValue("articleType"));
        assertEquals("安徒生童话", posted.getJSONArray("articleContentList").getJSONObject(1).getString("propertyValue"));
    }

    @Test
    public void aShareWithoutATypeIsRefused() {
        // finishing in onCreate, the screen is never shown
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(app(), ShareActivity.class)).create().get();
        // With no type extra, the screen finishes itself and shows a toast.
        assertTrue(share.isFinishing());
        assertEquals("非法分享", ShadowToast.getTextOfLatestToast());
    }
}
