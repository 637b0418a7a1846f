/*
 * Stand-in for the app's server (see AppServer): the in-memory state, seeded from data.json, and
 * what the answers of several paths share (answer shape, paging, the views of users, books,
 * chapters, circles and topics, the placeholder files).
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {

    final String base;
    final JSONObject seed;
    final List<JSONObject> users, bookTopicals, bookTypes, books, chapters, hotWords, ads, startupImgs,
            sleepSounds, circleTopicals, circles, follows, articles, reviews, likes, collections, carts,
            addresses, orders, balanceRecords, moneyRecords, suggestions = new ArrayList<>();

    /** Session id to user id; 0 for a session without login (one that only holds a captcha). */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Last captcha code per phone, and the phones whose code was checked (may register). */
    final Map<String, String> captchas = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    /** Files uploaded by the app, by path. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Image, audio and download paths the data names. */
    final Set<String> named = new HashSet<>();
    private int nextId = 10000;

    Store(String base) throws IOException {
        this.base = base;
        seed = (JSONObject) absolute(JSON.parse(new String(AppServer.resource("data.json"), StandardCharsets.UTF_8)));
        users = objs("users");
        bookTopicals = objs("bookTopicals");
        bookTypes = objs("bookTypes");
        books = objs("books");
        chapters = objs("chapters");
        hotWords = objs("hotWords");
        ads = objs("ads");
        startupImgs = objs("startupImgs");
        sleepSounds = objs("sleepSounds");
        circleTopicals = objs("circleTopicals");
        circles = objs("circles");
        follows = objs("follows");
        articles = objs("articles");
        reviews = objs("reviews");
        likes = objs("likes");
        collections = objs("collections");
        carts = objs("carts");
        addresses = objs("addresses");
        orders = objs("orders");
        balanceRecords = objs("balanceRecords");
        moneyRecords = objs("moneyRecords");
    }

    private List<JSONObject> objs(String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) {
            list.add((JSONObject) o);
        }
        return list;
    }

    /** Turns the data's own paths (/img/.., /audio/.., /download/.., /share.jsp..) into addresses of this server. */
    private Object absolute(Object o) {
        if (o instanceof JSONObject obj) {
            obj.replaceAll((k, v) -> absolute(v));
        } else if (o instanceof JSONArray arr) {
            arr.replaceAll(this::absolute);
        } else if (o instanceof String s && (s.startsWith("/img/") || s.startsWith("/audio/")
                || s.startsWith("/download/") || s.startsWith("/share.jsp"))) {
            if (!s.startsWith("/share.jsp")) {
                named.add(s);
            }
            return base + s;
        }
        return o;
    }

    int newId() {
        return ++nextId;
    }

    // ---- answers ----

    static JSONObject answer(boolean success, int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    static JSONObject ok(Object data) {
        return answer(true, 1, "操作成功", data);
    }

    static JSONObject fail(String message) {
        return answer(false, 0, message, null);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * One page of items: after the item whose id is {@code anchorId} when that id is in the list
     * (the app pages some lists by the last id it holds), else page {@code pageNumber}; the page
     * size is {@code pageSize} (10 when missing).
     */
    static JSONObject page(List<JSONObject> items, AppServer.Req r, int anchorId) {
        int size = r.i("pageSize", 10);
        if (size <= 0) {
            size = 10;
        }
        int from = -1;
        if (anchorId > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIntValue("id") == anchorId) {
                    from = i + 1;
                }
            }
        }
        if (from < 0) {
            from = (Math.max(r.i("pageNumber", 1), 1) - 1) * size;
        }
        int to = Math.min(items.size(), from + size);
        List<JSONObject> pageInfo = from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, to));
        return obj("pageInfo", pageInfo, "hasMore", to < items.size(), "total", items.size());
    }

    static JSONObject page(List<JSONObject> items, AppServer.Req r) {
        return page(items, r, 0);
    }

    /** Sorts by orderColumn when it names a field of the items; orderType desc or 2 turns the order round. */
    static List<JSONObject> order(List<JSONObject> items, AppServer.Req r) {
        String column = r.s("orderColumn");
        if (column.isEmpty() || items.isEmpty() || !items.get(0).containsKey(column)) {
            return items;
        }
        Comparator<JSONObject> c = Comparator.comparing(o -> String.valueOf(o.get(column)));
        if (items.get(0).get(column) instanceof Number) {
            c = Comparator.comparingDouble(o -> o.getDoubleValue(column));
        }
        String type = r.s("orderType");
        items.sort(type.equalsIgnoreCase("desc") || type.equals("2") ? c.reversed() : c);
        return items;
    }

    static List<JSONObject> where(List<JSONObject> items, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : items) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static JSONObject byId(List<JSONObject> items, int id) {
        for (JSONObject o : items) {
            if (o.getIntValue("id") == id) {
                return o;
            }
        }
        return null;
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    static Comparator<JSONObject> by(String key) {
        return Comparator.comparingLong(o -> o.getLongValue(key));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(Object v) {
        try {
            return new BigDecimal(String.valueOf(v));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static int month(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).getMonthValue();
    }

    // ---- users ----

    JSONObject user(int id) {
        return byId(users, id);
    }

    JSONObject userByAccount(String account) {
        for (JSONObject u : users) {
            if (account.equals(u.getString("loginAccount"))) {
                return u;
            }
        }
        return null;
    }

    /** UserInfoCustom of the login and user-info answers. */
    JSONObject userInfo(JSONObject u) {
        return obj("id", u.getIntValue("id"), "userId", u.getIntValue("id"), "loginAccount", u.getString("loginAccount"),
                "phone", u.getString("loginAccount"), "nickName", u.getString("nickName"),
                "headimgUrl", u.getString("headimgUrl"), "personSigna", u.getString("personSigna"),
                "sex", u.getIntValue("sex"), "babySex", u.getIntValue("babySex"),
                "babyBornTime", u.getLongValue("babyBornTime"), "levels", u.getIntValue("levels"),
                "balance", money(dec(u.get("balance"))), "snailshellMoney", String.valueOf(u.getIntValue("snailshellMoney")),
                "userType", u.getIntValue("userType"), "createDt", u.getLongValue("createDt"));
    }

    /** Adds a snail-shell-money change to the user and to its history. */
    void addMoney(JSONObject u, int count, String remark) {
        u.put("snailshellMoney", u.getIntValue("snailshellMoney") + count);
        moneyRecords.add(obj("id", newId(), "userId", u.getIntValue("id"), "changeCount", count,
                "changeTypeRemark", remark, "changeTime", System.currentTimeMillis()));
    }

    // ---- books ----

    JSONObject bookView(JSONObject b) {
        JSONObject v = (JSONObject) b.clone();
        int id = b.getIntValue("id");
        v.put("chapterCount", where(chapters, c -> c.getIntValue("bookId") == id).size());
        v.put("shareUrl", base + "/share.jsp?bookId=" + id);
        return v;
    }

    List<JSONObject> bookViews(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : list) {
            out.add(bookView(b));
        }
        return out;
    }

    List<JSONObject> booksSorted() {
        List<JSONObject> list = new ArrayList<>(books);
        list.sort(by("orderNo"));
        return list;
    }

    JSONObject chapterView(JSONObject c) {
        JSONObject v = (JSONObject) c.clone();
        JSONObject b = byId(books, c.getIntValue("bookId"));
        if (b != null) {
            v.put("bookName", b.getString("name"));
            v.put("bookImgUrl", b.getString("url"));
            v.putIfAbsent("url", b.getString("url"));
        }
        v.put("shareUrl", base + "/share.jsp?bookId=" + c.getIntValue("bookId") + "&chapterId=" + c.getIntValue("id"));
        return v;
    }

    // ---- circles ----

    JSONObject follow(int userId, int circleId) {
        for (JSONObject f : follows) {
            if (f.getIntValue("userId") == userId && f.getIntValue("circleId") == circleId) {
                return f;
            }
        }
        return null;
    }

    JSONObject circleView(JSONObject c, int viewer) {
        JSONObject v = (JSONObject) c.clone();
        v.remove("adminIds");
        int id = c.getIntValue("id");
        v.put("articleCount", where(articles, a -> a.getIntValue("circleId") == id).size());
        JSONObject f = viewer == 0 ? null : follow(viewer, id);
        v.put("attentionUserId", f == null ? 0 : viewer);
        v.put("attentionTime", f == null ? 0L : f.getLongValue("createDt"));
        v.put("isFollow", f == null ? 0 : 1);
        v.put("collectTime", v.getLongValue("attentionTime"));
        v.put("subjectId", c.getIntValue("circleTopicalId"));
        return v;
    }

    boolean isAdmin(int userId, int circleId) {
        JSONObject c = byId(circles, circleId);
        return userId != 0 && c != null && c.getJSONArray("adminIds").contains(userId);
    }

    JSONObject like(int userId, int likedId, int likedType) {
        for (JSONObject l : likes) {
            if (l.getIntValue("userId") == userId && l.getIntValue("likedId") == likedId
                    && l.getIntValue("likedType") == likedType) {
                return l;
            }
        }
        return null;
    }

    /** A topic as the viewer sees it: author, roles, whether the viewer liked it. */
    JSONObject articleView(JSONObject a, int viewer) {
        JSONObject v = (JSONObject) a.clone();
        JSONObject u = user(a.getIntValue("userId"));
        if (u != null) {
            v.put("nickName", u.getString("nickName"));
            v.put("headimgUrl", u.getString("headimgUrl"));
            v.put("sex", u.getIntValue("sex"));
            v.put("levels", u.getIntValue("levels"));
        }
        int circleId = a.getIntValue("circleId");
        JSONObject c = byId(circles, circleId);
        v.put("circleName", c == null ? "" : c.getString("name"));
        v.put("userRole", isAdmin(a.getIntValue("userId"), circleId) ? 1 : 0);
        v.put("userLoginRole", isAdmin(viewer, circleId) ? 1 : 0);
        v.put("isLiked", viewer != 0 && like(viewer, a.getIntValue("id"), 2) != null ? "1" : "0");
        v.put("shareUrl", base + "/share.jsp?articleId=" + a.getIntValue("id"));
        return v;
    }

    List<JSONObject> articleViews(List<JSONObject> list, int viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : list) {
            out.add(articleView(a, viewer));
        }
        return out;
    }

    // ---- files ----

    /** Keeps an uploaded file and answers its address. */
    String keep(String prefix, AppServer.Upload up) {
        String name = up.filename() == null ? "" : up.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + prefix + "-" + newId() + "-" + name;
        uploads.put(path, up.bytes());
        return base + path;
    }

    /** The bytes of a file the data names or the app uploaded; null for any other path. */
    byte[] file(String path) {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        if (!named.contains(path)) {
            return null;
        }
        if (path.startsWith("/img/")) {
            return png(path.hashCode());
        }
        if (path.startsWith("/audio/")) {
            return wav();
        }
        return ("placeholder of " + path).getBytes(StandardCharsets.UTF_8);
    }

    static String mime(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (path.endsWith(".wav")) {
            return "audio/wav";
        }
        if (path.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int colour) {
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int p = y * (1 + w * 3) + 1 + x * 3;
                raw[p] = (byte) (colour >> 16);
                raw[p + 1] = (byte) (colour >> 8);
                raw[p + 2] = (byte) colour;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of a quiet 440 Hz tone: 8 kHz, 8 bit, mono. */
    static byte[] wav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.ISO_8859_1));
        b.put("fmt ".getBytes(StandardCharsets.ISO_8859_1)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return b.array();
    }
}
