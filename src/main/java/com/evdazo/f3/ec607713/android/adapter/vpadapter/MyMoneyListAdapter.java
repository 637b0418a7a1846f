/*
 * Adapts money records for a list by creating a MyMoneyListViewHolder, bound to the adapter's
 * context, each time BaseLvAdapter asks for a row holder.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.personal.MyMoneyModule;
import com.evdazo.f3.ec607713.android.viewholder.MyMoneyListViewHolder;

import java.util.List;

public class MyMoneyListAdapter extends BaseLvAdapter<MyMoneyModule.DataBean.PageInfoBean> {
    public MyMoneyListAdapter(Context context, List<MyMoneyModule.DataBean.PageInfoBean> list) {
        super(context);
    }

    @Override
    public BaseViewHolder<MyMoneyModule.DataBean.PageInfoBean> getViewHolder() {
        // A fresh holder is made on every call, so no holder is shared between rows here.
        return new MyMoneyListViewHolder(mContext);
    }
}
