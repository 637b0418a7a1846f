package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

/**
 * Grid cell of a home book list: cover and name. Clicks are left to the grid's item listener.
 */
public class HomeBookListViewHolder extends BaseViewHolder<RealmHomeLoveBean> {
    ImageView mItemBookIc;
    TextView mItemBookName;

    public HomeBookListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        // Inflated without a parent, so the root's layout params come from whatever grid adds it.
        View view = View.inflate(mContext, R.layout.item_home_book_grid, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(RealmHomeLoveBean data, int position) {
        super.setData(data, position);
        // The name is set on every bind, so a reused cell never shows the previous book's name.
        mItemBookName.setText(StringUtils.isStrEmptyInit(data.getName()));
        // An empty url shows the default cover, so a recycled cell does not keep the old one.
        if (TextUtils.isEmpty(data.getUrl())) {
            mItemBookIc.setImageResource(R.mipmap.ic_default);
        } else {
            // error() shows the default cover if loading fails; fit() waits until the view has a
            // size and scales the image to it.
            Picasso.with(mContext).load(data.getUrl()).error(R.mipmap.ic_default).fit().into(mItemBookIc);
        }
    }
}
