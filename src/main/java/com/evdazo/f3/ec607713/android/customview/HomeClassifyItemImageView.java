/*
 * Image view for grid items that, once a drawable is set, measures itself as a square sized for
 * three tiles per row across the screen width.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evdazo.f3.ec607713.android.utils.Utils;

/**
 *首页分类中的控件
 */

public class HomeClassifyItemImageView extends ImageView {
    private Context mContext;
    public HomeClassifyItemImageView(Context context) {
        super(context);
        this.mContext = context;
    }
    public HomeClassifyItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
    public HomeClassifyItemImageView(Context context, AttributeSet attrs, int defStype) {
        super(context, attrs, defStype);
        this.mContext = context;
    }
  
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();
        if (d != null) {
            // 一行三个的正方形
            int w = Utils.getScreenWidth(mContext);
            // 40 dp of total spacing is removed before dividing: on a 1080 px screen at density 3
            // that is (1080 - 120) / 3 = 320 px per side.
            int w1 = (w - Utils.dip2px(40)) / 3;
            setMeasuredDimension(w1, w1);
        } else{

            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
