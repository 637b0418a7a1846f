package com.evdazo.f3.ec607713.android.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.LoginActivity;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Circles: the topic tabs, a tab's circles, a circle's detail with its topic tabs, follow and unfollow. */
public class CircleFragmentTest extends JobSupport {

    private static void login(String phone, String pwd) {
        // the app keeps its preferences in static fields, which outlive a test: point them at
        // this test's app (as its own constructor does) and start logged out
        new PreferencesManager(app());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("login", () -> PreferencesManager.getUserId() > 0);
    }

    /** The host's part: the services MainActivity binds hand out their binders. */
    private static MainActivity startMain() {
        bind(PlayerService.class, Robolectric.setupService(PlayerService.class).onBind(null));
        bind(DownService.class, Robolectric.setupService(DownService.class).onBind(null));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void bind(Class<?> service, IBinder binder) {
        shadowOf(RuntimeEnvironmentApp.get()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app(), service), new ComponentName(app(), service), binder);
    }

    private static final class RuntimeEnvironmentApp {
        static android.app.Application get() {
            return (android.app.Application) app();
        }
    }

    /** Opens the circle tab, then the circle list of the given topic tab, and taps its first circle. */
    private static CircleDetailFragment openFirstCircle(MainActivity main, int tab) {
        main.findViewById(R.id.fragment_main_title_rl_circle).performClick();
        ViewPager tabs = main.findViewById(R.id.fragment_circle_vp);
        waitUntil("the circle topics", () -> tabs.getAdapter().getCount() == 3);
        assertEquals("推荐", tabs.getAdapter().getPageTitle(0));
        assertEquals("亲子", tabs.getAdapter().getPageTitle(1));
        assertEquals("读书", tabs.getAdapter().getPageTitle(2));
        tabs.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((BaseViewHolder<?>) tabs.getChildAt(i).getTag()).mPosition == tab) {
                page = tabs.getChildAt(i);
            }
        }
        ListView circles = page.findViewById(R.id.listview);
        waitUntil("the circles", () -> circles.getAdapter().getCount() == 2);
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
        login("13800000001", "123456");
        MainActivity main = startMain();
        CircleDetailFragment detail = openFirstCircle(main, 1);
        View root = detail.getView();
        waitUntil("the circle's detail", () -> text(root, R.id.headview_circle_detail_name).equals("宝宝成长圈"));
        assertEquals("已关注", text(root, R.id.headview_circle_detail_follow));
        String followed = text(root, R.id.headview_circle_detail_followcount);

        // its topics: hot, latest (neither stuck nor essence), essence
        ViewPager topicTabs = root.findViewById(R.id.fragment_circle_detail_vp);
        assertEquals(3, topicTabs.getAdapter().getCount());

        root.findViewById(R.id.headview_circle_detail_follow).performClick();
        waitUntil("unfollowed", () -> text(root, R.id.headview_circle_detail_follow).equals("+ 关注"));
        String unfollowed = text(root, R.id.headview_circle_detail_followcount);
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.headview_circle_detail_follow).performClick();
        waitUntil("followed again", () -> text(root, R.id.headview_circle_detail_follow).equals("已关注"));
        assertEquals(followed, text(root, R.id.headview_circle_detail_followcount));
        assertEquals("关注 2", followed);
        assertEquals("关注 1", unfollowed);
    }

    @Test
    public void followingWithoutLoginOpensTheLogin() {
        new PreferencesManager(app()); // this test's preferences: logged out (the statics outlive a test)
        MainActivity main = startMain();
        CircleDetailFragment detail = openFirstCircle(main, 1);
        View root = detail.getView();
        waitUntil("the circle's detail", () -> text(root, R.id.headview_circle_detail_name).length() > 0);
        assertEquals("+ 关注", text(root, R.id.headview_circle_detail_follow));
        root.findViewById(R.id.headview_circle_detail_follow).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("+ 关注", text(root, R.id.headview_circle_detail_follow));
    }
}
