/*
 * Renders one collected-circle row. initView inflates the layout and binds its views. setData
 * loads the circle icon with Picasso when a URL is present, fills the name, the follower and topic
 * counts and a friendly attention time, and shows a "new" marker when the attention time is less
 * than an hour before the current clock.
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
import com.evdazo.f3.ec607713.android.utils.DateTimeUtil;
import com.evdazo.f3.ec607713.android.utils.TextUtil;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

public class CircleCollectViewHolder extends BaseViewHolder<CollectCircle> {


    ImageView mItemCollectCircleIcon;
    TextView mItemCollectCircleName;
    TextView mItemCollectFollowCount;
    TextView mItemCollectTopicCount;
    TextView mItemCollectCiecleTime;
    ImageView mItemCollectNew;

    public CircleCollectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {

        View view = View.inflate(mContext, R.layout.item_collect_circle, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setData(CollectCircle data, int position) {
        super.setData(data, position);

        String imgUrl = data.getUrl();


        // When the URL is null or empty, no load is started and the icon view is left unchanged.
        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(mContext)
                    .load(imgUrl)
                    .fit()
                    .into(mItemCollectCircleIcon);
        }

        mItemCollectCircleName.setText(data.getName());
        // The count is shortened by TextUtil.changeCount and then inserted as the format argument
        // of the string resource.
        mItemCollectFollowCount.setText(mContext.getString(R.string.circle_topic_follow_count, TextUtil.changeCount(data.getFollowCount())));
        mItemCollectTopicCount.setText(mContext.getString(R.string.circle_topic_topic_count, TextUtil.changeCount(data.getArticleCount())));

        long zhuanquanTime = data.getAttentionTime();
        mItemCollectCiecleTime.setText(DateTimeUtil.getFriendlyDate(zhuanquanTime));

        long localTime = System.currentTimeMillis();
        // The attention time is compared with System.currentTimeMillis, so it is treated as epoch
        // milliseconds. Dividing by 1000 gives elapsed seconds. For example, 1,800,000 ms ago
        // gives 1800, which is under 3600, so the marker shows; two hours ago gives 7200 and it is
        // hidden. A time in the future gives a negative value, which also shows the marker.
        long intervalTime = (localTime - zhuanquanTime) / 1000;
        if (intervalTime < 3600) {
            mItemCollectNew.setVisibility(View.VISIBLE);
        } else {
            mItemCollectNew.setVisibility(View.GONE);
        }
    }
}
