/*
 * Drives the cart screens end to end against the running server, which holds the cart, the sign-in
 * and the stock. Each test first signs in through a direct request and stores the session the way
 * the app does, so the activities' own requests carry it. Goods are then added from a book detail
 * screen, whose badge tracks the cart's total count. The tests open the cart from that screen,
 * edit counts, check and uncheck rows, delete and settle, reading the server's state back where
 * the screens alone cannot show it. The helpers lay lists out, pass the click debounce and read
 * texts.
 */
package com.evdazo.f3.ec607713.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Cart job: goods added from a book's detail, the cart listed, counts changed, rows deleted, settled. */
public class CartActivityTest extends JobSupport {

    /**
     * Test isolation: PreferencesManager keeps the preferences of the first test's application in
     * a static field (its constructor points it at this one's), and ButterKnife's click debounce
     * is a static flag that a looper reset at the end of an earlier test may have left off.
     */
    @Before
    public void isolate() throws Exception {
        new PreferencesManager(app());
        // The field is static, so setBoolean takes null as its target.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Signs in against the server replacement and keeps the session as the login screen does. */
    static void signIn(String server, String phone, String pwd) throws Exception {
        // The password goes out hashed with MD5Utils, and the answer's "data" object holds both
        // the user id and the session value.
        JSONObject data = JSON.parseObject(post(server, "/login", "loginAccount", phone, "loginPwd", MD5Utils.encrypt(pwd),
                "userType", "1")).getJSONObject("data");
        PreferencesManager.setUserId(data.getJSONObject("userLoginCustom").getIntValue("userId"));
        // The cookie is built from userOtherCustom as a JSESSIONID value, and post sends it back
        // in its Cookie header.
        PreferencesManager.setSession("JSESSIONID=" + data.getString("userOtherCustom"));
    }

    /** A request of the signed-in user, straight to the server replacement (to read its state). */
    static String post(String server, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // The reply body is returned as raw JSON text for the caller to parse, and the call blocks
        // until the server answers.
        return new OkHttpClient().newCall(new Request.Builder().url(server + path)
                .header("Cookie", PreferencesManager.getSession()).post(form.build()).build()).execute().body().string();
    }

    /**
     * Only the book's id and name are filled in. setup() runs the activity through create, start
     * and resume, so its loading requests are already under way on return.
     */
    static BookDetailActivity bookDetail(int id, String name) {
        BookDetailModule.DataBean.BookInfoBean book = new BookDetailModule.DataBean.BookInfoBean();
        book.setId(id);
        book.setName(name);
        Intent intent = new Intent(app(), BookDetailActivity.class).putExtra("bookBean", book);
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
    }

    /** Lays the list out so that its rows exist as views. */
    static View row(ListView list, int index) {
        // Fixed exact sizes give the list a full screen to fill. The index is a child index, which
        // equals the adapter position only while the first visible row is position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /** Lets ButterKnife's debounce pass, as time between two taps does. */
    static void tap(View view) {
        // Idling the main looper runs the debounce's posted re-enable before the next click is
        // performed.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The cart layout click starts CartActivity. More than one adapter row is awaited, so at least
     * one goods row has loaded beyond the list's extra row.
     */
    static CartActivity openCart(BookDetailActivity detail) {
        detail.findViewById(R.id.fl_cart_layout).performClick();
        CartActivity cart = next(detail, CartActivity.class);
        ListView list = cart.findViewById(R.id.cart_listview);
        waitUntil("the cart rows", () -> list.getAdapter().getCount() > 1);
        return cart;
    }

    @Test
    public void goodsAddedFromDetailsAreCountedChangedDeletedAndSettled() throws Exception {
        signIn(server.url(), "13800000001", "123456");
        BookDetailActivity detail = bookDetail(1, "小猪佩奇的故事");
        // The badge is created only once the detail screen has the signed-in user's cart count,
        // which is 1 in the seeded cart.
        waitUntil("the badge of the seeded cart", () -> detail.mBadge != null);
        assertEquals("1", detail.mBadge.getText().toString());
        // A plain click works here because isolate re-enabled the debounce, but the second add
        // needs tap to let it pass again.
        detail.findViewById(R.id.tv_add_car).performClick();
        waitUntil("the badge after one add", () -> "2".contentEquals(detail.mBadge.getText()));
        tap(detail.findViewById(R.id.tv_add_car));
        waitUntil("the badge after two adds", () -> "3".contentEquals(detail.mBadge.getText()));
        // A book out of stock: the server says so and the badge stays.
        BookDetailActivity soldOut = bookDetail(5, "成语故事100则");
        // Book 5 has no stock, so the add fails with a toast and the badge of the other screen
        // keeps 3.
        soldOut.findViewById(R.id.tv_add_car).performClick();
        waitUntil("the stock message", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", detail.mBadge.getText().toString());

        CartActivity cart = openCart(detail);
        ListView list = cart.findViewById(R.id.cart_listview);
        assertEquals("小猪佩奇的故事", text(row(list, 0), R.id.tv_goods_title));
        assertEquals("安徒生童话", text(row(list, 1), R.id.tv_goods_title));
        // With the two rows checked, 64.60 is the first book's 2 × 19.80 = 39.60 plus 25.00 for
        // the seeded book; unchecking the second row leaves 39.60.
        assertEquals("64.60", text(cart, R.id.tv_sub_money));
        row(list, 1).findViewById(R.id.cb_shop_cart).performClick();
        assertEquals("39.60", text(cart, R.id.tv_sub_money));
        assertFalse(((CheckBox) cart.findViewById(R.id.check_all)).isChecked());

        // Edit: two more of the first book; the second cannot go below one.
        tap(cart.findViewById(R.id.title_right_tv));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_shopcart_delete).getVisibility());
        row(list, 0).findViewById(R.id.iv_car_prodect_add).performClick();
        row(list, 0).findViewById(R.id.iv_car_prodect_add).performClick();
        row(list, 1).findViewById(R.id.iv_car_prodect_sub).performClick();
        // Two adds take the first row from 2 to 4, and the minus on the second row stops at 1.
        assertEquals("4", text(row(list, 0), R.id.et_car_prodect_num));
        assertEquals("1", text(row(list, 1), R.id.et_car_prodect_num));
        // The second tap leaves edit mode and saves the counts. The buy count only takes checked
        // rows, so it shows (4), and the total is 4 × 19.80 = 79.20.
        tap(cart.findViewById(R.id.title_right_tv));
        waitUntil("the saved count", () -> "(4)".contentEquals(((TextView) cart.findViewById(R.id.tv_buy_count)).getText()));
        assertEquals("79.20", text(cart, R.id.tv_sub_money));
        // The badge counts every row, checked or not, so it reads 4 + 1 = 5.
        assertEquals("5", detail.mBadge.getText().toString());

        // Long press deletes that row only; the checked one stays.
        row(list, 1).findViewById(R.id.rl_shopcart_item).performLongClick();
        // The long press opens a confirm dialog whose commit button deletes only the pressed row,
        // taking the badge from 5 to 4.
        latestDialog().findViewById(R.id.tv_commit).performClick();
        waitUntil("the badge after the delete", () -> "4".contentEquals(detail.mBadge.getText()));
        // The identity check makes sure the same list is still shown. The adapter holds one row
        // beyond the goods, so count − 1 is the number of goods rows.
        assertEquals(1, cart.findViewById(R.id.cart_listview) == list ? list.getAdapter().getCount() - 1 : -1);
        assertEquals("小猪佩奇的故事", text(row(list, 0), R.id.tv_goods_title));
        assertEquals("79.20", text(cart, R.id.tv_sub_money));

        tap(cart.findViewById(R.id.rl_buy));
        waitUntil("the order screen", () -> shadowOf(cart).peekNextStartedActivity() != null);
        OrderDetailActivity order = next(cart, OrderDetailActivity.class);
        // The order amount is the checked 79.20 plus the 10.00 postage shown on the next line.
        assertEquals("89.20", text(order, R.id.tv_order_amount));
        assertEquals("+ ¥10.00", text(order, R.id.tv_order_goods_postage));
    }

    /** A count the user has emptied is left as it is by + and -. */
    @Test
    public void anEmptiedCountIsLeftAsItIsByPlusAndMinus() throws Exception {
        signIn(server.url(), "13800000001", "123456");
        CartActivity cart = openCart(bookDetail(1, "小猪佩奇的故事"));
        ListView list = cart.findViewById(R.id.cart_listview);
        // Counts are only editable in edit mode.
        tap(cart.findViewById(R.id.title_right_tv));
        ((EditText) row(list, 0).findViewById(R.id.et_car_prodect_num)).setText("");
        row(list, 0).findViewById(R.id.iv_car_prodect_add).performClick();
        row(list, 0).findViewById(R.id.iv_car_prodect_sub).performClick();
        // With the field empty, neither + nor − writes a number into it.
        assertEquals("", text(row(list, 0), R.id.et_car_prodect_num));
    }

    @Test
    public void withNothingCheckedNeitherDeleteNorSettlementStarts() throws Exception {
        signIn(server.url(), "13800000001", "123456");
        // This adds book 3 on the server before the cart opens, so the cart holds the seeded row
        // and this one.
        post(server.url(), "/shopCarClient/addShopCar", "bookId", "3");
        BookDetailActivity detail = bookDetail(3, "伊索寓言");
        CartActivity cart = openCart(detail);
        CheckBox all = cart.findViewById(R.id.check_all);
        assertTrue(all.isChecked());
        // Every row is checked on open, and 40.50 is the sum of both rows.
        assertEquals("40.50", text(cart, R.id.tv_sub_money));
        tap(all);
        assertFalse(all.isChecked());
        assertEquals("0.00", text(cart, R.id.tv_sub_money));
        assertEquals("(0)", text(cart, R.id.tv_buy_count));

        // With nothing checked, settle, edit and delete are all tapped, and the idle lets anything
        // they posted run before the checks.
        tap(cart.findViewById(R.id.rl_buy));
        tap(cart.findViewById(R.id.title_right_tv));
        tap(cart.findViewById(R.id.tv_shopcart_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(cart).peekNextStartedActivity());
        assertFalse(latestDialog() != null && latestDialog().isShowing());
        // The server still lists both rows, so no delete request went out.
        assertEquals(2, JSON.parseObject(post(server.url(), "/shopCarClient/findShopCarMapPage", "pageNumber", "1"))
                .getJSONObject("data").getJSONArray("pageInfo").size());

        // Check all again: every row back in the totals, and the bulk delete empties the cart.
        tap(cart.findViewById(R.id.ll_check_all));
        assertEquals("40.50", text(cart, R.id.tv_sub_money));
        tap(cart.findViewById(R.id.tv_shopcart_delete));
        latestDialog().findViewById(R.id.tv_commit).performClick();
        // The empty cart hides the edit button and takes the badge to 0.
        waitUntil("the empty cart", () -> "0.00".equals(text(cart, R.id.tv_sub_money)));
        assertEquals(View.INVISIBLE, cart.findViewById(R.id.title_right_tv).getVisibility());
        assertEquals("0", detail.mBadge.getText().toString());
    }

    @Test
    public void aGuestIsSentToLoginAndTheAddGoesOnAfterIt() {
        BookDetailActivity detail = bookDetail(1, "小猪佩奇的故事");
        // No session is stored after isolate, so no cart count is fetched and the badge is never
        // created.
        assertNull(detail.mBadge);
        detail.findViewById(R.id.tv_add_car).performClick();
        // Adding as a guest starts the login screen instead.
        LoginActivity login = next(detail, LoginActivity.class);
        tap(login.findViewById(R.id.iv_protocol));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        waitUntil("the login", login::isFinishing);
        // Robolectric does not return results by itself, so the login's result is handed to the
        // detail screen, which then carries on with the add.
        shadowOf(detail).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The badge is the seeded 1 plus the deferred add.
        waitUntil("the badge after the add", () -> detail.mBadge != null && "2".contentEquals(detail.mBadge.getText()));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
    }
}
