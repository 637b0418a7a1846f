/*
 * Walks the book detail page inside MainActivity with the player and helpers from PlayerJobsTest.
 * It checks the title and chapters, that a guest's collect tap stores nothing, then collects,
 * uncollects and likes as a logged-in user, reverses the list and plays a chapter, and opens the
 * shop page from the cover. Counts are read from the page's text views and compared with the first
 * shown values plus one. The last part reopens the page and shows that a second like call leaves
 * the count as it was.
 */
package com.evdazo.f3.ec607713.android.fragment;

import static com.evdazo.f3.ec607713.android.player.PlayerJobsTest.click;
import static com.evdazo.f3.ec607713.android.player.PlayerJobsTest.host;
import static com.evdazo.f3.ec607713.android.player.PlayerJobsTest.loginThroughPage;
import static com.evdazo.f3.ec607713.android.player.PlayerJobsTest.openDetail;
import static com.evdazo.f3.ec607713.android.player.PlayerJobsTest.row;
import static com.evdazo.f3.ec607713.android.player.PlayerJobsTest.startMain;
import static com.evdazo.f3.ec607713.android.player.PlayerJobsTest.waitPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.BookDetailActivity;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.activity.PlayerActivity;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;

import org.junit.Test;

public class BookDetailFragmentTest extends JobSupport {

    private static String text(View root, int id) {
        // Gives a text view's text under root as a String, for comparing counts.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheBookCollectsLikesReordersAndPlaysAChapter() {
        AppAudioPlayer player = host(server.url(), true);
        MainActivity main = startMain(player);
        // Rows count from 1 for the first chapter, as row(chapters, 3) being the third chapter
        // shows.
        ListView chapters = openDetail(main, 1, 3);
        View page = main.getSupportFragmentManager().findFragmentByTag("tags_book_detail").getView();
        // Waiting for a non-empty collect count means the parseInt calls below get a number.
        waitUntil("the book's counts", () -> text(page, R.id.bookdetail_tv_favoritec).length() > 0);
        assertEquals("小猪佩奇的故事", text(page, R.id.title_tv_name));
        assertEquals("第1集 泥坑", row(chapters, 1).getName());
        assertEquals("第3集 野餐", row(chapters, 3).getName());
        String collected = text(page, R.id.bookdetail_tv_favoritec);
        String liked = text(page, R.id.bookdetail_tv_laudc);

        // A guest who taps collect is sent to log in, and nothing is collected.
        click(page.findViewById(R.id.headview_bookdeteail_collect_ll));
        assertFalse(BookDetailFDM.isCollectBook(1));
        loginThroughPage(main);

        click(page.findViewById(R.id.headview_bookdeteail_collect_ll));
        waitUntil("collected", () -> BookDetailFDM.isCollectBook(1));
        // If the page first shows 7, collecting shows 8 and uncollecting shows 7 again.
        assertEquals(String.valueOf(Integer.parseInt(collected) + 1), text(page, R.id.bookdetail_tv_favoritec));
        click(page.findViewById(R.id.headview_bookdeteail_collect_ll));
        waitUntil("uncollected", () -> !BookDetailFDM.isCollectBook(1));
        assertEquals(collected, text(page, R.id.bookdetail_tv_favoritec));

        // A like counts once; a second tap sends nothing (the collect sent after it is answered).
        click(page.findViewById(R.id.headview_bookdeteail_like_ll));
        waitUntil("liked", () -> !text(page, R.id.bookdetail_tv_laudc).equals(liked));
        // The second like tap sends nothing, so there is no reply to wait on; the collect tap
        // after it gives one, and once that lands the like count is still one above the first.
        click(page.findViewById(R.id.headview_bookdeteail_like_ll));
        click(page.findViewById(R.id.headview_bookdeteail_collect_ll));
        waitUntil("collected again", () -> BookDetailFDM.isCollectBook(1));
        assertEquals(String.valueOf(Integer.parseInt(liked) + 1), text(page, R.id.bookdetail_tv_laudc));

        // Reversed, the first row is the last chapter, and tapping it plays that chapter.
        click(page.findViewById(R.id.bookdetail_tv_filter));
        assertEquals("第3集 野餐", row(chapters, 1).getName());
        // In the reversed list position 1 is the third chapter.
        chapters.performItemClick(null, 1, 0);
        PlayerActivity pa = next(main, PlayerActivity.class);
        waitPlaying(player, 103);
        // The play list is the whole book in book order, not in the reversed display order.
        assertEquals(3, player.getPlayList().size());
        assertEquals("第1集 泥坑", player.getPlayList().get(0).getName());
        // isPlaying is 1 on the row of the chapter now playing.
        assertEquals(1, row(chapters, 1).isPlaying);
        assertEquals("第3集 野餐", ((TextView) pa.findViewById(R.id.player_tv_bookname)).getText().toString());

        // The cover opens the book's shop page with the loaded book.
        click(page.findViewById(R.id.bookdetail_iv_ic));
        BookDetailActivity shop = next(main, BookDetailActivity.class);
        assertEquals("小猪佩奇的故事", ((BookDetailModule.DataBean.BookInfoBean) shop.getIntent()
                .getSerializableExtra("bookBean")).getName());
        assertEquals("小猪佩奇的故事", text(shop.getWindow().getDecorView(), R.id.tv_book_detail_name));

        // The like is recorded: opened again, the book is not liked a second time (the call toggles).
        main.onBackPressed();
        openDetail(main, 1, 3);
        View again = main.getSupportFragmentManager().findFragmentByTag("tags_book_detail").getView();
        waitUntil("the book again", () -> text(again, R.id.title_tv_name).equals("小猪佩奇的故事"));
        String count = text(again, R.id.bookdetail_tv_laudc);
        click(again.findViewById(R.id.headview_bookdeteail_like_ll));
        // No text change can be awaited, so waitForRequests lets the like call finish before the
        // count is compared.
        waitForRequests();
        assertEquals(count, text(again, R.id.bookdetail_tv_laudc));
    }
}
