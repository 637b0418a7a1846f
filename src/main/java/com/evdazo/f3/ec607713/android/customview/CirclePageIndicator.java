/*
 * Draws one dot per page in a horizontal row, using the selected color for the current page.
 * setViewPager reads the page count and current page from the pager and registers this view as its
 * page listener. After that, onPageSelected calls setCurrentItem, which stores the index and
 * redraws. setItemCount also requests a layout, because the measured width depends on the count.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evdazo.f3.ec607713.android.R;

/**
 * ViewPager 的圆点指示器：居中画 itemCount 个圆点，当前页高亮。
 * setViewPager 会给 ViewPager 设置翻页监听；调用方另设监听时需自己调用 setCurrentItem。
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius is 3dp and the distance between dot centers is 12dp. Both are converted to pixels
     * once, from the screen density.
     */
    private final float mRadius;
    private final float mSpacing;
    private int mItemCount;
    private int mCurrentItem;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 12 * density;
        mPaintNormal.setColor(getResources().getColor(R.color.text_color_d2));
        mPaintSelected.setColor(getResources().getColor(R.color.title_bg));
    }

    public void setViewPager(ViewPager viewPager) {
        // This replaces any listener already set on the pager. Only onPageSelected does anything;
        // it moves the highlight.
        viewPager.setOnPageChangeListener(this);
        if (viewPager.getAdapter() != null) {
            setItemCount(viewPager.getAdapter().getCount());
        }
        // Syncs the highlight right away, so the correct dot shows before the first swipe.
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setItemCount(int count) {
        mItemCount = count;
        // A new count changes the measured width, so a redraw alone would not be enough.
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        mCurrentItem = item;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes one spacing slot. For example, 5 dots at density 2 need 5 x 24 = 120px
        // plus padding; the height is the 6dp diameter plus one pixel.
        int width = (int) (getPaddingLeft() + getPaddingRight() + mItemCount * mSpacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemCount <= 0) {
            return;
        }
        // Gives the center of the first dot. For example, a 100px width, density 1 and 3 dots give
        // (100-36)/2+6 = 38, so the dots sit at 38, 50 and 62, centered on 50.
        float left = (getWidth() - mItemCount * mSpacing) / 2f + mSpacing / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mItemCount; i++) {
            // If mCurrentItem is outside 0..count-1, every dot is drawn in the normal color.
            canvas.drawCircle(left + i * mSpacing, cy, mRadius, i == mCurrentItem ? mPaintSelected : mPaintNormal);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
