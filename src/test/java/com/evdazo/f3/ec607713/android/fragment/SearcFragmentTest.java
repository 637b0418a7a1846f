/*
 * Drives the search page of MainActivity from the title's search button through hot words,
 * recommendations, typed searches, the stored history and cancel. The static helpers start
 * MainActivity with its services bound, click and then idle the main looper, join a flow's word
 * texts, pick a results tab's list from the pager and find a fragment by tag. One long test keeps
 * the steps in order, since each step relies on the history and the fragment stack the one before
 * left.
 */
package com.evdazo.f3.ec607713.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.search.SearchDH;

import org.junit.Test;
import org.robolectric.Robolectric;


public class SearcFragmentTest extends JobSupport {

    /** Binding the player and download services is the host's part: Robolectric hands their binders. */
    static MainActivity startMain() {
        bindService(PlayerService.class);
        bindService(DownService.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(View view) {
        // Idling after the click runs posted work, such as fragment changes, before the next
        // assert.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String words(ViewGroup flow) {
        // Joins the children's texts with single spaces in display order, so a flow compares as
        // one string.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            b.append(((TextView) flow.getChildAt(i)).getText()).append(' ');
        }
        return b.toString().trim();
    }

    static ListView results(ViewPager pager, int tab) {
        // The pager's children are the tab pages in order, 0 for books and 1 for circles, each
        // holding its list under the same id.
        return (ListView) pager.getChildAt(tab).findViewById(R.id.listview);
    }

    static Fragment top(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void searchShowsHotWordsAndRecommendationsFindsBooksAndCirclesKeepsAndClearsHistory() {
        MainActivity main = startMain();
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.fragment_main_title_search));
        View root = top(main, "tags_search").getView();
        ViewGroup hot = (ViewGroup) root.findViewById(R.id.fragment_search_hot);
        ViewGroup history = (ViewGroup) root.findViewById(R.id.fragment_search_history);
        View historyBlock = root.findViewById(R.id.fragment_search_ll_history);
        GridView recommended = (GridView) root.findViewById(R.id.fragment_search_gv);
        // The grid's head takes a row of three cells.
        waitUntil("hot words and recommendations", () -> hot.getChildCount() == 5 && recommended.getAdapter().getCount() == 3 + 6);
        assertEquals("佩奇 童话 唐诗 寓言 成语", words(hot));
        assertEquals(View.GONE, historyBlock.getVisibility());

        // Typing searches books and circles.
        EditText word = (EditText) root.findViewById(R.id.search_view_et);
        ViewPager pager = (ViewPager) root.findViewById(R.id.fragment_search_vp);
        // Setting the text alone starts the search; the search key is not needed for results.
        word.setText("故事");
        waitUntil("results", () -> results(pager, 0).getCount() == 2 && results(pager, 1).getCount() == 1);
        assertEquals(View.GONE, recommended.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_search_result).getVisibility());

        // The search key keeps the word; an empty word is not kept.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The history block appears once it holds a word.
        assertEquals(View.VISIBLE, historyBlock.getVisibility());
        assertEquals("故事", words(history));

        // A circle found opens its page and is kept in the history, newest first.
        ListView circles = results(pager, 1);
        // Opening the circle pushes the down fragment with the circle's name and puts that name
        // before the word in the history.
        circles.performItemClick(circles.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("睡前故事会", top(main, "tags_down").getArguments().getString("circleName"));
        assertEquals("睡前故事会 故事", words(history));
        // Back returns to the search page for the next step.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // A word that finds nothing says so on both tabs.
        word.setText("恐龙");
        // The books tab's empty text contains the word; the circles tab's message is checked in
        // full below.
        waitUntil("no results", () -> results(pager, 0).getCount() == 0
                && ((TextView) pager.getChildAt(0).findViewById(R.id.empty_seach_content)).getText().toString().contains("恐龙"));
        assertEquals("没有找到与“恐龙”相关的圈子", ((TextView) pager.getChildAt(1).findViewById(R.id.empty_seach_content)).getText().toString());

        // Clearing the word brings back the recommendations; the empty word is refused.
        tap(root.findViewById(R.id.search_view_iv_close));
        assertEquals("", word.getText().toString());
        assertEquals(View.VISIBLE, recommended.getVisibility());
        // With the box empty the search key adds nothing to the history.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("睡前故事会 故事", words(history));

        // A hot word is searched; a book found opens its detail.
        tap(hot.getChildAt(2));
        assertEquals("唐诗", word.getText().toString());
        waitUntil("the poems", () -> results(pager, 0).getCount() == 1);
        ListView books = results(pager, 0);
        books.performItemClick(books.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The book opens the detail fragment with id 4 in its arguments, and its name goes first
        // in the history.
        assertEquals(4, top(main, "tags_book_detail").getArguments().getInt("id"));
        assertEquals("唐诗三百首 睡前故事会 故事", words(history));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Clearing the history empties it on screen and in the store.
        tap(root.findViewById(R.id.fragment_search_clear_history));
        assertEquals(View.GONE, historyBlock.getVisibility());
        assertEquals(0, history.getChildCount());
        // A fresh SearchDH read shows the store was emptied, not only the views.
        assertTrue(new SearchDH(app()).getDataFromDB().isEmpty());

        // A recommendation opens its book (the head row counts three cells); Cancel leaves the search.
        tap(root.findViewById(R.id.search_view_iv_close));
        // Position 3 + 1 is the second recommended book, after the head's three cells.
        recommended.performItemClick(recommended.getChildAt(3 + 1), 3 + 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, top(main, "tags_book_detail").getArguments().getInt("id"));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(root.findViewById(R.id.search_title_cancle));
        // Cancel removes the search fragment, so looking it up by tag gives null.
        assertEquals(null, top(main, "tags_search"));
    }
}
