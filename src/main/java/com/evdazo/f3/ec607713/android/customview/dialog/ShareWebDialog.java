/*
 * Opens the share panel for a caller-supplied web address over the platforms in
 * ShareDialogUtils.displaylist. The caller may also supply a title, while the description text and
 * launcher-icon thumbnail are fixed. A successful share shows a short toast; errors and
 * cancellations produce no feedback.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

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
public class ShareWebDialog {

    private final Context mContent;
    private final Activity mActivity;

    public ShareWebDialog(Activity activity) {
        mActivity = activity;
        mContent = mActivity;
    }

    /**
     * targetUrl is used as given. title falls back to a fixed default when it is null or empty,
     * since TextUtils.isEmpty treats both cases alike.
     */
    public void show(String title,String targetUrl) {
        ShareAction shareAction=new ShareAction(mActivity).setDisplayList(ShareDialogUtils.displaylist)//分享列表
                .withText("蜗牛壳")//描述
                .withTargetUrl(targetUrl)//超链接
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
                });
        if(TextUtils.isEmpty(title)){
            shareAction.withTitle("蜗牛壳");//标题
        }
        else{
            shareAction.withTitle(title);//标题
        }
        // Opened only after one of the branches above has set the title, so the title is always
        // part of the shared content.
        shareAction.open();
    }

}
