/*
 * Opens the Umeng share board for a book chapter, with one custom button added next to the
 * ShareDialogUtils.displaylist platforms. The custom button launches ShareActivity carrying the
 * chapter. A platform tap shares a fixed title, the chapter's share link and its name, with the
 * book image attached through ShareDialogUtils. Only a successful share notifies the server, which
 * receives the chapter's book id and id; a cancelled share does nothing visible.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.evdazo.f3.ec607713.android.activity.ShareActivity;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.ShareDialogUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.NormalCallBack;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class ChapterShareDialog {

    private final Activity mActivity;
    private final Context mContent;

    //构造方法
    public ChapterShareDialog(Activity activity) {
        mActivity = activity;
        mContent = mActivity;
    }

    public void show(final BookDetailChapterModule.DataBean.PageInfoBean chapterInfo) {

        // The second addButton argument is the keyword that onclick matches below to recognise the
        // custom button.
        ShareAction shareAction = new ShareAction(mActivity).setDisplayList(ShareDialogUtils.displaylist
        ).addButton("umeng_share_text", "umeng_share_app", "ic_launcher", "ic_launcher");
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                //自定义图标
                if (share_media == null) {
                    if (snsPlatform.mKeyword.equals("umeng_share_app")) {
                        // When checkLoginState returns true, the tap is dropped and ShareActivity
                        // is not started.
                        if (PreferencesManager.checkLoginState(mContent)) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, ShareActivity.class);
                        // SHARE_TYPE_CHAPTER marks the SHARE_CHAPTER payload as a chapter.
                        intent.putExtra(ShareActivity.SHARE_TYPE, ShareActivity.SHARE_TYPE_CHAPTER);
                        intent.putExtra(ShareActivity.SHARE_CHAPTER, chapterInfo);
                        mActivity.startActivity(intent);
                    }
                } else {

                    ShareAction shareAction = new ShareAction(mActivity).setPlatform(share_media);
                    // The title is fixed, while the link and text come from the chapter; the
                    // listener is attached here, before the image is added.
                    shareAction.withTitle("介绍一本能听的童书给你~").withTargetUrl(chapterInfo.getShareUrl()).withText(chapterInfo.getName()).setListenerList(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            EasyToast.showShort("分享成功");
                            // On success the server learns which chapter was shared, by bookId and
                            // id; nothing here reads the NormalCallBack response.
                            OkHttpUtils.post().url("https://app.example/bookChapterClient/nl/doShareBookChapter").addParams("bookId", chapterInfo.getBookId())
                                    .addParams("id", chapterInfo.getId())
                                    .build().execute(new NormalCallBack());
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            EasyToast.showShort("分享失败");

                        }

                        // A cancelled share shows no toast and sends nothing.
                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });

                    // The image is added last, after the title, link, text and listener are
                    // already set on the action.
                    ShareDialogUtils.checkEmptyImgLink(chapterInfo.getBookImgUrl(), shareAction, mContent);

                    shareAction.share();
                }
            }
        });
        shareAction.open();


    }
}
