/*
 * Supplies rows for a list of sleep-list page entries. The base list adapter calls getViewHolder
 * for each new row, and each holder receives the click listener and list-mode flag given to the
 * constructor, so every row shares the same two settings.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.SleepListModule;
import com.evdazo.f3.ec607713.android.viewholder.SleepListViewHolder;

import java.util.List;

public class SleepListVpAdapter extends BaseLvAdapter<SleepListModule.DataBean.PageInfoBean> {
    SleepListViewHolder.OnViewClickListener mListener;
    boolean mIsSleepList;

    public SleepListVpAdapter(Context context, List<SleepListModule.DataBean.PageInfoBean> datas, SleepListViewHolder.OnViewClickListener listener, boolean IsSleepList) {
        super(context, datas);
        mListener = listener;
        mIsSleepList=IsSleepList;
    }

    @Override
    public BaseViewHolder<SleepListModule.DataBean.PageInfoBean> getViewHolder() {
        // Called only when the list has no recycled row view to reuse. Recycled holders keep the
        // listener and flag that were set here.
        SleepListViewHolder sleepListViewHolder = new SleepListViewHolder(mContext);
        sleepListViewHolder.setL(mListener);
        sleepListViewHolder.setIsSleepList(mIsSleepList);
        return sleepListViewHolder;
    }

}
