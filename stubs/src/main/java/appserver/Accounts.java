/*
 * Stand-in for the app's server (see AppServer): captcha, register, password reset, login and
 * logout, the user's profile, daily sign-in, balance and snail-shell-money histories, feedback.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static appserver.Store.answer;
import static appserver.Store.fail;
import static appserver.Store.obj;
import static appserver.Store.ok;

final class Accounts {

    private final Store st;
    private final Random random = new Random();

    Accounts(Store st) {
        this.st = st;
    }

    void routes(AppServer s) {
        s.open("/getCaptcha", this::getCaptcha);
        s.open("/checkCaptcha", this::checkCaptcha);
        s.open("/regist", this::register);
        s.open("/nl/resetPwd", this::resetPwd);
        s.open("/login", this::login);
        s.open("/loginAuth", this::loginAuth);
        s.open("/logout", r -> {
            boolean was = r.sid != null && st.sessions.remove(r.sid) != null;
            return ok(obj("loggedOut", was));
        });
        s.auth("/userInfoClient/getUserInfoById", r -> {
            JSONObject u = st.user(r.i("id", 0) > 0 ? r.i("id", 0) : r.user);
            return u == null ? fail("用户不存在") : ok(obj("userInfoCustom", st.userInfo(u)));
        });
        s.auth("/userInfoClient/updateUserInfoById", this::updateUser);
        s.auth("/userInfoClient/uploadUserImg", this::uploadImg);
        s.auth("/userInfoClient/validateDoSign", r -> signedToday(st.user(r.user))
                ? answer(true, 0, "今日已签到", null) : ok(null));
        s.auth("/userInfoClient/doSign", this::sign);
        s.auth("/userBalanceClient/findUserBalanceMapPage", r -> ok(Store.page(history(st.balanceRecords, r.user, true), r)));
        s.auth("/userBalanceClient/getUserBalanceConsumeTotal", r -> ok(obj("balanceConsumeTotal",
                Store.money(consumed(st.balanceRecords, r.user)))));
        s.auth("/userSnailShellMoneyClient/findUserSnailShellMoneyMapPage", r -> ok(Store.page(history(st.moneyRecords, r.user, false), r)));
        s.auth("/userSnailShellMoneyClient/getUserSnailShellMoneyConsumeTotal", r -> ok(obj("snailShellMoneyConsumeTotal",
                consumed(st.moneyRecords, r.user).toBigInteger().toString())));
        // URLConstants.SUGGESTION is the server's root: feedback from the app.
        s.open("/", r -> {
            if (!r.has("content")) {
                return fail("反馈内容不能为空");
            }
            JSONObject item = obj("id", st.newId(), "userId", r.user, "params", new JSONObject(new java.util.HashMap<>(r.params)),
                    "createDt", System.currentTimeMillis());
            st.suggestions.add(item);
            return ok(obj("id", item.getIntValue("id"), "count", st.suggestions.size()));
        });
    }

    private Object getCaptcha(AppServer.Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        boolean exists = st.userByAccount(phone) != null;
        if (r.i("operType", 1) == 1 && exists) {
            return fail("该手机号已注册");
        }
        if (r.i("operType", 1) == 2 && !exists) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.captchas.put(phone, code);
        st.verifiedPhones.remove(phone);
        System.out.println("captcha for " + phone + ": " + code);
        String sid = r.sid != null && st.sessions.containsKey(r.sid) ? r.sid : newSession(r, 0);
        return ok(sid);
    }

    private Object checkCaptcha(AppServer.Req r) {
        String phone = r.s("phone");
        String code = st.captchas.get(phone);
        if (code == null || !code.equals(r.s("captcha"))) {
            return fail("验证码错误");
        }
        st.verifiedPhones.add(phone);
        return ok(null);
    }

    private Object register(AppServer.Req r) {
        String phone = r.s("loginAccount");
        String pwd = r.s("loginPwd");
        if (st.userByAccount(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!st.verifiedPhones.contains(phone)) {
            return fail("请先验证手机号");
        }
        if (pwd.length() < 6) {
            return fail("密码至少6位");
        }
        JSONObject u = obj("id", st.newId(), "loginAccount", phone, "loginPwd", Store.md5(pwd),
                "userType", 1, "nickName", r.has("nickName") ? r.s("nickName") : "用户" + phone.substring(7),
                "headimgUrl", "", "personSigna", "", "sex", 1, "babySex", 1, "babyBornTime", 0L, "levels", 1,
                "balance", "0.00", "snailshellMoney", 0, "createDt", System.currentTimeMillis());
        st.users.add(u);
        st.verifiedPhones.remove(phone);
        st.captchas.remove(phone);
        return ok(obj("userId", u.getIntValue("id")));
    }

    private Object resetPwd(AppServer.Req r) {
        String phone = r.s("phone");
        JSONObject u = st.userByAccount(phone);
        String code = st.captchas.get(phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (code == null || !code.equals(r.s("captcha"))) {
            return fail("验证码错误");
        }
        if (r.s("pwd").length() < 6) {
            return fail("密码至少6位");
        }
        u.put("loginPwd", Store.md5(r.s("pwd")));
        st.captchas.remove(phone);
        st.verifiedPhones.remove(phone);
        return ok(null);
    }

    private Object login(AppServer.Req r) {
        JSONObject u = st.userByAccount(r.s("loginAccount"));
        if (u == null || !u.getString("loginPwd").equalsIgnoreCase(r.s("loginPwd"))) {
            return fail("账号或密码错误");
        }
        return loginAnswer(r, u);
    }

    /** Third-party login: userType 2 WeChat, 3 QQ, 4 Weibo; the account is made on first login. */
    private Object loginAuth(AppServer.Req r) {
        int type = r.i("userType", 0);
        String key = type == 2 ? "wxAppNum" : type == 3 ? "qqNum" : type == 4 ? "wbNum" : null;
        if (key == null || !r.has(key)) {
            return fail("授权信息不完整");
        }
        JSONObject u = null;
        for (JSONObject x : st.users) {
            if (r.s(key).equals(x.getString(key))) {
                u = x;
            }
        }
        if (u == null) {
            u = obj("id", st.newId(), "loginAccount", "", "loginPwd", "", "userType", type, key, r.s(key),
                    "nickName", r.has("nickName") ? r.s("nickName") : "用户", "headimgUrl", r.s("headimgUrl"),
                    "personSigna", "", "sex", r.i("sex", 2), "babySex", 1, "babyBornTime", 0L, "levels", 1,
                    "balance", "0.00", "snailshellMoney", 0, "createDt", System.currentTimeMillis());
            st.users.add(u);
        }
        return loginAnswer(r, u);
    }

    private JSONObject loginAnswer(AppServer.Req r, JSONObject u) {
        // Like a servlet session: the session the request presents (the captcha's) is logged in;
        // register and reset log in without saving the answer's session.
        String sid = r.sid != null && st.sessions.containsKey(r.sid) ? r.sid : newSession(r, 0);
        st.sessions.put(sid, u.getIntValue("id"));
        return ok(obj("userLoginCustom", obj("userId", u.getIntValue("id"), "nickName", u.getString("nickName"),
                        "loginAccount", u.getString("loginAccount"), "userType", u.getIntValue("userType")),
                "userInfoCustom", st.userInfo(u), "userOtherCustom", sid));
    }

    private String newSession(AppServer.Req r, int userId) {
        String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        st.sessions.put(sid, userId);
        r.newSid = sid;
        return sid;
    }

    private Object updateUser(AppServer.Req r) throws Exception {
        if (r.has("id") && r.i("id", 0) != r.user) {
            return fail("只能修改自己的资料");
        }
        JSONObject u = st.user(r.user);
        if (r.params.containsKey("nickName")) {
            if (!r.has("nickName")) {
                return fail("昵称不能为空");
            }
            u.put("nickName", r.s("nickName"));
        }
        if (r.params.containsKey("personSigna")) {
            u.put("personSigna", r.s("personSigna"));
        }
        for (String key : new String[]{"sex", "babySex"}) {
            if (r.has(key)) {
                u.put(key, r.i(key, 0));
            }
        }
        if (r.has("babyBornTime")) {
            String t = r.s("babyBornTime");
            u.put("babyBornTime", t.matches("\\d+") ? Long.parseLong(t)
                    : new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t).getTime());
        }
        return ok(obj("userInfoCustom", st.userInfo(u)));
    }

    private Object uploadImg(AppServer.Req r) {
        AppServer.Upload up = r.files.get("headimg");
        if (up == null || up.bytes().length == 0) {
            return fail("请选择头像");
        }
        JSONObject u = st.user(r.user);
        u.put("headimgUrl", st.keep("head" + r.user, up));
        return ok(obj("userInfoCustom", st.userInfo(u)));
    }

    private boolean signedToday(JSONObject u) {
        return LocalDate.now().toString().equals(u.getString("lastSignDate"));
    }

    /** Once a day: 5 snail shell coins; data.userInfo is the new coin total. */
    private Object sign(AppServer.Req r) {
        JSONObject u = st.user(r.user);
        if (signedToday(u)) {
            return answer(true, 0, "今日已签到", obj("getCount", 0, "userInfo", u.getIntValue("snailshellMoney")));
        }
        u.put("lastSignDate", LocalDate.now().toString());
        st.addMoney(u, 5, "每日签到");
        return ok(obj("getCount", 5, "userInfo", u.getIntValue("snailshellMoney")));
    }

    /** The user's changes, newest first; balance amounts as signed text with two decimals. */
    private List<JSONObject> history(List<JSONObject> records, int userId, boolean balance) {
        List<JSONObject> list = Store.where(records, x -> x.getIntValue("userId") == userId);
        list.sort(Store.by("id").reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : list) {
            JSONObject v = (JSONObject) x.clone();
            v.put("changeCount", balance ? Store.money(Store.dec(x.get("changeCount"))) : x.getIntValue("changeCount"));
            v.put("month", String.valueOf(Store.month(x.getLongValue("changeTime"))));
            out.add(v);
        }
        return out;
    }

    private BigDecimal consumed(List<JSONObject> records, int userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject x : records) {
            BigDecimal c = Store.dec(x.get("changeCount"));
            if (x.getIntValue("userId") == userId && c.signum() < 0) {
                sum = sum.add(c.negate());
            }
        }
        return sum;
    }
}
