/*
 * Builds a round avatar in code and fills it on each setData with the liker's head image via
 * Picasso. If the head image URL is null or empty, it loads the bundled default user logo instead.
 * The root view returned by initView is the image itself, which is why setData casts mRootView to
 * ImageView.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.circle.TopicLikeListModule;
import com.evdazo.f3.ec607713.android.utils.Utils;

/**
 * 点赞列表的头像
 */

public class LikeListViewHolder extends BaseViewHolder<TopicLikeListModule.DataBean.PageInfoBean> {

    public LikeListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {

        RoundedImageView iv = new RoundedImageView(mContext);
        // AbsListView.LayoutParams suits a child of an AdapterView list or grid; width and height
        // both pass 36 through Utils.dip2px, giving a square.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(Utils.dip2px(36), Utils.dip2px(36));
        iv.setLayoutParams(params);

        iv.setOval(true);
        return iv;
    }


    @Override
    public void setData(TopicLikeListModule.DataBean.PageInfoBean topicLikeListModule, int position) {
        super.setData(topicLikeListModule, position);
        if (TextUtils.isEmpty(topicLikeListModule.getHeadimgUrl())) {
            // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, halving the
            // memory of each decoded avatar.
            Picasso.with(mContext).load(R.mipmap.default_user_logo).fit().config(Bitmap.Config.RGB_565).into((ImageView) mRootView);
        } else {
            Picasso.with(mContext).load(topicLikeListModule.getHeadimgUrl()).fit().config(Bitmap.Config.RGB_565).into((ImageView) mRootView);
        }
    }
}
