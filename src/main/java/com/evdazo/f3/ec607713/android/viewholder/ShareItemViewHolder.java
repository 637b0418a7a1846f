/*
 * Shows one circle as a rounded icon and a name. initView inflates the row and binds the two
 * fields through ButterKnife, and setData then fills them from a circle item.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;

public class ShareItemViewHolder extends BaseViewHolder<CircleRecomModule.DataBean.PageInfoBean> {
    RoundedImageView mItemIvShareIcon;
    TextView mItemShareTvName;

    public ShareItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_share, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(CircleRecomModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        String mIconUrl = data.getUrl();
        // Only a non-empty URL starts a Picasso load, fitted to the view's size; otherwise the
        // icon is left as it was.
        if (!TextUtils.isEmpty(mIconUrl)) {
            Picasso.with(mContext).load(mIconUrl).fit().into(mItemIvShareIcon);
        }
        mItemShareTvName.setText(data.getName());
    }
}
