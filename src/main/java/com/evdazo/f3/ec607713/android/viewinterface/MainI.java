/*
 * Declares the view callbacks that receive a chapter item's page info, a start flag, a title state
 * flag, and the progress maximum and current position to show.
 */
package com.evdazo.f3.ec607713.android.viewinterface;

import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;

public interface MainI {
    void initMusicInfo(BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean);

    void changeMainFTitleState(boolean isdown);

    void changeStartState(boolean isStart);

    void initProgress(int currentPosition, BookDetailChapterModule.DataBean.PageInfoBean mPageInfo);

    void setMaxProgress(int currentDuration);

    void setMusicProgress(int currentPosition);
}
