/*
 * Lists previously played chapters, building each row with a HistoryPlayViewHolder. The list is
 * passed in at construction and kept by BaseLvAdapter.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.viewholder.HistoryPlayViewHolder;

import java.util.List;

public class HistoryPlayLvAdapter extends BaseLvAdapter<BookDetailChapterModule.DataBean.PageInfoBean> {
    public HistoryPlayLvAdapter(Context context, List<BookDetailChapterModule.DataBean.PageInfoBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder<BookDetailChapterModule.DataBean.PageInfoBean> getViewHolder() {
        return new HistoryPlayViewHolder(mContext);
    }
}
