/*
 * Stand-in for the app's server (see AppServer): books, chapters, types and topicals, hot words,
 * adverts, startup images, sleep sounds, collections, play/download/share counts, the version
 * record, the privacy update time and the pages the app opens.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static appserver.Store.answer;
import static appserver.Store.by;
import static appserver.Store.byId;
import static appserver.Store.esc;
import static appserver.Store.fail;
import static appserver.Store.obj;
import static appserver.Store.ok;
import static appserver.Store.page;
import static appserver.Store.where;

final class Books {

    private final Store st;

    Books(Store st) {
        this.st = st;
    }

    void routes(AppServer s) {
        s.open("/sysAdvertisingClient/nl/findSysAdvertisingMapPage", r -> ok(page(sorted(st.ads, "orderNo"), r)));
        s.open("/sysStartupImgClient/nl/findSysStartupImgMapList", r -> ok(obj("list", sorted(st.startupImgs, "orderNo"),
                "showTimes", st.seed.getIntValue("startupShowTimes"))));
        s.open("/sysVersionClient/nl/getSysVersionMap", this::version);
        s.open("/privacy/update", r -> {
            JSONObject o = answer(true, 1, "操作成功", null);
            o.put("updatetime", st.seed.getString("privacyUpdateTime"));
            return o;
        });
        s.open("/privacy.jsp", r -> AppServer.Raw.html(Store.html("蜗牛壳隐私政策",
                "<p>更新日期：" + st.seed.getString("privacyUpdateTime") + "</p><p>我们只收集提供服务所必需的信息：手机号、昵称、头像和收听记录。</p>")));
        s.open("/agreements.jsp", r -> AppServer.Raw.html(Store.html("蜗牛壳用户协议",
                "<p>欢迎使用蜗牛壳。注册即表示您同意遵守本协议及相关法律法规。</p>")));
        s.open("/privacy-1.jsp", r -> AppServer.Raw.html(Store.html("蜗牛壳账户注销协议",
                "<p>注销后账户信息、收藏和订单记录将无法恢复。</p>")));
        s.open("/share.jsp", this::sharePage);
        // The app's download page (the link the app shares of itself).
        AppServer.Handler download = r -> AppServer.Raw.html(Store.html("下载蜗牛壳", "<p><a href=\""
                + st.seed.getJSONObject("version").getString("downloadUrl") + "\">下载 "
                + esc(st.seed.getJSONObject("version").getString("version")) + "</a></p>"));
        s.open("/d/app", download);
        s.open("/d/607713", download);

        s.open("/bookTypeClient/nl/findBookTypeInfoMapPage", r -> ok(homeCategories()));
        s.open("/bookTypeClient/nl/findBookTypeMapPage", r -> ok(page(Store.order(sorted(st.bookTypes, "orderNo"), r), r)));
        s.open("/bookTypeClient/nl/findBookTypeMapPageByTopicalId", r -> ok(page(Store.order(
                where(sorted(st.bookTypes, "orderNo"), t -> t.getIntValue("bookTopicalId") == r.i("bookTopicalId", 0)), r), r)));
        s.open("/bookTopicalClient/nl/findBookTopicalMapPage", r -> ok(page(Store.order(sorted(st.bookTopicals, "orderNo"), r), r)));
        s.open("/bookInfoClient/nl/findBookInfoMapPage", r -> ok(page(st.bookViews(st.booksSorted()), r)));
        s.open("/bookInfoClient/nl/searchBookInfoMapPage", this::search);
        s.open("/bookInfoClient/nl/findBookInfoMapPageByTypeId", r -> {
            int typeId = r.i("bookTypeId", 0);
            JSONObject data = page(st.bookViews(where(st.booksSorted(), b -> b.getIntValue("bookTypeId") == typeId)), r);
            data.put("bookTypeId", typeId);
            return ok(data);
        });
        s.open("/bookInfoClient/nl/getBookInfoById", this::detail);
        s.open("/bookHotWordClient/nl/findHotWordPage", r -> {
            List<JSONObject> words = new ArrayList<>(st.hotWords);
            words.sort(by("searchCount").reversed());
            return ok(page(words, r));
        });
        s.open("/bookChapterClient/nl/findBookChapterMapPage", r -> {
            int bookId = r.has("bookId") ? r.i("bookId", 0) : r.i("id", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : sorted(where(st.chapters, c -> c.getIntValue("bookId") == bookId), "orderNo")) {
                list.add(st.chapterView(c));
            }
            return ok(page(list, r));
        });
        s.open("/bookChapterClient/nl/doDonwload", r -> count(r, "downloadCount"));
        s.open("/bookChapterClient/nl/doShareBookChapter", r -> count(r, "shareCount"));
        s.open("/userListenedClient/nl/doUserListened", r -> count(r, "playCount"));
        s.auth("/bookChapterClient/findBookChapterSleepMapPageUseId", r -> ok(page(sorted(st.sleepSounds, "orderNo"), r)));

        s.auth("/userCollectionClient/doUserCollection", this::collect);
        s.auth("/userCollectionClient/doCancelUserCollection", this::cancelCollect);
        s.auth("/userCollectionClient/findUserCollectionMapPage", r -> {
            List<JSONObject> list = where(st.collections, c -> c.getIntValue("userId") == r.user);
            list.sort(by("id").reversed());
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject c : list) {
                views.add(collectionView(c));
            }
            return ok(page(views, r));
        });
    }

    private static List<JSONObject> sorted(List<JSONObject> list, String key) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort(by(key));
        return out;
    }

    private Object version(AppServer.Req r) {
        JSONObject v = st.seed.getJSONObject("version");
        if (compare(r.s("clientVersion"), v.getString("version")) >= 0) {
            return answer(true, 0, "已是最新版本", null);
        }
        return ok(obj("sysVersionInfo", v.clone()));
    }

    /** Compares dotted versions such as v1.0 and 1.0.2 by their numbers. */
    private static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** Home page blocks: each type and topical shown on the home page with its first three books. */
    private List<JSONObject> homeCategories() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : sorted(where(st.bookTypes, t -> t.getIntValue("indexState") == 1), "indexOrderNo")) {
            out.add(category(t, "type", where(st.booksSorted(), b -> b.getIntValue("bookTypeId") == t.getIntValue("id"))));
        }
        for (JSONObject t : sorted(where(st.bookTopicals, t -> t.getIntValue("indexState") == 1), "indexOrderNo")) {
            out.add(category(t, "topical", where(st.booksSorted(), b -> {
                JSONObject type = byId(st.bookTypes, b.getIntValue("bookTypeId"));
                return type != null && type.getIntValue("bookTopicalId") == t.getIntValue("id");
            })));
        }
        return out;
    }

    private JSONObject category(JSONObject t, String column, List<JSONObject> books) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : books.subList(0, Math.min(3, books.size()))) {
            list.add(obj("id", b.getIntValue("id"), "uuid", b.getString("uuid"), "name", b.getString("name"),
                    "url", b.getString("url"), "playCount", b.getIntValue("playCount")));
        }
        return obj("id", t.getIntValue("id"), "uuid", t.getString("uuid"), "name", t.getString("name"),
                "typeColumn", column, "orderNo", t.getIntValue("indexOrderNo"), "bookList", list);
    }

    /** Books whose name, author or introduction holds the keyword; a hot word searched for gains a count. */
    private Object search(AppServer.Req r) {
        String word = r.s("keyWord").toLowerCase();
        if (word.isEmpty()) {
            return fail("请输入关键字");
        }
        for (JSONObject w : st.hotWords) {
            if (w.getString("word").equalsIgnoreCase(word)) {
                w.put("searchCount", w.getIntValue("searchCount") + 1);
            }
        }
        return ok(page(st.bookViews(where(st.booksSorted(), b -> (b.getString("name") + " " + b.getString("author") + " "
                + b.getString("introduce")).toLowerCase().contains(word))), r));
    }

    private Object detail(AppServer.Req r) {
        JSONObject b = byId(st.books, r.i("id", 0));
        if (b == null) {
            return fail("图书不存在");
        }
        b.put("popularCount", b.getIntValue("popularCount") + 1);
        JSONObject c = collection(r.user, b.getIntValue("id"));
        boolean liked = r.user != 0 && st.like(r.user, b.getIntValue("id"), 1) != null;
        JSONObject info = st.bookView(b);
        info.put("isCollection", c == null ? 0 : 1);
        info.put("isLiked", liked ? 1 : 0);
        return ok(obj("bookInfo", info, "isCollection", c == null ? 0 : 1, "collectionId", c == null ? 0 : c.getIntValue("id"),
                "isLiked", liked ? 1 : 0));
    }

    /** Counts a play, download or share of a chapter (id or chapterId) on the chapter and its book. */
    private Object count(AppServer.Req r, String key) {
        JSONObject c = byId(st.chapters, r.has("chapterId") ? r.i("chapterId", 0) : r.i("id", 0));
        JSONObject b = byId(st.books, c != null ? c.getIntValue("bookId") : r.i("bookId", 0));
        if (c == null && b == null) {
            return fail("章节不存在");
        }
        for (JSONObject o : new JSONObject[]{c, b}) {
            if (o != null) {
                o.put(key, o.getIntValue(key) + 1);
            }
        }
        return ok(obj(key, c != null ? c.getIntValue(key) : b.getIntValue(key)));
    }

    private JSONObject collection(int userId, int bookId) {
        for (JSONObject c : st.collections) {
            if (c.getIntValue("userId") == userId && c.getIntValue("bookId") == bookId) {
                return c;
            }
        }
        return null;
    }

    private JSONObject collectionView(JSONObject c) {
        JSONObject b = byId(st.books, c.getIntValue("bookId"));
        int bookId = c.getIntValue("bookId");
        return obj("id", c.getIntValue("id"), "userId", c.getIntValue("userId"), "businessId", bookId,
                "collectionType", 1, "collectionTime", c.getLongValue("collectionTime"), "cancelCollection", 0,
                "bookName", b == null ? "" : b.getString("name"), "bookUrl", b == null ? "" : b.getString("url"),
                "introduce", b == null ? "" : b.getString("introduce"), "uuid", b == null ? "" : b.getString("uuid"),
                "orderNo", b == null ? 0 : b.getIntValue("orderNo"),
                "chapterCount", where(st.chapters, x -> x.getIntValue("bookId") == bookId).size());
    }

    /** Collects the book, or cancels the collection when there is one (URLConstants: 收藏或取消收藏). */
    private Object collect(AppServer.Req r) {
        JSONObject b = byId(st.books, r.i("bookId", 0));
        if (b == null) {
            return fail("图书不存在");
        }
        JSONObject c = collection(r.user, b.getIntValue("id"));
        if (c != null) {
            st.collections.remove(c);
            b.put("collectionCount", Math.max(0, b.getIntValue("collectionCount") - 1));
            return ok(obj("isCollection", 0, "collectionCount", b.getIntValue("collectionCount")));
        }
        c = obj("id", st.newId(), "userId", r.user, "bookId", b.getIntValue("id"), "collectionTime", System.currentTimeMillis());
        st.collections.add(c);
        b.put("collectionCount", b.getIntValue("collectionCount") + 1);
        JSONObject data = collectionView(c);
        data.put("isCollection", 1);
        data.put("collectionCount", b.getIntValue("collectionCount"));
        return ok(data);
    }

    /** Cancels by collection id, or by bookId. */
    private Object cancelCollect(AppServer.Req r) {
        JSONObject c = byId(where(st.collections, x -> x.getIntValue("userId") == r.user), r.i("id", 0));
        if (c == null && r.has("bookId")) {
            c = collection(r.user, r.i("bookId", 0));
        }
        if (c == null) {
            return fail("没有这条收藏");
        }
        st.collections.remove(c);
        JSONObject b = byId(st.books, c.getIntValue("bookId"));
        if (b != null) {
            b.put("collectionCount", Math.max(0, b.getIntValue("collectionCount") - 1));
        }
        return ok(obj("id", c.getIntValue("id")));
    }

    /** The page a shared link opens: a book, a chapter or a topic. */
    private Object sharePage(AppServer.Req r) {
        JSONObject a = byId(st.articles, r.i("articleId", 0));
        if (a != null) {
            return AppServer.Raw.html(Store.html("蜗牛壳话题", "<p>" + esc(a.getString("textContent")) + "</p>"));
        }
        JSONObject b = byId(st.books, r.i("bookId", 0));
        if (b == null) {
            return new AppServer.Raw(404, "text/html; charset=utf-8", Store.html("没有找到", "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        JSONObject c = byId(st.chapters, r.i("chapterId", 0));
        return AppServer.Raw.html(Store.html(b.getString("name"), "<img src=\"" + b.getString("url") + "\"><p>"
                + esc(c != null ? c.getString("name") : b.getString("introduce")) + "</p>"));
    }
}
