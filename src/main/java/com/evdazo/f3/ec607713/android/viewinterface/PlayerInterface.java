/*
 * Declares what a player screen must display: collect state, start state with an animation flag,
 * chapter and book info, download state, progress maximum and position, timer dialog and remaining
 * time, and play sequence mode. It also declares opening the play list.
 */
package com.evdazo.f3.ec607713.android.viewinterface;

import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;

/**
 * 主界面，起播放作用
 */
public interface PlayerInterface {

    void setCollectState(boolean isCollect);

    void hideTimerDialog();

    void changeStartState(boolean isStart, boolean animStatus);

    void initMusicInfo(BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean,
                       BookDetailModule.DataBean.BookInfoBean bookInfoBean);

    void changeDownState(int downState);

    void setMaxProgress(int currentDuration);

    void setMusicProgress(int currentPosition, int currentProgress);

    void showTimmerDialog(int timmerOverplus);

    void startPlayListActivity();

    void setPlaySequenceMode(int modePlaySequence);

    void setTimmerOverplus(int valueOf);

    /**
     * Takes position, duration and both info beans together, so a view can be set up in one call
     * instead of separate setMaxProgress and setMusicProgress calls.
     */
    void initProgress(int currentPosition, int currentDuration,
                      BookDetailChapterModule.DataBean.PageInfoBean mPageInfo,
                      BookDetailModule.DataBean.BookInfoBean mBookInfo);
}
