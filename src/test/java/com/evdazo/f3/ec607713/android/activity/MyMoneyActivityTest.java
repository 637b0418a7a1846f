/*
 * Tests of the coin and balance screens, reached from the personal centre after logging in as a
 * seeded user. centre() logs in, then waits for the coin count to load, so both tests begin from
 * the user's loaded data. The first test adds twelve spending records to the server list before
 * logging in, then checks the totals, paging on scroll and month headers. The second test checks
 * the balance screen against the server's existing rows, with nothing added.
 */
package com.evdazo.f3.ec607713.android.activity;

import static com.evdazo.f3.ec607713.android.activity.CollectListActivityTest.scrollToEnd;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.tap;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.text;
import static com.evdazo.f3.ec607713.android.activity.PersonalActivityTest.typeAndLogin;
import static com.evdazo.f3.ec607713.android.activity.UserInfoActivityTest.serverList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.personal.MyBalanceModule;
import com.evdazo.f3.ec607713.android.module.personal.MyMoneyModule;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyMoneyActivityTest extends JobSupport {

    /**
     * Logs in through the login screen, then opens the personal centre and returns it only once
     * the coin count reads "320". This means the login has reached the server and the user data is
     * shown.
     */
    private PersonalActivity centre() {
        typeAndLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456");
        PersonalActivity centre = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitUntil("the user", () -> text(centre, R.id.personal_my_money_count_tv).equals("320"));
        return centre;
    }

    @Test
    public void moneyShowsItsTotalsAndLoadsTheNextPageAtTheEnd() {
        // twelve spendings, two a month from January 2025 on, newest first in the answer
        for (int i = 0; i < 12; i++) {
            // i / 2 in integer division gives 0,0,1,1,…,5,5. Each step adds 2,678,400,000 ms (31
            // days), so the records fall in pairs, and each pair lies in a later calendar month
            // than the one before. changeCount runs from -1 to -12.
            serverList(server, "moneyRecords").add(JSONObject.parseObject("{\"id\":" + (600 + i)
                    + ",\"userId\":1,\"changeCount\":-" + (i + 1) + ",\"changeTypeRemark\":\"购买图书\",\"changeTime\":"
                    + (1736000000000L + i / 2 * 2_678_400_000L) + "}"));
        }
        PersonalActivity centre = centre();
        tap(centre, R.id.personal_my_money_rl);
        // Tapping the coin entry must launch MyMoneyActivity, and its header repeats the centre's
        // "320".
        MyMoneyActivity money = next(centre, MyMoneyActivity.class);
        assertEquals("320", text(money, R.id.tv_my_money_sy));
        ListView list = money.findViewById(R.id.my_money_listview);
        // The list shows 11 rows after the first page and 16 after the second.
        waitUntil("the first page", () -> list.getCount() == 11);
        waitUntil("the spent total", () -> text(money, R.id.tv_my_money_consume).equals("178"));
        scrollToEnd(list);
        waitUntil("the second page", () -> list.getCount() == 16);
        // After the second page mHasMore is false. A further scroll to the end then loads nothing,
        // and the count stays 16.
        assertFalse(money.mHasMore);
        scrollToEnd(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, list.getCount());
        // a month heads only its first row
        MyMoneyModule.DataBean.PageInfoBean first = money.mDatas.get(0), second = money.mDatas.get(1);
        // Rows 0 and 1 come from the same pair, so they share a month and only the first shows it.
        // Row 2 starts the next month.
        assertEquals(first.getMonth(), second.getMonth());
        assertTrue(first.isShowMonth());
        assertFalse(second.isShowMonth());
        assertTrue(money.mDatas.get(2).isShowMonth());
    }

    @Test
    public void balanceShowsItsTotalsAndAllItsRows() {
        PersonalActivity centre = centre();
        tap(centre, R.id.personal_my_balance_rl);
        MyBalanceActivity balance = next(centre, MyBalanceActivity.class);
        // Balance amounts are shown with two decimals, e.g. "58.50" and the row amount "-12.00".
        assertEquals("58.50", text(balance, R.id.tv_my_balance_sy));
        ListView list = balance.findViewById(R.id.my_balance_listview);
        waitUntil("the rows", () -> list.getCount() == 3);
        waitUntil("the spent total", () -> text(balance, R.id.tv_my_balance_consume).equals("41.50"));
        // the last page takes the footer away
        assertEquals(0, list.getFooterViewsCount());
        MyBalanceModule.DataBean.PageInfoBean newest = balance.mDatas.get(0);
        assertEquals("-12.00", newest.getChangeCount());
        assertTrue(newest.isShowMonth());
    }
}
