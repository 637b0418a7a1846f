/*
 * share() never reaches a platform app in this stub: it appends this action to the static shared
 * list and reports onResult at once, where Umeng hands the content to the chosen platform's app or
 * SDK.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.shareboard.a.a;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng's ShareAction. open() shows the share board; share() records the share in
 * {@link #shared} (for tests to read) and reports onResult, as a target app that took it would.
 */
public class ShareAction {
    /** Every share made in this process, oldest first. */
    public static final List<ShareAction> shared = new ArrayList<>();

    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener listener;
    public SHARE_MEDIA platform;
    public String title;
    public String text;
    public String targetUrl;
    public UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA m : list) board.add(new SnsPlatform(m.name(), m.name(), m));
        return this;
    }

    /**
     * grayIcon is ignored here; the board shows only the drawable named by icon.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform(showWord, keyword, null);
        button.mIcon = icon;
        board.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setListenerList(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void open() {
        ShareBoardlistener onClick = boardListener;
        if (onClick == null) {
            onClick = new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    if (share_media != null) {
                        setPlatform(share_media).share();
                    }
                }
            };
        }
        new a(activity, board, onClick).show();
    }

    public void share() {
        synchronized (shared) {
            shared.add(this);
        }
        if (listener != null) listener.onResult(platform);
    }
}
