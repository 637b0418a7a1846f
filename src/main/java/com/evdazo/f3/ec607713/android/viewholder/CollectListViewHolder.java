/*
 * Displays one collected book as a list row. It inflates item_collect_list, binds its views, then
 * fills the cover, name, introduction and chapter count from a CollectBookBean. The select icon is
 * bound but is not set in this holder.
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
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectBookBean;

public class CollectListViewHolder extends BaseViewHolder<CollectBookBean> {
    ImageView mItemCollectSelect;
    ImageView mItemCollectIcon;
    TextView mItemCollectBookname;
    TextView mItemCollectChapter;
    TextView mItemCollectChapterCount;

    public CollectListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_collect_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(CollectBookBean bean, int position) {
        // With an empty cover URL no image is loaded, so the view keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(bean.getBookUrl())) {
            Picasso.with(mContext).load(bean.getBookUrl()).fit().into(mItemCollectIcon);
        }
        mItemCollectBookname.setText(StringUtils.isStrEmptyInit(bean.getBookName()));
        mItemCollectChapter.setText(StringUtils.isStrEmptyInit(bean.getIntroduce()));
        // The chapter count is formatted into the collect_chapter_count string resource.
        mItemCollectChapterCount.setText(mContext.getString(R.string.collect_chapter_count, bean.getChapterCount()));
    }
}
