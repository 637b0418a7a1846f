/*
 * Binds one recommended book to a grid cell. initView inflates the cell and binds its views with
 * ButterKnife, and then setData, called for each position, fills in the name and the cover. When a
 * book has no url, or its image fails to load, the cell shows the default cover.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.SearchBookImageView;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

/**
 * Grid cell of the search page's recommended books: cover and name. SearcFragment handles the
 * clicks through the grid.
 */
public class SearchRecommendViewHolder extends BaseViewHolder<RealmHomeLoveBean> {
    /**
     * ButterKnife fills both fields in initView, so they stay null until that has run.
     */
    SearchBookImageView mItemBookIc;
    TextView mItemBookName;

    public SearchRecommendViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_search_recommend, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(RealmHomeLoveBean data, int position) {
        super.setData(data, position);
        mItemBookName.setText(StringUtils.isStrEmptyInit(data.getName()));
        // TextUtils.isEmpty is true for both null and "", so either case sets the default image
        // directly and a reused cell does not keep an earlier book's cover.
        if (TextUtils.isEmpty(data.getUrl())) {
            mItemBookIc.setImageResource(R.mipmap.ic_default);
        } else {
            // fit() scales the image to the view's measured size, and error() shows the default
            // cover when the load fails.
            Picasso.with(mContext).load(data.getUrl()).error(R.mipmap.ic_default).fit().into(mItemBookIc);
        }
    }
}
