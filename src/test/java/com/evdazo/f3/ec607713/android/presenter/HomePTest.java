/*
 * Checks how HomeP keeps the more-books list, under Robolectric. saveMoreBookList stores pages of
 * RealmHomeLoveBean. kept() reads them back through showHomeList, given the default realm's
 * RealmBookListBean results, and flattens them into one string. The test shows that a page saved
 * with true replaces what was kept, a page saved with false appends, and an empty true page leaves
 * nothing.
 */
package com.evdazo.f3.ec607713.android.presenter;

import static org.junit.Assert.assertEquals;

import com.evdazo.f3.ec607713.android.utils.db.realm.RealmBookListBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePTest {

    static RealmHomeLoveBean book(int id, String name) {
        RealmHomeLoveBean b = new RealmHomeLoveBean();
        b.setId(id);
        b.setName(name);
        b.setUrl("http://host/" + id + ".png");
        b.setPlayCount(id * 10);
        return b;
    }

    /**
     * Writes id, name, url and play count of each shown book with no separator, and a space after
     * each book; trim drops the last space, so an empty list gives "".
     */
    static String kept(HomeP p) {
        StringBuilder s = new StringBuilder();
        List<RealmHomeLoveBean> shown = p.showHomeList(RelamManager.createDefaultRelam().where(RealmBookListBean.class).findAll());
        for (RealmHomeLoveBean b : shown) {
            s.append(b.getId()).append(b.getName()).append(b.getUrl()).append(b.getPlayCount()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void theFirstPageOfMoreBooksReplacesWhatIsKeptAndLaterPagesAppend() {
        HomeP p = new HomeP();
        p.saveMoreBookList(Arrays.asList(book(9, "旧")), true);
        p.saveMoreBookList(Arrays.asList(book(1, "甲"), book(2, "乙")), true);
        p.saveMoreBookList(Arrays.asList(book(3, "丙")), false);
        // Book 9 is gone because the second true page replaced it, and book 3 from the false page
        // follows 1 and 2.
        assertEquals("1甲http://host/1.png10 2乙http://host/2.png20 3丙http://host/3.png30", kept(p));

        p.saveMoreBookList(new ArrayList<>(), true);
        assertEquals("", kept(p));
    }
}
