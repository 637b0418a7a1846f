/*
 * Provides null-safe string checks and form validation for login, registration, password reset and
 * addresses. The form checks combine the mobile-number pattern, a 6–16 character password length
 * rule and non-blank tests.
 */
package com.evdazo.f3.ec607713.android.utils.StringUtils;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 字符串判断与表单校验
 */
public class StringUtils {

    /** 手机号：1 开头的 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** 密码长度 6-16 位 */
    private static final int PWD_MIN = 6;
    private static final int PWD_MAX = 16;

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isStringEmpty(String str) {
        // trim removes only characters up to U+0020, so a string of full-width spaces does not
        // count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * null 转为 ""，其余原样返回
     */
    public static String isStrEmptyInit(String str) {
        return str == null ? "" : str;
    }

    /**
     * 空时显示 "0"，例如余额、播放次数
     */
    public static String isStrEmptyInitZero(String str) {
        // A blank string such as "  " gives "0"; a non-blank string is returned as is, including
        // any surrounding spaces.
        return isStringEmpty(str) ? "0" : str;
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 以 http:// 或 https:// 开头的地址
     */
    public static boolean isUrl(String url) {
        return !isStringEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isMobilePhone(String phone) {
        // The input is trimmed before matching, so spaces around 11 valid digits still pass, while
        // callers keep the untrimmed value.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    private static boolean isPwd(String pwd) {
        // Length is counted in UTF-16 units with no trimming, so six spaces pass as a password.
        return pwd != null && pwd.length() >= PWD_MIN && pwd.length() <= PWD_MAX;
    }

    /**
     * 登录按钮：手机号正确且密码 6-16 位
     */
    public static boolean isLoginEnable(String phone, String pwd) {
        return isMobilePhone(phone) && isPwd(pwd);
    }

    /**
     * 注册/找回密码下一步：已点过获取验证码，手机号正确，验证码不为空
     */
    public static boolean isRegisterNext(boolean verifyCodeClick, String phone, String verifyCode) {
        return verifyCodeClick && isMobilePhone(phone) && !isStringEmpty(verifyCode);
    }

    /**
     * 注册确认：密码 6-16 位，昵称不为空，已同意协议
     */
    public static boolean isRegisterConfirm(String pwd, String nickName, boolean isAgree) {
        return isPwd(pwd) && !isStringEmpty(nickName) && isAgree;
    }

    /**
     * 重置密码：密码 6-16 位且两次输入一致
     */
    public static boolean isPwdEqual(String pwd, String confirmPwd) {
        // isPwd runs first and guarantees pwd is non-null before equals is called; a null
        // confirmPwd gives false.
        return isPwd(pwd) && pwd.equals(confirmPwd);
    }

    /**
     * 收货人姓名不为空
     */
    public static boolean isAddressName(String name) {
        return !isStringEmpty(name);
    }
}
