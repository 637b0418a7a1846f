/*
 * Lists a book's download items and shares the chapter list mPageInfo with each row holder.
 * Removing an item also drops the chapter with the same id from mPageInfo, so the two lists stay
 * in step.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.viewholder.DownChapterListViewHolder;

import java.util.Iterator;
import java.util.List;

public class DownChapterListLvAdapter extends BaseLvAdapter<DownItemModule> {

    /**
     * Passed to every holder, and trimmed here as items are removed.
     */
    private final List<BookDetailChapterModule.DataBean.PageInfoBean> mPageInfo;

    public DownChapterListLvAdapter(Context context, List<DownItemModule> datas, List<BookDetailChapterModule.DataBean.PageInfoBean> pageInfo) {
        super(context, datas);
        mPageInfo = pageInfo;
    }

    @Override
    public BaseViewHolder<DownItemModule> getViewHolder() {
        return new DownChapterListViewHolder(mContext, this, mPageInfo);
    }

    @Override
    public void removeData(DownItemModule data) {
        // The base removal runs first, and the matching chapter is then dropped from the shared
        // list.
        super.removeData(data);
        int chapterId = data.getChapterId();
        // The explicit iterator allows removal during traversal. Only the chapter id is compared,
        // and the loop stops at the first match.
        Iterator<BookDetailChapterModule.DataBean.PageInfoBean> iterator = mPageInfo.iterator();
        while (iterator.hasNext()) {
            BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean = iterator.next();
            if (pageInfoBean.getId() == chapterId) {
                iterator.remove();
                break;
            }
        }
    }
}
