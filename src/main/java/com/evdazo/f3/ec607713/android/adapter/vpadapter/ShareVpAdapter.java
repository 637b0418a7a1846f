/*
 * Backs a two-tab share pager, 全部 and 已关注, with two ShareViewHolder instances built once with the
 * same item click listener. The page count comes from the titles array, so titles and holders must
 * stay the same length.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.base.BaseVpAdapter;
import com.evdazo.f3.ec607713.android.viewholder.ShareViewHolder;

public class ShareVpAdapter extends BaseVpAdapter{
    public ShareViewHolder[] mShareViewHolders;
    String[] titles={"全部","已关注"};
    public ShareVpAdapter(Context context, ShareViewHolder.ItemOnClickListener l) {
        super(context);
        mShareViewHolders=new ShareViewHolder[]{
        new ShareViewHolder(mContext,l),new ShareViewHolder(mContext,l)
        };
    }

    @Override
    public BaseViewHolder getViewHolder(int position) {
        return mShareViewHolders[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
