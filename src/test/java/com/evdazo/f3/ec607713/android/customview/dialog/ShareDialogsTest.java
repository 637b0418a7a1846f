/*
 * Opens each share dialog over the settings screen, taps a platform cell on its board and reads
 * what ShareAction.shared recorded: platform, text, link and image. After a chapter or topic share
 * the test asks the server again and waits for the share or forward count to rise by one.
 * ShareAction.shared is cleared before each test and choose reads its last entry, so each tap's
 * share is read right after the tap.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.SettingActivity;
import com.evdazo.f3.ec607713.android.module.TopicDetailModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareDialogsTest extends JobSupport {

    private Activity activity;

    @Before
    public void openScreen() {
        // Clearing the list keeps shares from earlier tests out of choose's result.
        ShareAction.shared.clear();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps the share board's cell for the platform (the board lists WEIXIN, WEIXIN_CIRCLE, QQ). */
    private static ShareAction choose(int cell) {
        // The board is the first child of the dialog's content view, and its children are the
        // platform cells in the listed order.
        ViewGroup board = (ViewGroup) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        board.getChildAt(cell).performClick();
        return ShareAction.shared.get(ShareAction.shared.size() - 1);
    }

    @Test
    public void chapterShareHandsTheChapterToThePlatformAndReportsIt() throws Exception {
        // The server's chapter page is parsed into BookDetailChapterModule to get the bean the
        // dialog takes; the second row (index 1) is shared.
        BookDetailChapterModule chapters = JSON.parseObject(serverPost("/bookChapterClient/nl/findBookChapterMapPage",
                "bookId", "1", "pageNumber", "1", "pageSize", "20").toJSONString(), BookDetailChapterModule.class);
        BookDetailChapterModule.DataBean.PageInfoBean chapter = chapters.getData().getPageInfo().get(1);
        // The count is read before sharing so the wait can compare against it.
        int before = chapterShares();

        new ChapterShareDialog(activity).show(chapter);
        ShareAction shared = choose(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals(chapter.getName(), shared.text);
        assertEquals(chapter.getShareUrl(), shared.targetUrl);
        assertEquals(chapter.getBookImgUrl(), shared.media.source);

        waitUntil("the share report", () -> chapterShares() == before + 1);
    }

    private int chapterShares() {
        try {
            // Reads the second chapter's shareCount from a fresh request; a checked exception
            // becomes an AssertionError so the method can run inside waitUntil's lambda.
            return serverPost("/bookChapterClient/nl/findBookChapterMapPage", "bookId", "1", "pageNumber", "1", "pageSize", "20")
                    .getJSONObject("data").getJSONArray("pageInfo").getJSONObject(1).getIntValue("shareCount");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void appShareFromSettingsCarriesTheDownloadPage() {
        activity.findViewById(R.id.rl_setting_share).performClick();
        ShareAction shared = choose(1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.platform);
        assertEquals("http://download.example/d/607713", shared.targetUrl);
        assertEquals(R.mipmap.ic_launcher, shared.media.source);
    }

    @Test
    public void topicShareTakesItsContentByTypeAndReportsTheShare() throws Exception {
        login("13800000001", "123456");
        TopicModule topic = JSON.parseObject(serverPost("/circleArticleClient/nl/getCircleArticleById", "id", "1")
                .toJSONString(), TopicDetailModule.class).getData();
        int forwards = serverPost("/circleArticleClient/nl/getCircleArticleCountInfoById", "id", "1")
                .getJSONObject("data").getJSONObject("circleArticleCountInfo").getIntValue("forwardCount");
        // A one-element array lets the lambda set a flag the wait can read.
        final boolean[] reported = {false};
        TopicShareDialog dialog = new TopicShareDialog(activity);
        dialog.setCallback(() -> reported[0] = true);

        dialog.showDiaolog(activity, topic, "宝宝成长圈");
        // Cell 2 is the third platform on the board.
        ShareAction shared = choose(2);
        assertEquals(SHARE_MEDIA.QQ, shared.platform);
        assertEquals(topic.getTextContent(), shared.text);
        assertEquals(topic.getShareUrl(), shared.targetUrl);
        waitUntil("the topic share report", () -> reported[0]);
        // The forward count read before sharing has risen by one after the report.
        assertEquals(forwards + 1, serverPost("/circleArticleClient/nl/getCircleArticleCountInfoById", "id", "1")
                .getJSONObject("data").getJSONObject("circleArticleCountInfo").getIntValue("forwardCount"));

        // A text topic with no text and no link shares the default words, the download page and the icon.
        TopicModule empty = new TopicModule();
        // Type 0 is the text branch; with no text or link set, the defaults below are shared.
        empty.setArticleType(0);
        dialog.showDiaolog(activity, empty, "宝宝成长圈");
        shared = choose(0);
        assertEquals("神秘内容等着你开启~", shared.text);
        assertEquals("http://download.example/d/app", shared.targetUrl);
        assertEquals(R.mipmap.ic_launcher, shared.media.source);
        assertTrue(shared.title.endsWith("宝宝成长圈"));
    }
}
