/*
 * Robolectric tests of the home tab. Before each test the kept ads, love books, categories and
 * book lists are deleted from the default Realm; each test then starts MainActivity with its two
 * services bound. loveRow joins the names shown in the love row, each followed by "|", and
 * openedBookId reads the id argument of the open book detail fragment. The first test checks the
 * page, the "换一批" paging, book and ad taps, and an offline restart. The other two check paging
 * from kept books with no network: one after an online start, one from seven books saved directly.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.AppWebActivity;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.adapter.HomeListAdapter;
import com.evdazo.f3.ec607713.android.customview.MyAdGallery;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.presenter.HomeP;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.db.realm.HomeCategoryDataBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmBookListBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeAdsBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;

public class HomeFragmentTest extends JobSupport {

    /** Binding the player and download services is the host's part: Robolectric hands their binders. */
    static MainActivity startMain() {
        bindService(PlayerService.class);
        bindService(DownService.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The Realm stand-in lives as long as the process: each test starts with nothing kept for home. */
    @Before
    public void forgetKeptHome() {
        // The four deletes run in one transaction, because Realm writes need one, and are
        // committed together.
        Realm realm = RelamManager.createDefaultRelam();
        realm.beginTransaction();
        for (Class<? extends RealmObject> kept : Arrays.asList(RealmHomeAdsBean.class, RealmHomeLoveBean.class,
                HomeCategoryDataBean.class, RealmBookListBean.class)) {
            realm.delete(kept);
        }
        realm.commitTransaction();
    }

    static String loveRow(MainActivity main) {
        ViewGroup row = (ViewGroup) main.findViewById(R.id.home_love_listen);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Every name is followed by "|", so "小猪佩奇的故事|安徒生童话|伊索寓言|" splits into three parts.
            // That is why the waits below compare the split length with 3.
            names.append(((TextView) row.getChildAt(i).findViewById(R.id.civ_father_love_tv)).getText()).append('|');
        }
        return names.toString();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int openedBookId(MainActivity main) {
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("tags_book_detail");
        // With no detail open the lookup gives null, so the assertion fails with its message
        // instead of a NullPointerException on the next line.
        assertNotNull("book detail opened", detail);
        return detail.getArguments().getInt("id");
    }

    @Test
    public void homeShowsAdsCategoriesAndBooksOpensThemAndKeepsThemForAnOfflineStart() {
        MainActivity main = startMain();
        MyAdGallery ads = (MyAdGallery) main.findViewById(R.id.home_ads_grllery);
        ListView categories = (ListView) main.findViewById(R.id.main_home_lv);
        ListView more = (ListView) main.findViewById(R.id.lv_home_fragment);
        // The more list's 1 + 3 counts its header plus three rows, as HeaderViewListAdapter
        // includes the header in getCount.
        waitUntil("the home page", () -> ads.getAdapter() != null && categories.getChildCount() == 4
                && more.getAdapter().getCount() == 1 + 3 && loveRow(main).split("\\|").length == 3);
        assertEquals("小猪佩奇的故事|安徒生童话|伊索寓言|", loveRow(main));

        // "换一批" pages by three and starts again after the last page.
        View replace = main.findViewById(R.id.main_home_headview_replace);
        tap(replace);
        waitUntil("the second batch", () -> loveRow(main).startsWith("唐诗三百首"));
        assertEquals("唐诗三百首|成语故事100则|格林童话|", loveRow(main));
        tap(replace);
        waitUntil("the first batch again", () -> loveRow(main).startsWith("小猪佩奇的故事"));

        // A book of the love row, of a category and of the more list opens its detail; Back closes it.
        tap(((ViewGroup) main.findViewById(R.id.home_love_listen)).getChildAt(1));
        assertEquals(2, openedBookId(main));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tags_book_detail"));
        View fables = categories.getChildAt(1);
        assertEquals("寓言", ((TextView) fables.findViewById(R.id.main_headview_item_classifyname)).getText().toString());
        // The first book of the 寓言 row opens id 3.
        tap(fables.findViewById(R.id.main_home_item_book1));
        assertEquals(3, openedBookId(main));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the more list (after the head) holds its third and fourth books.
        View pair = more.getAdapter().getView(2, null, more);
        tap(pair.findViewById(R.id.rl_book_container2));
        // The expected id comes from index 3 of the wrapped adapter's data list, the second book
        // of that row, rather than being written out.
        assertEquals(((RealmHomeLoveBean) ((HomeListAdapter) ((HeaderViewListAdapter) more.getAdapter())
                .getWrappedAdapter()).getDataList().get(3)).getId(), openedBookId(main));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // An ad with a link opens its page.
        ads.performItemClick(ads.getSelectedView(), 1, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "/share.jsp?bookId=4", web.getStringExtra("url"));
        assertEquals("唐诗三百首", web.getStringExtra("title"));

        // "更多" of a category goes to the categories tab.
        tap(fables.findViewById(R.id.main_classify_item_more));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.fragment_main_content_vp)).getCurrentItem());

        // Without the server the next start shows what was kept.
        server.stop();
        MainActivity offline = startMain();
        // Idling lets the kept data reach the views before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((MyAdGallery) offline.findViewById(R.id.home_ads_grllery)).getAdapter());
        assertEquals(4, ((ListView) offline.findViewById(R.id.main_home_lv)).getAdapter().getCount());
        assertEquals(1 + 3, ((ListView) offline.findViewById(R.id.lv_home_fragment)).getAdapter().getCount());
        assertEquals("小猪佩奇的故事|安徒生童话|伊索寓言|", loveRow(offline));
    }

    /** After a first start filled the love row from the network, 换一批 offline pages what was kept. */
    @Test
    public void offlineAfterAFirstOnlineStartTheReplaceButtonShowsTheKeptBooks() {
        MainActivity main = startMain();
        waitUntil("the love row", () -> loveRow(main).split("\\|").length == 3);
        server.stop();
        // Clearing the active network info makes the app see no connection at all, not only a
        // server that does not answer.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(main.findViewById(R.id.main_home_headview_replace));
        assertEquals("小猪佩奇的故事|安徒生童话|伊索寓言|", loveRow(main));
    }

    @Test
    public void offlineTheReplaceButtonPagesTheKeptBooksByThreeAndWrapsAround() {
        List<RealmHomeLoveBean> kept = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            RealmHomeLoveBean book = new RealmHomeLoveBean();
            book.setId(i);
            book.setName("书" + i);
            book.setUrl(server.url() + "/img/book" + i + ".png");
            kept.add(book);
        }
        // The seven books are kept through the presenter before any start; with server and network
        // then gone, the page can only show these.
        new HomeP().saveHomeLove(kept, true);
        server.stop();
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MainActivity main = startMain();
        shadowOf(Looper.getMainLooper()).idle();
        View replace = main.findViewById(R.id.main_home_headview_replace);
        // Worked paging: seven books in threes give 1–3, then 4–6, then 7 alone, and the fourth
        // tap wraps back to 1–3.
        assertEquals("书1|书2|书3|", loveRow(main));
        tap(replace);
        assertEquals("书4|书5|书6|", loveRow(main));
        tap(replace);
        assertEquals("书7|", loveRow(main));
        tap(replace);
        assertEquals("书1|书2|书3|", loveRow(main));
    }
}
