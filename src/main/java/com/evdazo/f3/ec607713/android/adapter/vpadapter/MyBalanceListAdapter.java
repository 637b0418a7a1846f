/*
 * Adapts balance records for a list by creating a MyBalanceListViewHolder, bound to the adapter's
 * context, each time BaseLvAdapter asks for a row holder.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.personal.MyBalanceModule;
import com.evdazo.f3.ec607713.android.viewholder.MyBalanceListViewHolder;

import java.util.List;

public class MyBalanceListAdapter extends BaseLvAdapter<MyBalanceModule.DataBean.PageInfoBean> {
    public MyBalanceListAdapter(Context context, List<MyBalanceModule.DataBean.PageInfoBean> list) {
        super(context);
    }

    @Override
    public BaseViewHolder<MyBalanceModule.DataBean.PageInfoBean> getViewHolder() {
        // A fresh holder is made on every call, so no holder is shared between rows here.
        return new MyBalanceListViewHolder(mContext);
    }
}
