/*
 * Lists collected circles: BaseLvAdapter keeps the CollectCircle records and handles the rows, and
 * each new row is built by a CircleCollectViewHolder created with this adapter's context.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;
import com.evdazo.f3.ec607713.android.viewholder.CircleCollectViewHolder;

import java.util.List;

public class CircleCollectLvAdapter extends BaseLvAdapter<CollectCircle> {
    public CircleCollectLvAdapter(Context context, List<CollectCircle> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder<CollectCircle> getViewHolder() {
        return new CircleCollectViewHolder(mContext);
    }
}
