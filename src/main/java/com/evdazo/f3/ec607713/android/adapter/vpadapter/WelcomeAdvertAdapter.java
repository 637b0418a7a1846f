/*
 * Builds the welcome-advert pages. The base pager adapter calls getViewHolder for each page and
 * binds the list entry at that position, and every holder gets the click listener passed in at
 * construction.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.base.BaseVpAdapter;
import com.evdazo.f3.ec607713.android.module.WelcomeAdvertModule;
import com.evdazo.f3.ec607713.android.viewholder.WelcomeAdvertViewHodler;

import java.util.List;

public class WelcomeAdvertAdapter extends BaseVpAdapter<WelcomeAdvertModule.DataBean.ListBean> {
    private final WelcomeAdvertViewHodler.ClickListener mL;

    public WelcomeAdvertAdapter(Context context, List<WelcomeAdvertModule.DataBean.ListBean> datas, WelcomeAdvertViewHodler.ClickListener l) {
        super(context, datas);
        mL = l;
    }

    @Override
    public BaseViewHolder<WelcomeAdvertModule.DataBean.ListBean> getViewHolder(int pos) {
        // A new holder is made for every page. The position argument goes unused because the base
        // class binds the data.
        WelcomeAdvertViewHodler vh = new WelcomeAdvertViewHodler(mContext);
        vh.setClickListener(mL);
        return vh;
    }
}
