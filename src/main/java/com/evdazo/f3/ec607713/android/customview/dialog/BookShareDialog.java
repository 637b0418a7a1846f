/*
 * Opens the Umeng share board for a book, with one custom button added next to the platforms in
 * ShareDialogUtils.displaylist. A tap on a real platform builds a second ShareAction from the
 * book's image, introduction, share link and name, shares at once and reports the outcome by
 * toast. A tap on the custom button instead starts ShareActivity with the book as its payload. The
 * activity passed in serves both as the Umeng host and as the context.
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
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.ShareDialogUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class BookShareDialog {

    private final Activity mActivity;
    private final Context mContent;

    //构造方法
    public BookShareDialog(Activity activity) {
        mActivity = activity;
        mContent = mActivity;
    }

    public void show(final BookDetailModule.DataBean.BookInfoBean bookInfo) {

        // The second addButton argument is the keyword that onclick later matches to recognise the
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
                        // SHARE_TYPE_BOOK tells ShareActivity the payload under SHARE_BOOK is a book.
                        intent.putExtra(ShareActivity.SHARE_TYPE, ShareActivity.SHARE_TYPE_BOOK);
                        intent.putExtra(ShareActivity.SHARE_BOOK, bookInfo);
                        mActivity.startActivity(intent);
                    }
                } else {

                    String imgUrl = bookInfo.getUrl();
                    String introduce = bookInfo.getIntroduce();
                    String shareUrl = bookInfo.getShareUrl();
                    String bookName = bookInfo.getName();

                    // A new action, separate from the board's own, that targets only the platform
                    // the user tapped.
                    ShareAction shareAction = new ShareAction(mActivity).setPlatform(share_media);
                    // The image link and target link pass through ShareDialogUtils before the
                    // title and text are added.
                    ShareDialogUtils.checkEmptyImgLink(imgUrl, shareAction, mContent);
                    ShareDialogUtils.checkEmptyTargetLink(shareUrl, shareAction);
                    // The title is a fixed prefix plus the book name; for example, the name "小熊"
                    // gives "介绍你一本不错的童书:小熊".
                    shareAction.withTitle("介绍你一本不错的童书:" + bookName).setListenerList(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            EasyToast.showShort("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            EasyToast.showShort("分享错误");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            EasyToast.showShort("取消分享");
                        }
                    }).withText(introduce).share();
                }
            }
        });
        shareAction.open();
    }
}
