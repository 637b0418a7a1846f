/*
 * Lists downloads still in progress with a DowningViewHolder, and overrides removal to edit the
 * list directly.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.viewholder.DowningViewHolder;

import java.util.List;

public class DowningLvAdapter extends BaseLvAdapter<DownItemModule> {
    public DowningLvAdapter(Context context, List<DownItemModule> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder<DownItemModule> getViewHolder() {
        return new DowningViewHolder(mContext);
    }

    @Override
    public void removeData(DownItemModule data) {
        // Removes the first element equal to data and refreshes the rows, without calling the base
        // removeData.
        mDatas.remove(data);
        notifyDataSetChanged();
    }
}
