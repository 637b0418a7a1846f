/*
 * Lists circles as share targets, building each new row with a ShareItemViewHolder. The entries
 * are supplied after construction.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.viewholder.ShareItemViewHolder;

public class ShareLvAdapter extends BaseLvAdapter<CircleRecomModule.DataBean.PageInfoBean> {
    public ShareLvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CircleRecomModule.DataBean.PageInfoBean> getViewHolder() {
        return new ShareItemViewHolder(mContext);
    }
}
