/*
 * Tests the collections list reached from the personal centre, against the server's own collection
 * data. Extra collections are put straight into the server's list, and then the screen pages them
 * in on scroll, opens a book detail fragment on a tap and cancels a collection through a
 * long-press dialog. A user without collections gets the empty page.
 */
package com.evdazo.f3.ec607713.android.activity;

import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.tap;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.typeAndLogin;
import static com.evdazo.f3.ec607713.android.activity.UserInfoActivityTest.serverList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.dialog.CancleCollectDialog;
import com.evdazo.f3.ec607713.android.fragment.BookDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Reuses the login and tap helpers of PersonalActivityTest and the live server list of
 * UserInfoActivityTest.
 */
public class CollectListActivityTest extends JobSupport {

    /** Lays the whole list out and stops scrolling at its end, as a user's fling does. */
    static void scrollToEnd(ListView list) {
        // A height of 100 000 pixels lays out every row, so the footer is on screen. The list
        // itself is cast to a scroll listener and told the scroll has stopped, which is what asks
        // for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100_000);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Signs in through the login screen's own fields, then builds a fresh personal centre under
     * that session.
     */
    private PersonalActivity centreOf(String phone, String pwd) {
        typeAndLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, pwd);
        return Robolectric.buildActivity(PersonalActivity.class).setup().get();
    }

    @Test
    public void collectedBooksPageOnScrollOpenADetailAndCancelOnLongPress() {
        // The list is the server's own, so rows added here appear in its answers.
        List<JSONObject> collections = serverList(server, "collections");
        for (int i = 0; i < 11; i++) {
            // Ids run from 500 to 510 and book ids cycle through 2 to 6; for i = 10 that is 2 + 10
            // % 5 = 2.
            collections.add(JSONObject.parseObject("{\"id\":" + (500 + i) + ",\"userId\":1,\"bookId\":" + (2 + i % 5)
                    + ",\"collectionTime\":1714611600000}"));
        }
        PersonalActivity centre = centreOf("13800000001", "123456");
        tap(centre, R.id.personal_my_collect_rl);
        CollectListActivity list = next(centre, CollectListActivity.class);
        ListView books = list.findViewById(R.id.lv_collect_book);
        // ten books and the footer
        waitUntil("the first page", () -> books.getCount() == 11);
        scrollToEnd(books);
        // The one collection the server already held plus the 11 added gives 12: ten on the first
        // page, two on the second, plus the footer.
        waitUntil("the second page", () -> books.getCount() == 13);
        assertFalse(list.mHasMore);
        // Scrolling again with mHasMore false loads nothing, so the count stays 13.
        scrollToEnd(books);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, books.getCount());

        // a long press on the footer opens nothing
        assertFalse(books.getOnItemLongClickListener().onItemLongClick(books, null, 12, 12));
        assertTrue(books.getOnItemLongClickListener().onItemLongClick(books, null, 1, 1));
        // the dialog is drawn before it is tapped (its debounced click needs the window attached)
        shadowOf(Looper.getMainLooper()).idle();
        Dialog cancel = latestDialog();
        assertTrue(cancel instanceof CancleCollectDialog && cancel.isShowing());
        cancel.findViewById(R.id.dialog_tv_cancle_collect).performClick();
        // Cancelling removes the collection from both the screen and the server's list, leaving 11
        // rows plus the footer.
        waitUntil("the cancel", () -> books.getCount() == 12);
        assertEquals(11, collections.size());

        // Position 0 is the newest collection, so its book id reaches the fragment's arguments.
        books.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = list.getSupportFragmentManager().findFragmentById(R.id.activity_collect_content);
        assertTrue(detail instanceof BookDetailFragment);
        // the newest collection, 510, is of book 2
        assertEquals(2, detail.getArguments().getInt("id"));
    }

    @Test
    public void userWithoutCollectionsSeesTheEmptyPage() {
        PersonalActivity centre = centreOf("13800000003", "111111");
        tap(centre, R.id.personal_my_collect_rl);
        CollectListActivity list = next(centre, CollectListActivity.class);
        ListView books = list.findViewById(R.id.lv_collect_book);
        // The answer is awaited through the adapter becoming empty, and after that the empty page
        // is shown.
        waitUntil("an empty answer", () -> books.getAdapter().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_page).getVisibility());
    }
}
