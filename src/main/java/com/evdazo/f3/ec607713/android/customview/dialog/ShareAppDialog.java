/*
 * Opens the share panel for the app itself, over the platforms in ShareDialogUtils.displaylist.
 * The content is a fixed title, download address and description, with the launcher icon as
 * thumbnail. A successful share shows a short toast; errors and cancellations produce no feedback.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.ShareDialogUtils;

/**
 * 分享至各个平台的弹框
 */
public class ShareAppDialog {

    private final Context mContent;
    private final Activity mActivity;

    /**
     * mContent and mActivity are the same object: ShareAction takes the activity, and the
     * thumbnail image takes it as its Context.
     */
    public ShareAppDialog(Activity activity) {
        mActivity = activity;
        mContent = mActivity;
    }

    /**
     * Builds a new ShareAction on each call, so repeated calls open separate panels with identical
     * content.
     */
    public void show() {
        new ShareAction(mActivity).setDisplayList(ShareDialogUtils.displaylist)//分享列表
                .withTitle("我家小孩很喜欢它!")//标题
                .withTargetUrl("http://download.example/d/607713")//超链接
                .withText("自从用了它!一口气哄七个小孩.还不喘气呢!")//描述
                .withMedia(new UMImage(mContent, R.mipmap.ic_launcher))//缩略图
                .setListenerList(new UMShareListener() {//分享结果的监听
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {//成功
                        EasyToast.showShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }

}
