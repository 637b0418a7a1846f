/*
 * Adapts shopping-cart entries for a list, passing the list to BaseLvAdapter and building one
 * ShopCartViewHolder for each holder request.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.cart.ShopCartModule;
import com.evdazo.f3.ec607713.android.viewholder.ShopCartViewHolder;

import java.util.List;

public class ShopCartVpAdapter extends BaseLvAdapter<ShopCartModule.DataBean.PageInfoBean> {

    ShopCartViewHolder.OnCartClickListener mListener;

    public ShopCartVpAdapter(Context context, List<ShopCartModule.DataBean.PageInfoBean> list, ShopCartViewHolder.OnCartClickListener l) {
        super(context, list);
        mListener = l;
    }

    @Override
    public BaseViewHolder<ShopCartModule.DataBean.PageInfoBean> getViewHolder() {
        ShopCartViewHolder shopCartViewHolder = new ShopCartViewHolder(mContext);
        // Each new holder receives the cart listener given to the constructor, so all rows report
        // clicks to the same handler.
        shopCartViewHolder.setL(mListener);
        return shopCartViewHolder;
    }
}
