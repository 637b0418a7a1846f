/*
 * Shows a square image whose height always equals its measured width.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 分类专题里的书籍封面：高度等于宽度。
 */
public class ClassifyBookImageView extends ImageView {

    public ClassifyBookImageView(Context context) {
        super(context);
    }

    public ClassifyBookImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassifyBookImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed in place of the height spec too, so ImageView measures under
        // equal constraints. The height is then forced to the width, so a 120px-wide view ends up
        // 120x120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
