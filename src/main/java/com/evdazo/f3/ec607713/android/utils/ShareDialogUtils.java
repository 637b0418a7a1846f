/*
 * Fills a Umeng ShareAction with an image, a target link and text, using built-in defaults when
 * any of them is empty. It also maps platform names to Chinese labels for display. displaylist
 * fixes the three platforms offered: WeChat, WeChat Moments and QQ.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.evdazo.f3.ec607713.android.R;

public class ShareDialogUtils {
    public static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ};

    /**
     * 判断图片链接是否为空
     */
    public static void checkEmptyImgLink(String imgLink, ShareAction shareAction, Context context) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // launcher icon.
        if (TextUtils.isEmpty(imgLink)) {
            shareAction.withMedia(new UMImage(context, R.mipmap.ic_launcher));
        } else {
            shareAction.withMedia(new UMImage(context, imgLink));
        }
    }

    /**
     * 判断目标链接是否为空
     */
    public static void checkEmptyTargetLink(String targetLink, ShareAction shareAction) {
        // A missing link is replaced by a fixed download page address.
        if (TextUtils.isEmpty(targetLink)) {
            shareAction.withTargetUrl("http://download.example/d/app");
        } else {
            shareAction.withTargetUrl(targetLink);
        }
    }

    public static void checkContent(String content, ShareAction shareAction) {
        if (TextUtils.isEmpty(content)) {
            shareAction.withText("神秘内容等着你开启~");
        } else {
            shareAction.withText(content);
        }
    }

    public static String matchingSouce(String source) {
        // Matches the SHARE_MEDIA constant names used in displaylist. Any other name gets a
        // catch-all label, and a null source throws NullPointerException from the string switch.
        switch (source) {
            case "WEIXIN":
                return "微信";
            case "WEIXIN_CIRCLE":
                return "微信朋友圈";

            case "QQ":
                return "QQ好友";
            default:
                return "外太空";
        }
    }
}
