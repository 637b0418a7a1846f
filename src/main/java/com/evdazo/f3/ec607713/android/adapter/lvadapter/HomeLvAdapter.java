/*
 * Lists home-page category blocks, with a MainHomeViewHolder for each new row. Only a context is
 * passed at construction, so the blocks are supplied later.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.utils.db.realm.HomeCategoryDataBean;
import com.evdazo.f3.ec607713.android.viewholder.MainHomeViewHolder;

public class HomeLvAdapter extends BaseLvAdapter<HomeCategoryDataBean> {

    public HomeLvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<HomeCategoryDataBean> getViewHolder() {
        return new MainHomeViewHolder(mContext);
    }
}
