/*
 * Stand-in for the app's server (see AppServer): circle topicals, circles and follows, topics
 * (publish, delete, stick, essence), their comments and shares, and likes of topics and books.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static appserver.Store.answer;
import static appserver.Store.by;
import static appserver.Store.byId;
import static appserver.Store.fail;
import static appserver.Store.obj;
import static appserver.Store.ok;
import static appserver.Store.page;
import static appserver.Store.where;

final class Circles {

    private final Store st;

    Circles(Store st) {
        this.st = st;
    }

    void routes(AppServer s) {
        s.open("/circleTopicalClient/nl/findCircleTopicalPage", r -> {
            List<JSONObject> list = new ArrayList<>(st.circleTopicals);
            list.sort(by("orderNo"));
            return ok(page(Store.order(list, r), r));
        });
        // Circles, searched by name when name is given.
        s.open("/circleInfoClient/nl/findCircleInfoPage", r -> ok(page(circleViews(where(st.circles,
                c -> c.getString("name").toLowerCase().contains(r.s("name").toLowerCase())), r.user), r)));
        s.open("/circleInfoClient/nl/findCircleInfoMapPageByTopicalId", r -> ok(page(circleViews(where(st.circles,
                c -> c.getIntValue("circleTopicalId") == r.i("circleTopicalId", 0)), r.user), r)));
        s.open("/circleInfoClient/nl/getCircleInfoById", r -> {
            JSONObject c = byId(st.circles, r.i("id", 0));
            if (c == null) {
                return fail("圈子不存在");
            }
            return ok(obj("circleInfo", st.circleView(c, r.user),
                    "isAttentionCircle", r.user != 0 && st.follow(r.user, c.getIntValue("id")) != null ? 1 : 0));
        });
        s.auth("/circleInfoClient/followCircle", r -> follow(r, true));
        s.auth("/circleInfoClient/cancelFollowCircle", r -> follow(r, false));
        s.auth("/circleInfoClient/findCircleInfoMapListUserId", r -> {
            List<JSONObject> mine = where(st.follows, f -> f.getIntValue("userId") == r.user);
            mine.sort(by("id").reversed());
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject f : mine) {
                JSONObject c = byId(st.circles, f.getIntValue("circleId"));
                if (c != null) {
                    views.add(st.circleView(c, r.user));
                }
            }
            return ok(page(views, r));
        });

        // All topics, stuck ones first, newest first; id is the last topic the app holds (0 for the first page).
        s.open("/circleArticleClient/nl/findCircleArticleMapAllPage", r -> {
            int topical = r.i("circleTopicalId", -1);
            List<JSONObject> list = where(st.articles, a -> {
                JSONObject c = byId(st.circles, a.getIntValue("circleId"));
                return topical == -1 || c != null && c.getIntValue("circleTopicalId") == topical;
            });
            list.sort(Comparator.comparing((JSONObject a) -> a.getIntValue("isTop")).thenComparing(by("id")).reversed());
            return ok(page(st.articleViews(list, r.user), r, r.i("id", 0)));
        });
        s.open("/circleArticleClient/nl/findCircleArticleMapPage", this::circleTopics);
        s.auth("/circleArticleClient/findCircleArticleSelfMapAllPage", r -> {
            List<JSONObject> list = where(st.articles, a -> a.getIntValue("userId") == r.user);
            list.sort(by("id").reversed());
            return ok(page(st.articleViews(list, r.user), r, r.i("id", 0)));
        });
        s.open("/circleArticleClient/nl/getCircleArticleById", r -> {
            JSONObject a = byId(st.articles, r.i("id", 0));
            return a == null ? fail("话题不存在") : ok(st.articleView(a, r.user));
        });
        s.open("/circleArticleClient/nl/getCircleArticleCountInfoById", r -> {
            JSONObject a = byId(st.articles, r.i("id", 0));
            if (a == null) {
                return fail("话题不存在");
            }
            JSONObject info = new JSONObject(true);
            for (String key : new String[]{"id", "likedCount", "reviewCount", "rewardCount", "forwardCount", "popularCount"}) {
                info.put(key, a.getIntValue(key));
            }
            return ok(obj("circleArticleCountInfo", info));
        });
        s.auth("/circleArticleClient/publishCircleArticle", this::publish);
        s.auth("/circleArticleClient/delCircleArticle", this::delete);
        s.auth("/circleArticleClient/doCircleArticleTop", r -> mark(r, "isTop", 1));
        s.auth("/circleArticleClient/cancelCircleArticleTop", r -> mark(r, "isTop", 0));
        s.auth("/circleArticleClient/doCircleArticleBest", r -> mark(r, "isBest", 1));
        s.auth("/circleArticleClient/cancelCircleArticleBest", r -> mark(r, "isBest", 0));

        // Comments of a topic, oldest first; id is the last comment the app holds (0 for the first page).
        s.open("/circleArticleReviewClient/nl/findCircleArticleReviewMapPage", r -> {
            int articleId = r.i("articleId", 0);
            List<JSONObject> list = where(st.reviews, x -> x.getIntValue("articleId") == articleId);
            list.sort(by("id"));
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject x : list) {
                views.add(reviewView(x));
            }
            return ok(page(views, r, r.i("id", 0)));
        });
        s.auth("/circleArticleReviewClient/publishCircleArticleReview", this::review);

        s.auth("/userLikedClient/doUserLiked", this::like);
        s.open("/userLikedClient/nl/findUserLikedMapPage", r -> {
            List<JSONObject> list = where(st.likes, l -> l.getIntValue("likedId") == r.i("likedId", 0)
                    && l.getIntValue("likedType") == r.i("likedType", 2));
            list.sort(by("id").reversed());
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject l : list) {
                JSONObject u = st.user(l.getIntValue("userId"));
                if (u != null) {
                    views.add(obj("id", u.getIntValue("id"), "userId", u.getIntValue("id"), "nickName", u.getString("nickName"),
                            "headimgUrl", u.getString("headimgUrl"), "sex", u.getIntValue("sex"), "levels", u.getIntValue("levels"),
                            "createDt", l.getLongValue("createDt")));
                }
            }
            return ok(page(views, r));
        });
    }

    private List<JSONObject> circleViews(List<JSONObject> list, int viewer) {
        list.sort(by("orderNo"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list) {
            out.add(st.circleView(c, viewer));
        }
        return out;
    }

    private Object follow(AppServer.Req r, boolean on) {
        JSONObject c = byId(st.circles, r.i("id", 0));
        if (c == null) {
            return fail("圈子不存在");
        }
        JSONObject f = st.follow(r.user, c.getIntValue("id"));
        if (on == (f != null)) {
            return answer(true, 0, on ? "已关注" : "未关注", null);
        }
        if (on) {
            st.follows.add(obj("id", st.newId(), "userId", r.user, "circleId", c.getIntValue("id"), "createDt", System.currentTimeMillis()));
        } else {
            st.follows.remove(f);
        }
        c.put("followCount", Math.max(0, c.getIntValue("followCount") + (on ? 1 : -1)));
        return ok(obj("followCount", c.getIntValue("followCount")));
    }

    /**
     * Topics of a circle by tab: 1 hot (most popular first), 0 latest (neither stuck nor essence),
     * 2 essence. The app sends the circle as id and the last topic it holds as circleId; the hot tab
     * sends no circle and gets the hot topics of all circles.
     */
    private Object circleTopics(AppServer.Req r) {
        int tab = r.i("circleArticleTabType", 0);
        int circle = r.i("id", 0);
        List<JSONObject> list = where(st.articles, a -> (circle == 0 || a.getIntValue("circleId") == circle)
                && (tab == 1 || (tab == 2 ? a.getIntValue("isBest") == 1 : a.getIntValue("isBest") != 1 && a.getIntValue("isTop") != 1)));
        list.sort((tab == 1 ? by("popularCount").thenComparing(by("id")) : by("id")).reversed());
        return ok(page(st.articleViews(list, r.user), r, r.i("circleId", 0)));
    }

    private Object publish(AppServer.Req r) {
        JSONObject c = byId(st.circles, r.i("circleId", 0));
        if (c == null) {
            return fail("圈子不存在");
        }
        int type = r.i("articleType", 0);
        int id = st.newId();
        JSONArray content = new JSONArray();
        if (type == 1) {
            Map<Integer, AppServer.Upload> imgs = new TreeMap<>();
            r.files.forEach((name, up) -> {
                if (name.matches("img\\d+")) {
                    imgs.put(Integer.parseInt(name.substring(3)), up);
                }
            });
            if (imgs.isEmpty()) {
                return fail("请选择图片");
            }
            for (AppServer.Upload up : imgs.values()) {
                content.add(item(id, content.size(), "图片", "img", st.keep("topic" + id, up)));
            }
        } else if (type == 2) {
            AppServer.Upload audio = r.files.get("audio");
            if (audio == null) {
                return fail("请先录音");
            }
            content.add(item(id, 0, "语音", "voice", st.keep("voice" + id, audio)));
            content.add(item(id, 1, "语音时长", "voiceTimeLong", String.valueOf(r.i("audioTimeLong", 0))));
            content.add(item(id, 2, "语音大小", "voiceSize", String.valueOf(r.i("audioSize", audio.bytes().length))));
        } else if (type == 4 || type == 5) {
            JSONObject b = byId(st.books, r.i("businessId", 0));
            if (b == null) {
                return fail("图书不存在");
            }
            content.add(item(id, 0, "书籍编号", "bookId", String.valueOf(b.getIntValue("id"))));
            content.add(item(id, 1, "书名", "bookName", r.has("businessName") ? r.s("businessName") : b.getString("name")));
            content.add(item(id, 2, "封面", "bookImgUrl", r.has("businessImgUrl") ? r.s("businessImgUrl") : b.getString("url")));
            content.add(item(id, 3, "简介", "bookRemark", r.s("businessRemark")));
            content.add(item(id, 4, "商品价格", "商品价格", b.getString("presentPrice")));
            if (type == 5) {
                content.add(item(id, 5, "章节编号", "bookChapterId", String.valueOf(r.i("businessDetailId", 0))));
            }
        } else if (!r.has("textContent")) {
            return fail("内容不能为空");
        }
        JSONObject a = obj("id", id, "circleId", c.getIntValue("id"), "userId", r.user, "articleType", type,
                "textContent", r.s("textContent"), "createDt", System.currentTimeMillis(), "isTop", 0, "isBest", 0,
                "popularCount", 0, "likedCount", 0, "reviewCount", 0, "rewardCount", 0, "forwardCount", 0,
                "models", r.s("ua"), "ua", r.s("ua"), "clientReleaseTime", r.s("clientReleaseTime"),
                "uuid", "ar-" + id, "orderNo", id, "articleContentList", content);
        st.articles.add(a);
        return ok(st.articleView(a, r.user));
    }

    private static JSONObject item(int articleId, int order, String nameCh, String nameEn, String value) {
        return obj("id", articleId * 10 + order, "articleId", articleId, "orderNo", order + 1, "propertyNameCh", nameCh,
                "propertyNameEn", nameEn, "propertyValue", value, "uuid", "ac-" + articleId + "-" + order,
                "deleted", 0, "ecid", "607713", "remark", "");
    }

    /** The author or an admin of the circle may delete a topic. */
    private Object delete(AppServer.Req r) {
        JSONObject a = byId(st.articles, r.i("id", 0));
        if (a == null) {
            return fail("话题不存在");
        }
        if (a.getIntValue("userId") != r.user && !st.isAdmin(r.user, a.getIntValue("circleId"))) {
            return fail("没有权限删除");
        }
        st.articles.remove(a);
        st.reviews.removeIf(x -> x.getIntValue("articleId") == a.getIntValue("id"));
        st.likes.removeIf(l -> l.getIntValue("likedType") == 2 && l.getIntValue("likedId") == a.getIntValue("id"));
        return ok(obj("id", a.getIntValue("id")));
    }

    /** Stick and essence: admins of the topic's circle only. */
    private Object mark(AppServer.Req r, String key, int value) {
        JSONObject a = byId(st.articles, r.i("id", 0));
        if (a == null) {
            return fail("话题不存在");
        }
        if (!st.isAdmin(r.user, a.getIntValue("circleId"))) {
            return fail("没有权限");
        }
        a.put(key, value);
        return ok(obj("id", a.getIntValue("id"), key, value));
    }

    private JSONObject reviewView(JSONObject x) {
        JSONObject v = (JSONObject) x.clone();
        JSONObject u = st.user(x.getIntValue("userId"));
        JSONObject p = st.user(x.getIntValue("parentUserId"));
        v.put("nickName", u == null ? "" : u.getString("nickName"));
        v.put("headimgUrl", u == null ? "" : u.getString("headimgUrl"));
        v.put("parentNickName", p == null ? "" : p.getString("nickName"));
        return v;
    }

    /** reviewType 0 is a comment (or a reply: ParentId, parentUserId), 2 a share of the topic. */
    private Object review(AppServer.Req r) {
        JSONObject a = byId(st.articles, r.i("articleId", 0));
        if (a == null) {
            return fail("话题不存在");
        }
        int type = r.i("reviewType", 0);
        if (type == 0 && !r.has("reviewContent")) {
            return fail("评论不能为空");
        }
        JSONObject x = obj("id", st.newId(), "articleId", a.getIntValue("id"), "userId", r.user, "reviewType", type,
                "reviewContent", r.s("reviewContent"), "parentId", r.i("ParentId", 0), "parentUserId", r.i("parentUserId", 0),
                "createDt", System.currentTimeMillis());
        st.reviews.add(x);
        String counter = type == 2 ? "forwardCount" : type == 1 ? "rewardCount" : "reviewCount";
        a.put(counter, a.getIntValue(counter) + 1);
        a.put("popularCount", a.getIntValue("popularCount") + 1);
        return ok(reviewView(x));
    }

    /**
     * Like or unlike (URLConstants: 点赞或取消赞): likedType 1 a book, 2 a topic (likedId); the book
     * screen sends only bookId.
     */
    private Object like(AppServer.Req r) {
        int type = r.has("likedType") ? r.i("likedType", 2) : r.has("bookId") ? 1 : 2;
        int likedId = r.has("likedId") ? r.i("likedId", 0) : r.i("bookId", 0);
        JSONObject target = byId(type == 1 ? st.books : st.articles, likedId);
        if (target == null) {
            return fail(type == 1 ? "图书不存在" : "话题不存在");
        }
        JSONObject l = st.like(r.user, likedId, type);
        int step = l == null ? 1 : -1;
        if (l == null) {
            st.likes.add(obj("id", st.newId(), "userId", r.user, "likedId", likedId, "likedType", type,
                    "createDt", System.currentTimeMillis()));
        } else {
            st.likes.remove(l);
        }
        target.put("likedCount", Math.max(0, target.getIntValue("likedCount") + step));
        target.put("popularCount", Math.max(0, target.getIntValue("popularCount") + step));
        return ok(obj("isLiked", l == null ? 1 : 0, "likedCount", target.getIntValue("likedCount")));
    }
}
