/*
 * Tests that TopicDetailActivity, started with a MiPushMessage under "key_message" as a push would
 * start it, reads the message content as a JSON object. circleName sets the title, and articleId
 * picks the topic loaded from the server. An unknown articleId finishes the page with a toast,
 * reviewType 1 sends a broadcast with the loginsuccess action, and content that is not JSON leaves
 * the default title. Each test builds the activity through open.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PushTopicTest extends JobSupport {

    /** Opens the topic screen as the push SDK does, with the message under "key_message". */
    private static TopicDetailActivity open(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        Intent intent = new Intent(app(), TopicDetailActivity.class).putExtra("key_message", message);
        // setup() takes the activity through create, start and resume, so its views and title are
        // filled before the returned activity is asserted on.
        return Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aPushMessageOpensItsTopic() {
        TopicDetailActivity activity = open("{\"circleId\":1,\"articleId\":2,\"circleName\":\"宝宝成长圈\",\"reviewType\":0}");

        assertEquals("宝宝成长圈", ((TextView) activity.findViewById(R.id.title_tv_name)).getText().toString());
        // The topic module arrives asynchronously, so its id is waited for; 2 matches the
        // articleId in the content.
        waitUntil("the topic from the server", () -> activity.getTopicModule() != null && activity.getTopicModule().getId() == 2);
    }

    @Test
    public void aPushForATopicTheServerNoLongerHasClosesItsEmptyPage() {
        TopicDetailActivity gone = open("{\"circleId\":1,\"articleId\":999,\"circleName\":\"宝宝成长圈\",\"reviewType\":0}");
        // With articleId 999 the expected outcome is the activity finishing itself, with the
        // latest toast holding the not-found text.
        waitUntil("the page closed", gone::isFinishing);
        assertEquals("话题不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRewardPushAnnouncesItAndUnreadableContentKeepsTheDefaultTitle() {
        open("{\"circleId\":1,\"articleId\":2,\"circleName\":\"宝宝成长圈\",\"reviewType\":1}");
        // reviewType 1 is the only difference from the first test's content; every broadcast the
        // shadow application recorded is scanned for the loginsuccess action.
        assertTrue(shadowOf((Application) app()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.evdazo.f3.ec607713.android.loginsuccess".equals(i.getAction())));

        // This second activity is built separately from the first, and content "not json" must
        // leave the layout's default title untouched.
        TopicDetailActivity unreadable = open("not json");
        assertEquals("话题详情", ((TextView) unreadable.findViewById(R.id.title_tv_name)).getText().toString());
    }
}
