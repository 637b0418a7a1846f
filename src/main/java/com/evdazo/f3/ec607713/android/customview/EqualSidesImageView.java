/*
 * Image view that, once a drawable is set, ignores the parent's constraints and sizes itself to
 * the full screen width with a 16:9 height.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evdazo.f3.ec607713.android.utils.Utils;

/**
 * 主界面图片的控件
 *
 *
 */

public class EqualSidesImageView extends ImageView {
    private Context mContext;
    public EqualSidesImageView(Context context) {
        super(context);
        this.mContext = context;
    }
    public EqualSidesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
    public EqualSidesImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();
        if (d != null) {
            // 图片实际已占满手机屏幕，高宽比 9:16
            int w = Utils.getScreenWidth(mContext);
            // Integer division runs first, so a 1080 px width gives 1080 / 16 = 67, then 67 * 9 =
            // 603 px, slightly under the exact 607.5.
            setMeasuredDimension(w, w / 16 * 9);
        } else{

            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
