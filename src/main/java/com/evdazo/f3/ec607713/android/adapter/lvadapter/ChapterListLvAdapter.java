/*
 * Feeds chapter entries to a list and marks the chapter that PlayerListDM reports as now playing
 * by setting its isPlaying to 1. setDatas and addDatas run that lookup on each incoming list
 * through initPlayingBean. Once a match is found, mCheckState stays true, so later setDatas calls
 * skip the lookup while addDatas still performs it. changePlayState re-marks the whole list when
 * playback moves and redraws the rows.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player.PlayerListDM;
import com.evdazo.f3.ec607713.android.viewholder.ChapterListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChapterListLvAdapter extends BaseLvAdapter<BookDetailChapterModule.DataBean.PageInfoBean> {

    @Override
    public void setDatas(List<BookDetailChapterModule.DataBean.PageInfoBean> data) {
        // After a playing chapter has been marked once, a replacement list is taken as is, keeping
        // whatever isPlaying values its beans already carry.
        if (!mCheckState) {
            initPlayingBean(data);
        }
        mDatas = data;
    }

    @Override
    public void addDatas(List<BookDetailChapterModule.DataBean.PageInfoBean> data) {
        // Appended pages are checked whatever mCheckState says, because the playing chapter may
        // arrive on a later page.
        initPlayingBean(data);
        // With no list yet, an empty one is created so addAll has a target.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(data);

    }

    /**
     * Does nothing on a null or empty list or when nothing is playing. It checks only the first
     * bean's book id to skip lists of another book, then flags the first bean whose chapter id and
     * book id both match, and stops there.
     */
    private void initPlayingBean(List<BookDetailChapterModule.DataBean.PageInfoBean> data) {
        BookDetailChapterModule.DataBean.PageInfoBean bean = mPlayerListDM.getNowPlayingbean();
        if (data == null || data.size() == 0 || bean == null) {
            return;
        }
        if (data.get(0).getBookId() == bean.getBookId()) {
            for (BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean : data) {
                if (pageInfoBean.getId() == bean.getId() && pageInfoBean.getBookId() == bean.getBookId()) {
                    pageInfoBean.isPlaying = 1;
                    mCheckState = true;
                    return;
                }
            }
        }
    }

    /**
     * Set once a match is found and never cleared in this class.
     */
    public boolean mCheckState;
    private PlayerListDM mPlayerListDM = new PlayerListDM(mContext);

    public ChapterListLvAdapter(Context context, List<BookDetailChapterModule.DataBean.PageInfoBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder<BookDetailChapterModule.DataBean.PageInfoBean> getViewHolder() {
        return new ChapterListViewHolder(mContext);
    }

    /**
     * 改变播放状态
     *
     * @param bookId
     * @param chapterId
     */
    public void changePlayState(int bookId, int chapterId) {
        // Every bean is rewritten: only beans matching both ids get 1 and the rest get 0, so a
        // previously playing row is cleared before the refresh.
        for (BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean : getDatas()) {
            if (pageInfoBean.getId() == chapterId && pageInfoBean.getBookId() == bookId) {
                pageInfoBean.isPlaying = 1;
            } else {
                pageInfoBean.isPlaying = 0;
            }
        }
        notifyDataSetChanged();
    }
}
