/*
 * Shared helpers and end-to-end order tests run against the test server. Each test first signs in
 * as a seeded user. Most tests put books in the cart over HTTP, open the cart from the personal
 * centre, settle it into the order screen and pick a payment from the dialog. firstOrder() reads
 * the server's order page directly, so the stored state, amount and coins can be checked beside
 * what the screens show. returnTo() replays a finished screen's result to its caller, and the
 * address, cancel and receive flows rely on it. The helpers are static and package-private.
 */
package com.evdazo.f3.ec607713.android.activity;

import static com.evdazo.f3.ec607713.android.activity.CartActivityTest.post;
import static com.evdazo.f3.ec607713.android.activity.CartActivityTest.row;
import static com.evdazo.f3.ec607713.android.activity.CartActivityTest.signIn;
import static com.evdazo.f3.ec607713.android.activity.CartActivityTest.tap;
import static com.evdazo.f3.ec607713.android.activity.CartActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdazo.f3.ec607713.android.JobSupport;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.wxapi.WXPayEntryActivity;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Orders job: order screen with an address, submitting, paying (unpaid), the order list and its detail. */
public class OrderActivitiesTest extends JobSupport {

    @Before
    public void isolate() throws Exception {
        new CartActivityTest().isolate();
    }

    /** Drags a wheel of the city picker up by the given number of rows and lets it go. */
    static void swipe(View wheel, int rows) {
        // Assumes five rows fill the wheel's height. With a height of 500, row is 100 and the
        // touch starts at y 250. For rows = 2 the finger moves to 150, then 50, and lifts at 50.
        float row = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Event times rise by 1 ms per event, so the down, move and up events arrive in order as
        // one gesture.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= rows; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, y - i * row, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + rows + 1, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        // Idling lets the wheel settle on its new row and update the dependent wheels before the
        // next swipe.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly with no key events, so only the field's final value is exercised.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The personal centre, then one of its entries. */
    static <T extends Activity> T fromPersonal(int entry, Class<T> screen) {
        // Expects a signed-in user. The entry tap must start the given screen, which is returned
        // already set up.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(personal.findViewById(entry));
        return next(personal, screen);
    }

    static OrderDetailActivity settle(CartActivity cart) {
        ListView list = cart.findViewById(R.id.cart_listview);
        // Waits for more than one cart row before buying, because the cart loads from the server
        // asynchronously.
        waitUntil("the cart rows", () -> list.getAdapter().getCount() > 1);
        tap(cart.findViewById(R.id.rl_buy));
        // Uses peek, not get, so that next() can still take the queued launch of the order screen.
        waitUntil("the order screen", () -> shadowOf(cart).peekNextStartedActivity() != null);
        return next(cart, OrderDetailActivity.class);
    }

    /** Hands the result of a finished screen back to the one that started it. */
    static void returnTo(Activity caller, Activity finished) {
        // Only a finishing screen has a final result to hand back.
        assertTrue(finished.isFinishing());
        // The finished screen's own launch intent identifies the request. Its result code and data
        // are delivered to the caller, and the idle then lets onActivityResult's work run.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    JSONObject firstOrder() throws Exception {
        // Requests page 1 of 10 orders and returns data.pageInfo[0]. The tests compare it with the
        // order just placed.
        return JSON.parseObject(post(server.url(), "/shopOrderClient/findShopOrderMapPage", "pageNumber", "1", "pageSize", "10"))
                .getJSONObject("data").getJSONArray("pageInfo").getJSONObject(0);
    }

    @Test
    public void anOrderWithANewAddressIsSubmittedPaidByNeitherProviderAndCancelled() throws Exception {
        signIn(server.url(), "13800000003", "111111");
        post(server.url(), "/shopCarClient/addShopCar", "bookId", "3");
        post(server.url(), "/shopCarClient/addShopCar", "bookId", "6");
        OrderDetailActivity order = settle(fromPersonal(R.id.personal_my_shopcart_rl, CartActivity.class));
        // Books 3 and 6 together come to 47.50.
        assertEquals("47.50", text(order, R.id.tv_order_amount));
        // The visible no-address view shows that this user has no default address yet.
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_addres_null).getVisibility());
        // Without an address the server refuses the order.
        tap(order.findViewById(R.id.tv_order_submit));
        // latestDialog() is the payment chooser opened by submit.
        latestDialog().findViewById(R.id.rl_alipay).performClick();
        waitUntil("the address message", () -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));

        tap(order.findViewById(R.id.tv_addres_null));
        AddAddressActivity add = next(order, AddAddressActivity.class);
        type(add, R.id.et_address_name, "王小明");
        // A seven-digit phone number, which the form later rejects.
        type(add, R.id.et_address_phone, "1380000");
        type(add, R.id.et_address_detail, "人民路1号");
        tap(add.findViewById(R.id.et_address_area));
        Dialog picker = latestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows down the province wheel, then one down the city wheel. The area wheel keeps its
        // first row, which gives the area text checked below.
        swipe(picker.findViewById(R.id.province), 2);
        swipe(picker.findViewById(R.id.city), 1);
        picker.findViewById(R.id.tv_address_area_commit).performClick();
        assertEquals("浙江省 宁波市 海曙区", text(add, R.id.et_address_area));
        // A phone number too short: the form is not sent.
        tap(add.findViewById(R.id.btn_address_commit));
        shadowOf(Looper.getMainLooper()).idle();
        // The short phone number keeps the form open, so nothing is saved.
        assertFalse(add.isFinishing());
        type(add, R.id.et_address_phone, "13900001111");
        tap(add.findViewById(R.id.btn_address_commit));
        waitUntil("the saved address", add::isFinishing);
        JSONObject saved = JSON.parseObject(post(server.url(), "/shopOrderAddressClient/getShopOrderAddressDefault")).getJSONObject("data");
        assertEquals("330200", saved.getString("city"));
        assertEquals("330203", saved.getString("area"));
        // The saved address comes back as the result, and the order screen shows it as one joined
        // string.
        returnTo(order, add);
        assertEquals("浙江省宁波市海曙区人民路1号", text(order, R.id.tv_addres_detail_address));

        // WeChat answers cancelled: the order list opens, the order waits unpaid.
        tap(order.findViewById(R.id.tv_order_submit));
        latestDialog().findViewById(R.id.rl_weixin_pay).performClick();
        waitUntil("WeChat", () -> shadowOf(order).peekNextStartedActivity() != null);
        // The payment entry screen finishes by itself. The order screen finishes too and opens the
        // order list in its place.
        WXPayEntryActivity wx = next(order, WXPayEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wx.isFinishing());
        assertTrue(order.isFinishing());
        OrderListActivity list = next(order, OrderListActivity.class);
        ListView orders = list.findViewById(R.id.order_listview);
        waitUntil("the orders", () -> orders.getAdapter() != null && orders.getAdapter().getCount() > 1);
        assertEquals("待付款", text(row(orders, 0), R.id.tv_order_list_item_status));
        assertEquals("47.50", text(row(orders, 0), R.id.tv_order_list_item_price));
        // State 0 on the server matches the unpaid status shown in row 0.
        assertEquals(0, firstOrder().getIntValue("state"));

        tap(row(orders, 0).findViewById(R.id.ll_order_list_goods_img));
        OrderListDetailActivity detail = next(list, OrderListDetailActivity.class);
        waitUntil("the order detail", () -> text(detail, R.id.tv_order_detail_sn).startsWith("SO"));
        assertEquals("王小明", text(detail, R.id.tv_addres_name));
        // The two ordered books give two images in the detail.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.ll_order_goods_img)).getChildCount());
        // Alipay answers cancelled too: a message, and the screen stays.
        tap(detail.findViewById(R.id.tv_order_submit));
        latestDialog().findViewById(R.id.rl_alipay).performClick();
        waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        tap(detail.findViewById(R.id.tv_order_submit));
        latestDialog().findViewById(R.id.rl_weixin_pay).performClick();
        waitUntil("WeChat", () -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, WXPayEntryActivity.class);
        // From the detail, a WeChat cancel gives only a message, and the detail stays open.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // Neither failed payment changed the stored state.
        assertEquals(0, firstOrder().getIntValue("state"));

        // Cancelling asks for confirmation. Once confirmed, the detail finishes, its result goes
        // back to the list and the list reloads down to one row.
        tap(detail.findViewById(R.id.tv_cancel_order));
        latestDialog().findViewById(R.id.tv_commit).performClick();
        waitUntil("the cancelled order", detail::isFinishing);
        returnTo(list, detail);
        waitUntil("the emptied list", () -> orders.getAdapter().getCount() == 1);
    }

    /** The wheels picked again after a province change: the area shown and saved is the one picked. */
    @Test
    public void theAreaFollowsTheWheelsAfterTheProvinceChanges() throws Exception {
        signIn(server.url(), "13800000003", "111111");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.et_address_name, "王小明");
        type(add, R.id.et_address_phone, "13900001111");
        type(add, R.id.et_address_detail, "深南大道1号");
        tap(add.findViewById(R.id.et_address_area));
        Dialog picker = latestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        swipe(picker.findViewById(R.id.province), 2);
        swipe(picker.findViewById(R.id.city), 1);
        // A further province swipe after a city was chosen. The area saved must follow the wheels
        // as they are now, not as they were at the first city pick.
        swipe(picker.findViewById(R.id.province), 1);
        swipe(picker.findViewById(R.id.city), 1);
        picker.findViewById(R.id.tv_address_area_commit).performClick();
        assertEquals("广东省 深圳市 罗湖区", text(add, R.id.et_address_area));
        tap(add.findViewById(R.id.btn_address_commit));
        waitUntil("the saved address", add::isFinishing);
        JSONObject saved = JSON.parseObject(post(server.url(), "/shopOrderAddressClient/getShopOrderAddressDefault")).getJSONObject("data");
        assertEquals("440303", saved.getString("area"));
    }

    /** WeChat from the order screen spends the coins that were switched on, as Alipay does. */
    @Test
    public void weChatFromTheOrderScreenSpendsTheCoinsSwitchedOn() throws Exception {
        signIn(server.url(), "13800000001", "123456");
        OrderDetailActivity order = settle(fromPersonal(R.id.personal_my_shopcart_rl, CartActivity.class));
        waitUntil("the default address", () -> "张小蜗".equals(text(order, R.id.tv_addres_name)));
        // Switching the coins on is what the order placed through WeChat must carry.
        tap(order.findViewById(R.id.iv_pay_money));
        tap(order.findViewById(R.id.tv_order_submit));
        latestDialog().findViewById(R.id.rl_weixin_pay).performClick();
        waitUntil("WeChat", () -> shadowOf(order).peekNextStartedActivity() != null);
        JSONObject placed = firstOrder();
        assertEquals("32.50", placed.getString("actualPay"));
        // 250 coins take 2.50 off 35.00, which gives the stored actualPay of 32.50.
        assertEquals(250, placed.getIntValue("snailshellMoney"));
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndIsReceived() throws Exception {
        signIn(server.url(), "13800000001", "123456");
        OrderListActivity list = fromPersonal(R.id.personal_my_book_order_rl, OrderListActivity.class);
        ListView orders = list.findViewById(R.id.order_listview);
        // Waits for at least three rows. Row 0 shows the shipped status and row 1 the completed
        // one.
        waitUntil("the orders", () -> orders.getAdapter() != null && orders.getAdapter().getCount() > 2);
        assertEquals("待收货", text(row(orders, 0), R.id.tv_order_list_item_status));
        assertEquals("已完成", text(row(orders, 1), R.id.tv_order_list_item_status));
        tap(row(orders, 0).findViewById(R.id.rl_order_list_item_single));
        OrderListDetailActivity detail = next(list, OrderListDetailActivity.class);
        waitUntil("the order detail", () -> "SO20240510000002".equals(text(detail, R.id.tv_order_detail_sn)));
        // A shipped order offers receipt but no cancel.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_receiver).getVisibility());

        tap(detail.findViewById(R.id.tv_check_logistics));
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        okhttp3.HttpUrl url = okhttp3.HttpUrl.parse(web.getStringExtra("url"));
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + url.encodedPath() + "?" + url.encodedQuery()).build()).execute().body().string();
        assertTrue(page, page.contains("快件已到达杭州转运中心"));

        tap(detail.findViewById(R.id.tv_order_receiver));
        // Confirms receipt in the dialog. The detail finishes with a message, and after its result
        // returns, row 0 shows the completed status.
        latestDialog().findViewById(R.id.tv_commit).performClick();
        waitUntil("the received order", detail::isFinishing);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        returnTo(list, detail);
        waitUntil("the list again", () -> "已完成".equals(text(row(orders, 0), R.id.tv_order_list_item_status)));
    }

    @Test
    public void coinsLowerTheAmountAChangedAddressIsUsedAndAWeChatAnswerIsPassedOn() throws Exception {
        signIn(server.url(), "13800000001", "123456");
        OrderDetailActivity order = settle(fromPersonal(R.id.personal_my_shopcart_rl, CartActivity.class));
        waitUntil("the default address", () -> "张小蜗".equals(text(order, R.id.tv_addres_name)));
        // Amount before coins: 35.00. Switching coins on gives 32.50 and the deduction line "-
        // ¥2.50".
        assertEquals("35.00", text(order, R.id.tv_order_amount));
        tap(order.findViewById(R.id.iv_pay_money));
        assertEquals("32.50", text(order, R.id.tv_order_amount));
        assertEquals("- ¥2.50", text(order, R.id.tv_shell_money));

        tap(order.findViewById(R.id.rl_address));
        AddAddressActivity change = next(order, AddAddressActivity.class);
        // The change screen opens filled with the current default address, so only the detail line
        // is edited.
        assertEquals("浙江省 杭州市 西湖区", text(change, R.id.et_address_area));
        type(change, R.id.et_address_detail, "文三路200号");
        tap(change.findViewById(R.id.btn_address_commit));
        waitUntil("the changed address", change::isFinishing);
        returnTo(order, change);
        assertEquals("浙江省杭州市西湖区文三路200号", text(order, R.id.tv_addres_detail_address));

        tap(order.findViewById(R.id.tv_order_submit));
        latestDialog().findViewById(R.id.rl_alipay).performClick();
        waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order list opens even though the payment failed.
        OrderListActivity list = next(order, OrderListActivity.class);
        JSONObject placed = firstOrder();
        assertEquals(0, placed.getIntValue("state"));
        assertEquals("32.50", placed.getString("actualPay"));
        // The unpaid order still records the coins and the lowered amount.
        assertEquals(250, placed.getIntValue("snailshellMoney"));

        // A WeChat success (the test's own answer) is passed on: the detail closes with RESULT_OK.
        ListView orders = list.findViewById(R.id.order_listview);
        // Waits for more than three rows, which includes the order just placed.
        waitUntil("the orders", () -> orders.getAdapter() != null && orders.getAdapter().getCount() > 3);
        tap(row(orders, 0).findViewById(R.id.rl_order_list_item_single));
        OrderListDetailActivity detail = next(list, OrderListDetailActivity.class);
        waitUntil("the order detail", () -> text(detail, R.id.tv_order_detail_sn).startsWith("SO"));
        // Makes the WeChat payment answer with success instead of the cancel seen in the other
        // tests.
        WXAPIFactory.setPayResultForTest(BaseResp.ErrCode.ERR_OK);
        tap(detail.findViewById(R.id.tv_order_submit));
        latestDialog().findViewById(R.id.rl_weixin_pay).performClick();
        waitUntil("WeChat", () -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, WXPayEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        // A successful answer closes the detail with RESULT_OK and shows the success message.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
