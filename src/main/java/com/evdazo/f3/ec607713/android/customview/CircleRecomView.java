/*
 * Builds a vertical, horizontally centered pair in code: a 50dp circular icon above a small
 * one-line name. Callers fill it through setText and setIcon.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;

/**
 * 圈子页头部的推荐圈子：圆形图标加名称，竖直排列。
 */
public class CircleRecomView extends LinearLayout {
    private final CircleImageView mIcon;
    private final TextView mName;

    public CircleRecomView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // The icon is a fixed 50dp square, so CircleImageView clips it to a full circle rather
        // than an oval.
        int iconSize = (int) (50 * density);
        mIcon = new CircleImageView(context);
        // The default image shows until setIcon is called, and stays if it never is.
        mIcon.setImageResource(R.mipmap.ic_default);
        addView(mIcon, new LayoutParams(iconSize, iconSize));
        mName = new TextView(context);
        // Long names stay on one line and end in an ellipsis, so every item keeps the same height.
        mName.setSingleLine(true);
        mName.setEllipsize(TextUtils.TruncateAt.END);
        mName.setGravity(Gravity.CENTER);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mName.setTextColor(getResources().getColor(R.color.text_color_66));
        LayoutParams nameLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLp.topMargin = (int) (6 * density);
        addView(mName, nameLp);
    }

    public void setText(String text) {
        mName.setText(text);
    }

    public void setIcon(String url) {
        // fit() resizes the image to the icon's measured size, and a failed load falls back to the
        // default image.
        Picasso.with(getContext()).load(url).error(R.mipmap.ic_default).fit().into(mIcon);
    }
}
