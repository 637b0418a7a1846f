package com.evdazo.f3.ec607713.android.activity;

/**
 * app内广播的action
 */
public interface ReceiverConstant {

    /**
     * 结束Activity广播
     */
    String ACTION_FINISH_ACTIVITY = "com.evdazo.f3.activity.FINISHING";

    /**
     * 获取本地图片广播
     */
    String ACTION_LOCAL_IMAGE_CHOOSE = "com.evdazo.f3.android.LOCAL.IMAGE.CHOOSE";
}
