/*
 * Lists comments on a circle, one CircleCommentViewHolder per new row. The constructor takes only
 * a context, so the comment list is supplied after the adapter is created.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.circle.CircleCommentModule;
import com.evdazo.f3.ec607713.android.viewholder.CircleCommentViewHolder;

public class CircleCommentLvAdapter extends BaseLvAdapter<CircleCommentModule.DataBean.PageInfoBean> {
    public CircleCommentLvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CircleCommentModule.DataBean.PageInfoBean> getViewHolder() {
        return new CircleCommentViewHolder(mContext);
    }
}
