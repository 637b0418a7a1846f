/*
 * Shows one circle in search results with its icon, name, follower count and topic count, with the
 * collect label hidden on every bind. initView inflates the row and binds its views, and setData
 * then fills them from the circle record.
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
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.utils.TextUtil;

/** 搜索的圈子Item */

public class SearchCircleViewHolder extends BaseViewHolder<CircleRecomModule.DataBean.PageInfoBean> {

    ImageView mItemSearchCircleIcon;
    TextView mItemSearchCircleName;
    TextView mItemSearchFollowCount;
    TextView mItemSearchTopicCount;
    ImageView mItemSearchRightArrow;
    TextView mItemSearchCollect;

    public SearchCircleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_search_circle, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(CircleRecomModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);

        String url = data.getUrl();
        // A null or empty url skips loading and leaves the icon as it is.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext).load(url)
                    .fit()
                    .into(mItemSearchCircleIcon);
        }
        mItemSearchCircleName.setText(data.getName());
        // Both counts go through TextUtil.changeCount before they are put into their format
        // strings.
        mItemSearchFollowCount.setText(
                mContext.getString(R.string.circle_topic_follow_count, TextUtil.changeCount(data.getFollowCount())));
        mItemSearchTopicCount.setText(
                mContext.getString(R.string.circle_topic_topic_count, TextUtil.changeCount(data.getArticleCount())));
        // The collect label is hidden whatever the data holds.
        mItemSearchCollect.setVisibility(View.GONE);

    }
}
