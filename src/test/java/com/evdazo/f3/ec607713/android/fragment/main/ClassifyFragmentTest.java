/*
 * Robolectric tests of the categories tab. startMain binds the player and download services before
 * building MainActivity, and tap clicks a view and then drains the main looper. page renders a
 * built pager page as one string: its sub-type buttons, with the checked one marked "*", then ":"
 * and the book names of its grid. This lets one assertion cover a whole page, while pageView
 * returns the page's view itself. The first test walks tabs, types, a book, the home "更多" links
 * and an offline restart. The second grows the first type past one page of 1000 books and checks
 * that a scroll to the end loads the rest.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicDetailModule;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;


public class ClassifyFragmentTest extends JobSupport {

    /** Binding the player and download services is the host's part: Robolectric hands their binders. */
    static MainActivity startMain() {
        bindService(PlayerService.class);
        bindService(DownService.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(View view) {
        view.performClick();
        // The work the click posts to the main looper runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the tab at that position: its sub-type buttons (the checked one starred) and its books. */
    static String page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages are matched on the position recorded in each BaseViewHolder tag, because the
            // pager's child order is not its adapter order.
            if (((BaseViewHolder<?>) page.getTag()).mPosition != position) {
                continue;
            }
            RadioGroup types = (RadioGroup) page.findViewById(R.id.page_classift_rg);
            StringBuilder b = new StringBuilder();
            for (int j = 0; j < types.getChildCount(); j++) {
                RadioButton type = (RadioButton) types.getChildAt(j);
                // Worked example: with the first button checked, the types render as "童话* 寓言 古诗 成语
                // ". The ':' and each " name" then give "童话* 寓言 古诗 成语 : 小猪佩奇的故事 安徒生童话 格林童话".
                b.append(type.getText()).append(types.getCheckedRadioButtonId() == type.getId() ? "*" : "").append(' ');
            }
            GridView books = (GridView) page.findViewById(R.id.page_classift_gv);
            b.append(':');
            for (int j = 0; j < books.getAdapter().getCount(); j++) {
                b.append(' ').append(((ClassifyTopicDetailModule.DataBean.PageInfoBean) books.getAdapter().getItem(j)).getName());
            }
            return b.toString();
        }
        // A page the pager has not built yet yields "not built" rather than an error, so waitUntil
        // on page(...) keeps polling.
        return "not built";
    }

    static View pageView(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((BaseViewHolder<?>) pager.getChildAt(i).getTag()).mPosition == position) {
                return pager.getChildAt(i);
            }
        }
        // Unlike page, this throws, because callers need the view itself.
        throw new AssertionError("page " + position + " not built");
    }

    @Test
    public void categoriesListTopicsTypesAndBooksOpenABookAndComeFromTheHomeMoreLinks() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.fragment_main_title_rl_classify));
        ViewPager pager = (ViewPager) main.findViewById(R.id.fragment_classify_vp);
        // Waiting on the last book's name makes sure the first type's grid has loaded, not just
        // the tab titles.
        waitUntil("the topic tabs and the books of the first type",
                () -> pager.getAdapter().getCount() == 3 && page(pager, 0).endsWith("格林童话"));
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("儿童故事", pager.getAdapter().getPageTitle(1));
        assertEquals("国学经典", pager.getAdapter().getPageTitle(2));
        assertEquals("童话* 寓言 古诗 成语 : 小猪佩奇的故事 安徒生童话 格林童话", page(pager, 0));

        // Another type shows its books; a book opens its detail.
        View all = pageView(pager, 0);
        // Child 1 of the radio group is the second type, 寓言. Checking it reloads the grid of the
        // same page.
        tap(((RadioGroup) all.findViewById(R.id.page_classift_rg)).getChildAt(1));
        waitUntil("the fables", () -> page(pager, 0).equals("童话 寓言* 古诗 成语 : 伊索寓言"));
        tap(((GridView) all.findViewById(R.id.page_classift_gv)).getChildAt(0));
        // The detail fragment carries the book id in its arguments, and the only fable here has id
        // 3.
        assertEquals(3, main.getSupportFragmentManager().findFragmentByTag("tags_book_detail").getArguments().getInt("id"));
        // Back removes the detail so the categories pager is on screen again.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // A topic tab lists only its types.
        pager.setCurrentItem(2);
        waitUntil("the classics", () -> page(pager, 2).equals("古诗* 成语 : 唐诗三百首"));

        // "更多" of a home type selects it under 全部; of a home topic, selects its tab.
        tap(main.findViewById(R.id.fragment_main_title_rl_home));
        ListView homeCategories = (ListView) main.findViewById(R.id.main_home_lv);
        // The home list has four category rows. Row 0 leads to the 童话 type, and row 3's arrow
        // leads to tab 2.
        waitUntil("the home categories", () -> homeCategories.getChildCount() == 4);
        tap(homeCategories.getChildAt(0).findViewById(R.id.main_classify_item_more));
        // Position 1 of the main content pager is the categories tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.fragment_main_content_vp)).getCurrentItem());
        waitUntil("童话 under 全部", () -> pager.getCurrentItem() == 0 && page(pager, 0).startsWith("童话* 寓言 "));
        tap(main.findViewById(R.id.fragment_main_title_rl_home));
        tap(homeCategories.getChildAt(3).findViewById(R.id.main_headview_item_right_arrow));
        assertEquals(2, pager.getCurrentItem());

        // Without the server a new start shows the kept topics, types and books.
        server.stop();
        MainActivity offline = startMain();
        tap(offline.findViewById(R.id.fragment_main_title_rl_classify));
        ViewPager kept = (ViewPager) offline.findViewById(R.id.fragment_classify_vp);
        // No wait is used here: the kept data must be in place as soon as the tab opens.
        assertEquals(3, kept.getAdapter().getCount());
        assertEquals("童话* 寓言 古诗 成语 : 小猪佩奇的故事 安徒生童话 格林童话", page(kept, 0));
    }

    @Test
    public void aFlingToTheEndOfATypeLoadsItsNextPage() {
        // 童话 holds more books than one page (1000): 3 seeded and 998 more
        List<com.alibaba.fastjson.JSONObject> books = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "books");
        for (int i = 1; i <= 998; i++) {
            // Each copy clones the store's first book and keeps its type, changing only id, order
            // number and name. Worked numbers: 3 seeded books plus 998 copies make 1001. A page of
            // 1000 therefore leaves one book, 童话998 with the highest order number 10_998, for the
            // second page.
            com.alibaba.fastjson.JSONObject book = (com.alibaba.fastjson.JSONObject) books.get(0).clone();
            book.put("id", 10_000 + i);
            book.put("orderNo", 10_000 + i);
            book.put("name", "童话" + i);
            books.add(book);
        }
        MainActivity main = startMain();
        tap(main.findViewById(R.id.fragment_main_title_rl_classify));
        ViewPager pager = (ViewPager) main.findViewById(R.id.fragment_classify_vp);
        waitUntil("the first type's first page", () -> pager.getChildCount() > 0
                && ((GridView) pageView(pager, 0).findViewById(R.id.page_classift_gv)).getAdapter().getCount() == 1000);
        GridView grid = (GridView) pageView(pager, 0).findViewById(R.id.page_classift_gv);
        // Selecting the last of the 1000 items and laying the grid out at 480x800 moves its
        // visible range to the end before the scroll listener is told anything.
        grid.setSelection(999);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(grid, "mOnScrollListener"))
                .onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The count goes from 1000 to 1001: the one book left over for the second page.
        waitUntil("the second page", () -> grid.getAdapter().getCount() == 1001);
        assertEquals("童话998", ((ClassifyTopicDetailModule.DataBean.PageInfoBean) grid.getAdapter().getItem(1000)).getName());
    }
}
