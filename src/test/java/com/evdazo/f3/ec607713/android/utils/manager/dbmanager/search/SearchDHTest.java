/*
 * Checks SearchDH's search history in the app's database. Saving a word again moves it to the
 * front without a duplicate, clearing empties the history, and reading gives at most the ten
 * newest words, newest first.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchDHTest {

    @Test
    public void historyKeepsEachWordOnceNewestFirstAndClears() throws Exception {
        SearchDH dh = new SearchDH(RuntimeEnvironment.getApplication());
        dh.saveDataToDB("三国");
        // The short pauses keep each save apart in time, so the newest-first order is settled.
        Thread.sleep(2);
        dh.saveDataToDB("水浒");
        Thread.sleep(2);
        dh.saveDataToDB("三国");
        assertEquals(Arrays.asList("三国", "水浒"), dh.getDataFromDB());

        dh.clearDatas();
        assertTrue(dh.getDataFromDB().isEmpty());
    }

    @Test
    public void historyListsOnlyTheTenNewestWords() throws Exception {
        SearchDH dh = new SearchDH(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 12; i++) {
            dh.saveDataToDB("词" + i);
            Thread.sleep(2);
        }
        // Twelve words are saved but only ten are listed; the two oldest, 词1 and 词2, are left out.
        assertEquals(Arrays.asList("词12", "词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3"), dh.getDataFromDB());
    }
}
