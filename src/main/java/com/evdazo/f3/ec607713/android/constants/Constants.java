/*
 * Shared values for the whole app: the ECID, the device model, broadcast action strings, and
 * nested groups of payment, circle-post and notification codes. The string values are compile-time
 * constants, so classes that use them copy the value in and must be recompiled after an edit.
 */
package com.evdazo.f3.ec607713.android.constants;

import android.os.Build;

public interface Constants {
    /**
     * The same value is copied into every BaseRequest.ecid and appears as the last segment of
     * URLConstants.HOME_PAGE.
     */
    String ECID = "607713";
    /**
     * Read from the device once, when the interface is first initialized; it is not a compile-time
     * constant, so unlike the strings here it is not inlined into callers.
     */
    String UA = Build.MODEL;
    String LOGIN="com.evdazo.f3.ec607713.android.login";
    String APP_NAME = " 蜗牛壳";
    String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    //更换歌曲广播
    String CHANGE_SONG = "com.evdazo.f3.ec607713.android.changesong";
    //下载状态改变广播
    String DOWN_STATE_CHANGE = "com.evdazo.f3.ec607713.android.downstatechange";
    int EQUIPMENT_TYPE = 1;
    String FINISH_SHOPCART_BROADCAST = "com.evdazo.f3.ec607713.android.shopcart";
    String UPDATE_BOOK_DETAIL_SHOP_CART_BROADCAST = "com.evdazo.f3.ec607713.android.updatebookdetail_shopcart_count";
    String LOGIN_SUCCESS_BROADCAST = "com.evdazo.f3.ec607713.android.loginsuccess";
    String UPDATA_TOPIC_TABS = "com.evdazo.f3.ec607713.android.updatatopictabs";
    //更新下载中广播
    String UPDATA_DOWNING = "com.evdazo.f3.ec607713.android.updatadowning";
    //更新当前下载数量
    String UPDATA_DOWN_COUNT = "com.evdazo.f3.ec607713.android.updatadowncount";
    //更新当前完成下载数量
    String UPDATA_DOWN_COMPLETE_COUNT = "com.evdazo.f3.ec607713.android.updatadowncompletecount";

    //微信支付成功，打赏页面广播
    String WX_PAY_SUCCESS_REWARD = "com.evdazo.f3.ec607713.android.wxpay.success.reward";
    //微信支付成功，订单详情页面广播
    String WX_PAY_SUCCESS_ORDER_DETAIL = "com.evdazo.f3.ec607713.android.wxpay.success.orderdetail";
    //微信支付成功，订单列表页面广播
    String WX_PAY_SUCCESS_ORDER_LIST_DETAIL = "com.evdazo.f3.ec607713.android.wxpay.success.orderlistdetail";


    /**
     * Payment method codes, kept distinct so one int can select the method.
     */
    interface PAY{
        int ALIPAY = 1;
        int WEIXIN = 2;
    }

    /**
     * The states run 0 to 5 with no gaps, one per kind of post content.
     */
    interface Circle{
        String TOPIC_TYPE = "topicType";

        /** 模块区别*/
        String TOPIC_TYPE_VOICE = "topicTypeVoice";
        String TOPIC_TYPE_BOOK = "topicTypeBook";

        /** 普通文字*/
        int STATE_NORMAL = 0;
        /** 带图片*/
        int STATE_PICS = 1;
        /** 带音频*/
        int STATE_VOICE = 2;
        /** 更多情况*/
        int STATE_MORE = 3;
        /** 带书籍*/
        int STATE_BOOK = 4;
        /** 带章节*/
        int STATE_CHAPTER = 5;
        /** 内容 */
        String CONTENT = "content";
    }

    /**
     * Distinct ids 1 to 4, one per service, so the services' values never collide.
     */
    interface NotificationChannel{
        int DOWN_SERVICE = 1;
        int AUDIO_PLAY_SERVICE = 2;
        int SLEEP_AUDIO_PLAY_SERVICE = 3;
        int UPDATE_CHANNEL = 4;
    }


}
