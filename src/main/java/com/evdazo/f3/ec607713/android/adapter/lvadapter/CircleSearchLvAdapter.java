/*
 * Shows circle search results as CircleRecomModule entries, building rows with a
 * SearchCircleViewHolder. Only a context is passed at construction; the results are supplied
 * later.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.viewholder.SearchCircleViewHolder;

/**
 * 搜索圈子的适配器
 */

public class CircleSearchLvAdapter extends BaseLvAdapter<CircleRecomModule.DataBean.PageInfoBean> {
    public CircleSearchLvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CircleRecomModule.DataBean.PageInfoBean> getViewHolder() {
        return new SearchCircleViewHolder(mContext);
    }
}
