/*
 * Grid adapter for the topic entries of a category, built on BaseLvAdapter with one
 * ClassifyTopicViewHolder per cell.
 */
package com.evdazo.f3.ec607713.android.adapter.gvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicDetailModule;
import com.evdazo.f3.ec607713.android.viewholder.ClassifyTopicViewHolder;

import java.util.List;

public class ClassifyGvAdapter extends BaseLvAdapter<ClassifyTopicDetailModule.DataBean.PageInfoBean> {

    /**
     * Click callback handed to each new holder; the list-taking constructor leaves it null unless
     * it is assigned afterwards.
     */
    public ClassifyTopicViewHolder.Click l;

    public ClassifyGvAdapter(Context context, List<ClassifyTopicDetailModule.DataBean.PageInfoBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseViewHolder getViewHolder() {
        ClassifyTopicViewHolder viewHolder = new ClassifyTopicViewHolder(mContext);
        viewHolder.setClick(l);
        return viewHolder;
    }

    /**
     * Starts with no data (null passed to the base) and sets the callback before any holder is
     * created.
     */
    public ClassifyGvAdapter(Context context, ClassifyTopicViewHolder.Click click) {
        super(context, null);
        this.l = click;
    }
}
