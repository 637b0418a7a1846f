/*
 * Shows one advert as an image that fills its parent. The image is loaded with Picasso from the
 * item's URL, and taps are reported to an optional listener by item position. The listener may be
 * set before or after setData, since it is read only when a tap happens.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.WelcomeAdvertModule;

/**
 * 广告BaseViewHolder
 */

public class WelcomeAdvertViewHodler extends BaseViewHolder<WelcomeAdvertModule.DataBean.ListBean> {

    private ImageView mImageView;
     /**
      * Null until setClickListener is called; taps are ignored while it is null.
      */
     ClickListener mClickListener;

    public interface ClickListener {
         void onClick(int position);
     }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public WelcomeAdvertViewHodler(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        mImageView = new ImageView(mContext);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mImageView;
    }

    @Override
    public void setData(WelcomeAdvertModule.DataBean.ListBean listBean, int position) {
        super.setData(listBean, position);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Reports mPosition rather than the view, so the caller identifies the advert
                    // by its index.
                    mClickListener.onClick(mPosition);
                }
            }
        });
        String imageUrl = listBean.getUrl();
        // With an empty or null URL nothing is loaded and the view keeps what it showed before;
        // fit() scales the image to the view's size.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(mContext).load(imageUrl).fit().into(mImageView);
        }
    }
}
