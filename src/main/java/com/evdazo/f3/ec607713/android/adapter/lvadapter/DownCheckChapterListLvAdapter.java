/*
 * Lists download items with a checkbox per row. Each new DownCheckChapterListViewHolder gets the
 * listener given at construction, so check taps on any row reach the same listener.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.viewholder.DownCheckChapterListViewHolder;

import java.util.List;

public class DownCheckChapterListLvAdapter extends BaseLvAdapter<DownItemModule> {

    /**
     * Handed to every holder this adapter creates, so checkbox taps reach the picker.
     */
    private DownCheckChapterListViewHolder.OnCheckClickListener mListener;

    public DownCheckChapterListLvAdapter(Context context, List<DownItemModule> datas,DownCheckChapterListViewHolder.OnCheckClickListener listener) {
        super(context, datas);
        mListener = listener;
    }

    @Override
    public BaseViewHolder<DownItemModule> getViewHolder() {
        // A new holder is created on each call and wired to the listener before it is returned. A
        // null listener is passed on as is.
        DownCheckChapterListViewHolder holder = new DownCheckChapterListViewHolder(mContext);
        holder.setL(mListener);
        return holder;
    }
}
