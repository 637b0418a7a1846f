/*
 * Lists the chapters in the player queue, building rows with a PlayerListViewHolder.
 * changePlayState moves the playing mark when playback switches chapters.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.viewholder.PlayerListViewHolder;

import java.util.List;

public class PlayerLIstLvAdapter extends BaseLvAdapter<BookDetailChapterModule.DataBean.PageInfoBean> {
    public PlayerLIstLvAdapter(Context context, List<BookDetailChapterModule.DataBean.PageInfoBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder<BookDetailChapterModule.DataBean.PageInfoBean> getViewHolder() {
        return new PlayerListViewHolder(mContext);
    }

    /**
     * 改变播放状态
     *
     * @param bookId
     * @param chapterId
     */
    public void changePlayState(int bookId , int chapterId) {
        // Beans matching both the chapter id and the book id get isPlaying 1 and all others get 0,
        // so the old mark is cleared. The view is then refreshed once after the loop. Example:
        // changePlayState(7, 3) flags only chapter 3 of book 7.
        for (BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean : getDatas()) {
            if (pageInfoBean.getId() == chapterId && pageInfoBean.getBookId() == bookId){
                pageInfoBean.isPlaying = 1;
            } else {
                pageInfoBean.isPlaying = 0;
            }
        }
        notifyDataSetChanged();
    }
}
