/*
 * Stand-in for the app's server (see AppServer): shopping cart, settlement, delivery addresses,
 * orders (submit, pay, cancel, receive, logistics page) and reward orders. Payment is not taken
 * here: an order waits unpaid (state 0) until a payment provider would confirm it.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static appserver.Store.by;
import static appserver.Store.byId;
import static appserver.Store.dec;
import static appserver.Store.esc;
import static appserver.Store.fail;
import static appserver.Store.money;
import static appserver.Store.obj;
import static appserver.Store.ok;
import static appserver.Store.page;
import static appserver.Store.where;

final class Shop {

    /** Postage below this goods amount. */
    static final BigDecimal FREE_POSTAGE = new BigDecimal("99");
    static final BigDecimal POSTAGE = new BigDecimal("10");
    /** Snail shell coins per yuan; coins may pay up to a tenth of the goods. */
    static final int COINS_PER_YUAN = 100;

    private final Store st;

    Shop(Store st) {
        this.st = st;
    }

    void routes(AppServer s) {
        s.auth("/shopCarClient/addShopCar", this::addToCart);
        s.auth("/shopCarClient/getShopCarCount", r -> ok(obj("shopCarInfo", obj("count", cartCount(r.user)))));
        s.auth("/shopCarClient/findShopCarMapPage", r -> {
            List<JSONObject> rows = where(st.carts, c -> c.getIntValue("userId") == r.user);
            rows.sort(by("id").reversed());
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject c : rows) {
                views.add(cartView(c));
            }
            return ok(page(views, r));
        });
        s.auth("/shopCarClient/updateShopCar", this::updateCart);
        s.auth("/shopCarClient/delShopCar", r -> {
            List<Integer> ids = Store.ids(r.s("ids"));
            int before = st.carts.size();
            st.carts.removeIf(c -> c.getIntValue("userId") == r.user && ids.contains(c.getIntValue("id")));
            int removed = before - st.carts.size();
            JSONObject o = ok(obj("shopCarInfo", obj("result", removed, "count", cartCount(r.user))));
            if (removed == 0) {
                o.put("message", "购物车里没有这些商品");
            }
            return o;
        });
        s.auth("/shopCarClient/toSettlement", r -> {
            JSONObject bill = bill(r, r.s("ids"));
            return bill.containsKey("error") ? fail(bill.getString("error")) : ok(bill);
        });

        s.auth("/shopOrderAddressClient/getShopOrderAddressDefault", r -> {
            List<JSONObject> mine = where(st.addresses, a -> a.getIntValue("userId") == r.user);
            mine.sort(by("isDefault").reversed());
            return ok(mine.isEmpty() ? null : addressView(mine.get(0)));
        });
        s.auth("/shopOrderAddressClient/addShopOrderAddress", r -> saveAddress(r, null));
        s.auth("/shopOrderAddressClient/updateShopOrderAddress", r -> {
            JSONObject a = byId(where(st.addresses, x -> x.getIntValue("userId") == r.user), r.i("id", 0));
            return a == null ? fail("地址不存在") : saveAddress(r, a);
        });

        s.auth("/shopOrderClient/submitShopCarOrder", this::submit);
        s.auth("/shopOrderClient/findShopOrderMapPage", r -> {
            int state = r.has("state") ? r.i("state", -1) : -1;
            List<JSONObject> list = where(st.orders, o -> o.getIntValue("userId") == r.user && "goods".equals(o.getString("kind"))
                    && (state < 0 || o.getIntValue("state") == state));
            list.sort(by("id").reversed());
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject o : list) {
                views.add(orderListView(o));
            }
            return ok(page(views, r));
        });
        s.auth("/shopOrderDetailClient/findShopOrderDetailMapPage", r -> {
            JSONObject o = myOrder(r, r.has("orderId") ? r.i("orderId", 0) : r.i("id", 0));
            return o == null ? fail("订单不存在") : ok(orderDetail(o));
        });
        s.auth("/shopOrderClient/payShopOrder", r -> {
            JSONObject o = myOrder(r, r.i("id", 0));
            if (o == null) {
                return fail("订单不存在");
            }
            if (o.getIntValue("state") != 0) {
                return fail("订单已支付或已取消");
            }
            return payAnswer(o, r.i("payMethod", o.getIntValue("payMethod")));
        });
        s.auth("/shopOrderClient/cancelShopOrder", this::cancel);
        s.auth("/shopOrderClient/sureGetProduct", r -> {
            JSONObject o = myOrder(r, r.i("id", 0));
            if (o == null) {
                return fail("订单不存在");
            }
            if (o.getIntValue("state") != 2) {
                return fail("订单还未发货");
            }
            o.put("state", 3);
            o.getJSONArray("traces").add(obj("time", System.currentTimeMillis(), "text", "买家已确认收货"));
            return ok(obj("shopOrderInfo", obj("result", 1, "id", o.getIntValue("id"), "state", 3)));
        });
        s.auth("/shopOrderClient/submitShopRewardOrder", this::reward);
        s.open("/shopOrder/nl/getShopOrderLogisticTraces", this::logistics);
    }

    private int cartCount(int userId) {
        int n = 0;
        for (JSONObject c : st.carts) {
            if (c.getIntValue("userId") == userId) {
                n += c.getIntValue("bookCount");
            }
        }
        return n;
    }

    private JSONObject cartView(JSONObject c) {
        JSONObject b = byId(st.books, c.getIntValue("bookId"));
        return obj("id", c.getIntValue("id"), "bookId", c.getIntValue("bookId"), "bookCount", c.getIntValue("bookCount"),
                "name", b.getString("name"), "url", b.getString("url"), "presentPrice", dec(b.get("presentPrice")).doubleValue(),
                "originalPrice", dec(b.get("originalPrice")).doubleValue(), "stock", b.getIntValue("stock"),
                "createDt", c.getLongValue("createDt"));
    }

    private Object addToCart(AppServer.Req r) {
        JSONObject b = byId(st.books, r.i("bookId", 0));
        if (b == null) {
            return fail("图书不存在");
        }
        int add = Math.max(1, r.i("bookCount", 1));
        JSONObject row = null;
        for (JSONObject c : st.carts) {
            if (c.getIntValue("userId") == r.user && c.getIntValue("bookId") == b.getIntValue("id")) {
                row = c;
            }
        }
        int want = add + (row == null ? 0 : row.getIntValue("bookCount"));
        if (want > b.getIntValue("stock")) {
            return fail("库存不足");
        }
        if (row == null) {
            row = obj("id", st.newId(), "userId", r.user, "bookId", b.getIntValue("id"), "bookCount", 0,
                    "createDt", System.currentTimeMillis());
            st.carts.add(row);
        }
        row.put("bookCount", want);
        return ok(obj("shopCarInfo", obj("id", row.getIntValue("id"), "count", cartCount(r.user))));
    }

    /** ids and bookCounts are parallel comma lists. */
    private Object updateCart(AppServer.Req r) {
        List<Integer> ids = Store.ids(r.s("ids"));
        List<Integer> counts = Store.ids(r.s("bookCounts"));
        if (ids.isEmpty() || ids.size() != counts.size()) {
            return fail("参数不正确");
        }
        for (int i = 0; i < ids.size(); i++) {
            JSONObject c = byId(where(st.carts, x -> x.getIntValue("userId") == r.user), ids.get(i));
            if (c == null) {
                return fail("购物车里没有这个商品");
            }
            JSONObject b = byId(st.books, c.getIntValue("bookId"));
            if (counts.get(i) < 1 || counts.get(i) > b.getIntValue("stock")) {
                return fail(b.getString("name") + " 数量不正确或库存不足");
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            byId(st.carts, ids.get(i)).put("bookCount", counts.get(i));
        }
        return ok(obj("shopCarInfo", obj("result", 1, "count", cartCount(r.user))));
    }

    /** Amounts of the chosen cart rows: goods, postage, the coins the user may spend, what is left to pay. */
    private JSONObject bill(AppServer.Req r, String csv) {
        List<Integer> ids = Store.ids(csv);
        List<JSONObject> rows = where(st.carts, c -> c.getIntValue("userId") == r.user && ids.contains(c.getIntValue("id")));
        if (rows.isEmpty()) {
            return obj("error", "请选择要结算的商品");
        }
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        List<JSONObject> detail = new ArrayList<>();
        for (JSONObject c : rows) {
            JSONObject b = byId(st.books, c.getIntValue("bookId"));
            if (c.getIntValue("bookCount") > b.getIntValue("stock")) {
                return obj("error", b.getString("name") + " 库存不足");
            }
            total = total.add(dec(b.get("presentPrice")).multiply(BigDecimal.valueOf(c.getIntValue("bookCount"))));
            count += c.getIntValue("bookCount");
            JSONObject d = cartView(c);
            d.put("presentPrice", b.getString("presentPrice"));
            detail.add(d);
        }
        BigDecimal postage = total.compareTo(FREE_POSTAGE) >= 0 ? BigDecimal.ZERO : POSTAGE;
        BigDecimal pay = total.add(postage);
        int coins = st.user(r.user).getIntValue("snailshellMoney");
        int maxCoins = total.multiply(BigDecimal.valueOf(COINS_PER_YUAN / 10)).setScale(0, RoundingMode.DOWN).intValue();
        int useCoins = Math.min(coins, maxCoins);
        BigDecimal coinsRmb = BigDecimal.valueOf(useCoins).divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN);
        return obj("totalBookCount", count, "totalAmount", money(total), "postage", money(postage),
                "shouldPayAmount", money(pay), "userCanUseSnailshellMoneyToOrder", String.valueOf(useCoins),
                "userCanUseSnailshellMoneyRmbToOrder", money(coinsRmb), "shouldPayAmountSnailMoney", money(pay.subtract(coinsRmb)),
                "bookDetail", detail);
    }

    private JSONObject addressView(JSONObject a) {
        JSONObject v = (JSONObject) a.clone();
        JSONObject regions = st.seed.getJSONObject("regions");
        for (String key : new String[]{"province", "city", "area"}) {
            String code = a.getString(key);
            v.put(key + "Remark", regions.containsKey(code) ? regions.getString(code) : code);
        }
        return v;
    }

    private Object saveAddress(AppServer.Req r, JSONObject a) {
        for (String key : new String[]{"name", "phone", "province", "city", "area", "address"}) {
            if (!r.has(key)) {
                return fail("请填写完整的收货地址");
            }
        }
        if (a == null) {
            a = obj("id", st.newId(), "userId", r.user);
            st.addresses.add(a);
        }
        for (String key : new String[]{"name", "phone", "province", "city", "area", "address"}) {
            a.put(key, r.s(key));
        }
        a.put("isDefault", r.i("isDefault", 0));
        if (a.getIntValue("isDefault") == 1) {
            for (JSONObject x : st.addresses) {
                if (x != a && x.getIntValue("userId") == r.user) {
                    x.put("isDefault", 0);
                }
            }
        }
        return ok(obj("shopOrderAddressInfo", addressView(a)));
    }

    /** Turns cart rows into an unpaid order; the coins asked for (at most what the bill allows) are spent now. */
    private Object submit(AppServer.Req r) {
        JSONObject address = byId(where(st.addresses, a -> a.getIntValue("userId") == r.user), r.i("shopOrderAddressId", 0));
        if (address == null) {
            return fail("请选择收货地址");
        }
        JSONObject bill = bill(r, r.s("shopCarIds"));
        if (bill.containsKey("error")) {
            return fail(bill.getString("error"));
        }
        int coins = Math.min(Math.max(0, r.i("snailshellMoney", 0)), bill.getIntValue("userCanUseSnailshellMoneyToOrder"));
        BigDecimal coinsRmb = BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN);
        JSONObject user = st.user(r.user);
        if (coins > 0) {
            st.addMoney(user, -coins, "购物抵扣");
        }
        JSONArray details = new JSONArray();
        List<Integer> ids = Store.ids(r.s("shopCarIds"));
        for (JSONObject c : where(st.carts, c -> c.getIntValue("userId") == r.user && ids.contains(c.getIntValue("id")))) {
            JSONObject b = byId(st.books, c.getIntValue("bookId"));
            b.put("stock", b.getIntValue("stock") - c.getIntValue("bookCount"));
            details.add(obj("bookId", b.getIntValue("id"), "bookCount", c.getIntValue("bookCount"), "presentPrice", b.getString("presentPrice")));
            st.carts.remove(c);
        }
        int id = st.newId();
        JSONObject view = addressView(address);
        JSONObject o = obj("id", id, "userId", r.user, "kind", "goods",
                "orderNum", "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id),
                "state", 0, "payMethod", r.i("payMethod", 1), "createDt", System.currentTimeMillis(),
                "totalAmount", bill.getString("totalAmount"), "postage", bill.getString("postage"),
                "snailshellMoney", coins, "orderCanUseSnailMoneyRmb", money(coinsRmb),
                "actualPay", money(dec(bill.get("shouldPayAmount")).subtract(coinsRmb)),
                "receiverName", address.getString("name"), "receiverPhone", address.getString("phone"),
                "receiverAddress", view.getString("provinceRemark") + view.getString("cityRemark") + view.getString("areaRemark")
                        + address.getString("address"),
                "details", details, "traces", new JSONArray());
        st.orders.add(o);
        return payAnswer(o, o.getIntValue("payMethod"));
    }

    /** What a payment SDK needs to pay the order: payMethod 1 Alipay (an order string), 2 WeChat (a request). */
    private Object payAnswer(JSONObject o, int payMethod) {
        String orderNum = o.getString("orderNum");
        String amount = o.getString("actualPay");
        if (payMethod == 1) {
            String info = "out_trade_no=" + orderNum + "&total_amount=" + amount + "&subject="
                    + URLEncoder.encode("蜗牛壳订单" + orderNum, StandardCharsets.UTF_8);
            return ok(obj("shopOrderSignInfo", info + "&sign=" + Store.md5(info), "shopOrderInfo", obj("id", o.getIntValue("id"), "orderNum", orderNum)));
        }
        if (payMethod == 2) {
            String nonce = Store.md5(orderNum + System.nanoTime()).substring(0, 16);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + orderNum;
            JSONObject sign = obj("partnerId", "1900000109", "prepayId", prepay, "nonceStr", nonce, "timestamp", timestamp,
                    "packageValue", "Sign=WXPay", "sign", Store.md5("noncestr=" + nonce + "&partnerid=1900000109&prepayid=" + prepay
                            + "&timestamp=" + timestamp).toUpperCase());
            return ok(obj("shopOrderSignInfo", sign, "shopOrderInfo", obj("id", o.getIntValue("id"), "orderNum", orderNum)));
        }
        return fail("不支持的支付方式");
    }

    private JSONObject myOrder(AppServer.Req r, int id) {
        JSONObject o = byId(st.orders, id);
        return o != null && o.getIntValue("userId") == r.user ? o : null;
    }

    private List<JSONObject> orderBooks(JSONObject o) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : o.getJSONArray("details")) {
            JSONObject d = (JSONObject) x;
            JSONObject b = byId(st.books, d.getIntValue("bookId"));
            out.add(obj("bookId", d.getIntValue("bookId"), "bookName", b == null ? "" : b.getString("name"),
                    "url", b == null ? "" : b.getString("url"), "bookCount", d.getIntValue("bookCount"),
                    "presentPrice", d.getString("presentPrice")));
        }
        return out;
    }

    private JSONObject orderInfo(JSONObject o) {
        return obj("id", o.getIntValue("id"), "orderNum", o.getString("orderNum"), "state", o.getIntValue("state"),
                "payMethod", o.getIntValue("payMethod"), "createDt", o.getLongValue("createDt"),
                "totalAmount", o.getString("totalAmount"), "postage", o.getString("postage"), "actualPay", o.getString("actualPay"),
                "snailshellMoney", o.getIntValue("snailshellMoney"), "orderCanUseSnailMoneyRmb", o.getString("orderCanUseSnailMoneyRmb"));
    }

    private JSONObject orderListView(JSONObject o) {
        JSONObject v = orderInfo(o);
        List<JSONObject> books = orderBooks(o);
        int count = 0;
        for (JSONObject b : books) {
            count += b.getIntValue("bookCount");
        }
        v.put("bookCount", count);
        v.put("bookName", books.isEmpty() ? "" : books.get(0).getString("bookName"));
        v.put("orderDetail", books);
        return v;
    }

    private JSONObject orderDetail(JSONObject o) {
        return obj("orderInfo", orderInfo(o),
                "orderUserInfo", obj("receiverName", o.getString("receiverName"), "receiverPhone", o.getString("receiverPhone"),
                        "receiverAddress", o.getString("receiverAddress")),
                "orderBookInfo", orderBooks(o));
    }

    /** An unpaid order may be cancelled: its coins and stock come back, and it leaves the lists. */
    private Object cancel(AppServer.Req r) {
        JSONObject o = myOrder(r, r.i("id", 0));
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.getIntValue("state") != 0) {
            return fail("只能取消待付款的订单");
        }
        if (o.getIntValue("snailshellMoney") > 0) {
            st.addMoney(st.user(r.user), o.getIntValue("snailshellMoney"), "订单取消退还");
        }
        for (Object x : o.getJSONArray("details")) {
            JSONObject b = byId(st.books, ((JSONObject) x).getIntValue("bookId"));
            if (b != null) {
                b.put("stock", b.getIntValue("stock") + ((JSONObject) x).getIntValue("bookCount"));
            }
        }
        st.orders.remove(o);
        return ok(obj("shopOrderInfo", obj("result", 1, "id", o.getIntValue("id"))));
    }

    /** A reward to a topic's author: an unpaid order of the given amount. */
    private Object reward(AppServer.Req r) {
        JSONObject a = byId(st.articles, r.i("circleArticleId", 0));
        if (a == null) {
            return fail("话题不存在");
        }
        BigDecimal amount = dec(r.s("actualPay"));
        if (amount.signum() <= 0) {
            return fail("打赏金额不正确");
        }
        int id = st.newId();
        JSONObject o = obj("id", id, "userId", r.user, "kind", "reward", "toUserId", r.i("toUserId", a.getIntValue("userId")),
                "circleArticleId", a.getIntValue("id"),
                "orderNum", "RO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id),
                "state", 0, "payMethod", r.i("payMethod", 1), "createDt", System.currentTimeMillis(),
                "totalAmount", money(amount), "postage", "0.00", "snailshellMoney", 0, "orderCanUseSnailMoneyRmb", "0.00",
                "actualPay", money(amount), "details", new JSONArray(), "traces", new JSONArray());
        st.orders.add(o);
        return payAnswer(o, o.getIntValue("payMethod"));
    }

    private Object logistics(AppServer.Req r) {
        // The app sends orderId and valOrderId = md5("pmit" + orderId).
        JSONObject o = byId(st.orders, r.i("orderId", 0));
        if (o == null || !Store.md5("pmit" + o.getIntValue("id")).equalsIgnoreCase(r.s("valOrderId"))) {
            return new AppServer.Raw(404, "text/html; charset=utf-8", Store.html("物流信息", "<p>订单不存在</p>").getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder sb = new StringBuilder("<p>订单号：" + esc(o.getString("orderNum")) + "</p><ul>");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<JSONObject> traces = new ArrayList<>();
        for (Object x : o.getJSONArray("traces")) {
            traces.add((JSONObject) x);
        }
        traces.sort(by("time").reversed());
        for (JSONObject t : traces) {
            sb.append("<li>").append(f.format(new Date(t.getLongValue("time")))).append(" ").append(esc(t.getString("text"))).append("</li>");
        }
        if (traces.isEmpty()) {
            sb.append("<li>暂无物流信息</li>");
        }
        return AppServer.Raw.html(Store.html("物流信息", sb.append("</ul>").toString()));
    }
}
