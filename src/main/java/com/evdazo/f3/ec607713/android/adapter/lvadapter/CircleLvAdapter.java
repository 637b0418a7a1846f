/*
 * Lists recommended circles, building each new row with a CircleViewHolder. Only a context is
 * passed at construction, so the entries are handed in afterwards.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.viewholder.CircleViewHolder;

public class CircleLvAdapter extends BaseLvAdapter<CircleRecomModule.DataBean.PageInfoBean> {
    public CircleLvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CircleRecomModule.DataBean.PageInfoBean> getViewHolder() {
        return new CircleViewHolder(mContext);
    }
}
