/*
 * Shows one book result in a search list. initView inflates the row layout and lets ButterKnife
 * fill the four view fields. setData then writes a book's cover, name, play count and download
 * count into them, so it relies on initView having run first.
 */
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
import com.evdazo.f3.ec607713.android.module.book.SearchListModule;
import com.evdazo.f3.ec607713.android.utils.TextUtil;

public class SearchListViewHolder extends BaseViewHolder<SearchListModule.DataBean.PageInfoBean> {
    /**
     * Package-private so the binding class in this package can assign it; it stays null until
     * bound.
     */
    ImageView mItemSearchBookIcon;
    TextView mItemSearchBookDownCount;
    TextView mItemSearchBookName;
    TextView mItemSearchBookPlayCount;

    public SearchListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_search_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(SearchListModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);
        String imgUrl = data.getUrl();
        // An empty or null URL skips the image load, so the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(mContext).load(imgUrl).fit().into(mItemSearchBookIcon);
        }

        mItemSearchBookName.setText(data.getName());
        mItemSearchBookPlayCount.setText(mContext.getString(R.string.bookdetail_play_count, TextUtil.changeCount(data.getPlayCount())));
        mItemSearchBookDownCount.setText(mContext.getString(R.string.bookdetail_down_count, TextUtil.changeCount(data.getDownloadCount())));
    }
}
