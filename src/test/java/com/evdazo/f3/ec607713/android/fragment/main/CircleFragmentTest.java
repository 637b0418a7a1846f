/*
 * Robolectric tests of the circle screens. openFirstCircle taps the circle title, waits for the
 * three topic tabs and switches to the second. It then clicks the first circle of that tab's list
 * and returns the detail fragment the manager holds under the "tags_down" tag. The first test logs
 * in on screen, reads the detail header, then taps follow twice to check that the follower count
 * drops by one and comes back. The second starts logged out and checks that a tap only starts the
 * login activity.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.loginOnScreen;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.startMain;
import static com.evdazo.f3.ec607713.android.activity.TopicDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.LoginActivity;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.Test;

/** Circles: the topic tabs, a tab's circles, a circle's detail with its topic tabs, follow and unfollow. */
public class CircleFragmentTest extends JobSupport {

    /** Opens the circle tab, then the circles of 亲子, and taps the first (宝宝成长圈, id 1). */
    public static CircleDetailFragment openFirstCircle(MainActivity main) {
        // Position 1 of the topic pager is the 亲子 tab. The same number both switches the pager and
        // picks its page view below.
        int tab = 1;
        tap(main.findViewById(R.id.fragment_main_title_rl_circle));
        ViewPager tabs = main.findViewById(R.id.fragment_circle_vp);
        waitUntil("the circle topics", () -> tabs.getAdapter().getCount() == 3);
        assertEquals("推荐", tabs.getAdapter().getPageTitle(0));
        assertEquals("亲子", tabs.getAdapter().getPageTitle(1));
        assertEquals("读书", tabs.getAdapter().getPageTitle(2));
        tabs.setCurrentItem(tab);
        // Idling the main looper lets the pager build the page for the new position before its
        // children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // A pager keeps several pages as children in no fixed order, so the page is found by the
        // adapter position its BaseViewHolder tag records, not by child index. If no child
        // matches, page stays null and the next findViewById throws.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((BaseViewHolder<?>) tabs.getChildAt(i).getTag()).mPosition == tab) {
                page = tabs.getChildAt(i);
            }
        }
        ListView circles = page.findViewById(R.id.listview);
        waitUntil("the circles", () -> circles.getAdapter().getCount() == 2);
        // Position 0 and id 0 select the first row. The idle that follows runs the click's work,
        // so the detail fragment is in the manager before it is looked up.
        circles.performItemClick(circles.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        CircleDetailFragment detail = (CircleDetailFragment) main.getSupportFragmentManager().findFragmentByTag("tags_down");
        assertNotNull(detail);
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void circlesOfATopicThenADetailWithItsTopicsAndFollowToggled() {
        loginOnScreen("13800000001", "123456");
        MainActivity main = startMain();
        CircleDetailFragment detail = openFirstCircle(main);
        View root = detail.getView();
        // The header fills in only after its load, so the test waits for the name before reading
        // the follow state and count.
        waitUntil("the circle's detail", () -> text(root, R.id.headview_circle_detail_name).equals("宝宝成长圈"));
        assertEquals("已关注", text(root, R.id.headview_circle_detail_follow));
        // Kept so it can be compared with the count after the unfollow and refollow round trip.
        String followed = text(root, R.id.headview_circle_detail_followcount);

        // its topics: hot, latest (neither stuck nor essence), essence
        ViewPager topicTabs = root.findViewById(R.id.fragment_circle_detail_vp);
        assertEquals(3, topicTabs.getAdapter().getCount());

        // Each follow tap flips the button text between "已关注" and "+ 关注". Waiting on the text
        // makes sure the answer arrived before the count is read.
        tap(root.findViewById(R.id.headview_circle_detail_follow));
        waitUntil("unfollowed", () -> text(root, R.id.headview_circle_detail_follow).equals("+ 关注"));
        String unfollowed = text(root, R.id.headview_circle_detail_followcount);
        tap(root.findViewById(R.id.headview_circle_detail_follow));
        waitUntil("followed again", () -> text(root, R.id.headview_circle_detail_follow).equals("已关注"));
        // Worked numbers: the count starts at "关注 2", reads "关注 1" after the unfollow, and the
        // second tap brings it back to "关注 2".
        assertEquals(followed, text(root, R.id.headview_circle_detail_followcount));
        assertEquals("关注 2", followed);
        assertEquals("关注 1", unfollowed);
    }

    @Test
    public void followingWithoutLoginOpensTheLogin() {
        new PreferencesManager(app()); // this test's preferences: logged out (the statics outlive a test)
        MainActivity main = startMain();
        CircleDetailFragment detail = openFirstCircle(main);
        View root = detail.getView();
        waitUntil("the circle's detail", () -> text(root, R.id.headview_circle_detail_name).length() > 0);
        assertEquals("+ 关注", text(root, R.id.headview_circle_detail_follow));
        tap(root.findViewById(R.id.headview_circle_detail_follow));
        // The intent the tap fired must be the login activity rather than any follow request.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Without a user no follow took place, so the button keeps its guest text.
        assertEquals("+ 关注", text(root, R.id.headview_circle_detail_follow));
    }
}
