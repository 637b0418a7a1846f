/*
 * Square image view: it measures with the width spec in both directions, then forces the height to
 * equal the measured width.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 搜索页推荐书籍的封面：高度等于宽度。
 */
public class SearchBookImageView extends ImageView {

    public SearchBookImageView(Context context) {
        super(context);
    }

    public SearchBookImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBookImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec lets ImageView measure under the same limit
        // both ways; setMeasuredDimension then makes it exactly square whatever the drawable's
        // aspect ratio.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
