/*
 * Lists collected books with a CollectListViewHolder, and removeCollect drops one book's entry and
 * refreshes the rows.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectBookBean;
import com.evdazo.f3.ec607713.android.viewholder.CollectListViewHolder;

import java.util.List;

public class CollectLvAdapter extends BaseLvAdapter<CollectBookBean> {

    public CollectLvAdapter(Context context, List<CollectBookBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder<CollectBookBean> getViewHolder() {
        return new CollectListViewHolder(mContext);
    }

    /**
     * 移除指定书籍的收藏项
     *
     * @param bookId
     */
    public void removeCollect(int bookId) {
        // Only the first bean whose id equals bookId is removed. The method returns right after
        // removing it, so the for-each iterator never advances over the changed list, which would
        // otherwise throw ConcurrentModificationException.
        if (mDatas != null && mDatas.size() > 0) {
            for (CollectBookBean bean : mDatas) {
                if (bean.getId() == bookId) {
                    mDatas.remove(bean);
                    Logger.d("删除了");
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
