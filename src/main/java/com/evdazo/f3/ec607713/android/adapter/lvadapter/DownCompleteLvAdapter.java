/*
 * Shows completed downloads grouped by book: a map from book id to that book's items, with
 * mBookIds giving the row order. getCount, getItem and getView are overridden to read from the
 * map, and rows are built directly in getView rather than through getViewHolder. The fields
 * mContext and mDatas here hide the base class fields of the same names, so the base list is left
 * unset.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.viewholder.DownCompleteViewHolder;

import java.util.List;
import java.util.Map;

public class DownCompleteLvAdapter extends BaseLvAdapter<List<DownItemModule>> {
    public List<Integer> mBookIds;
    public Context mContext;
    private DownCompleteViewHolder.OnItemClickListener mListener;
    Map<Integer, List<DownItemModule>> mDatas;

    public DownCompleteLvAdapter(Context context, Map<Integer, List<DownItemModule>> datas, DownCompleteViewHolder.OnItemClickListener listener, List<Integer> bookIds) {

        super(context);
        mDatas = datas;
        mContext = context;
        mListener = listener;
        mBookIds = bookIds;
    }

    @Override
    public BaseViewHolder<List<DownItemModule>> getViewHolder() {
        return null;
    }

    @Override
    public int getCount() {
        // The row count is the map size, and row i reads mBookIds.get(i), so mBookIds must hold at
        // least that many ids in display order.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public List<DownItemModule> getItem(int i) {
        if (mDatas != null && mDatas.size() > 0) {
            // Looks up the book id at position i; if the map has no entry for that id, the row
            // gets null.
            List<DownItemModule> list = mDatas.get(mBookIds.get(i));
            return list;
        }
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DownCompleteViewHolder viewHolder;
        // Only newly built holders get the click listener; a recycled holder comes from the view's
        // tag and keeps the one it already has.
        if (view == null){
            viewHolder = new DownCompleteViewHolder(mContext);
            viewHolder.setL(mListener);
        }else {
            viewHolder = (DownCompleteViewHolder) view.getTag();
        }
        viewHolder.setData(getItem(i),i);
        return viewHolder.mRootView;
    }
}
