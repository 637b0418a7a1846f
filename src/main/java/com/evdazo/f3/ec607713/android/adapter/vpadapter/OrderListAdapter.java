/*
 * Adapts order entries for a list, passing the list to BaseLvAdapter and building one
 * OrderListViewHolder for each holder request.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.order.OrderListModule;
import com.evdazo.f3.ec607713.android.viewholder.OrderListViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseLvAdapter<OrderListModule.DataBean.PageInfoBean> {
    OrderListViewHolder.OnItemClickListener mListener;

    public OrderListAdapter(Context context, List<OrderListModule.DataBean.PageInfoBean> list, OrderListViewHolder.OnItemClickListener l) {
        super(context, list);
        mListener = l;
    }

    @Override
    public BaseViewHolder<OrderListModule.DataBean.PageInfoBean> getViewHolder() {
        OrderListViewHolder orderListViewHolder = new OrderListViewHolder(mContext);
        // Every holder gets the listener given to the constructor, so item clicks from all rows
        // reach one handler.
        orderListViewHolder.setL(mListener);
        return orderListViewHolder;
    }
}
