/*
 * Outer ScrollView that stacks a BookDetailFirstView and a BookDetailSecondView as two pages and
 * snaps between them when the finger lifts. initView must be called after inflation to find and
 * initialize both pages, and the setData methods only forward to them. Each layout pass records
 * the first page's height and this view's height, passes the latter to the first page, and sizes
 * the second page to exactly one screen. ispageOne records which page is showing and drives the
 * snap rules.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;

public class BookDetailView extends ScrollView {

    private Activity mActivity;
    private BookDetailFirstView mDetailFirstView;
    private BookDetailSecondView mDetailSecondView;
    /**
     * True while the first page is showing; only the snap decisions in onTouchEvent change it.
     */
    private boolean ispageOne=true;
    private int pageOneHeight;//第一页总高度
    private int mHeight;

    public BookDetailView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    public BookDetailFirstView getDetailFirstView() {
        return mDetailFirstView;
    }

    public BookDetailSecondView getDetailSecondView() {
        return mDetailSecondView;
    }

    public BookDetailView(Context context){
        this(context, null);
    }
    public BookDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    public void initView(){
        mDetailFirstView = (BookDetailFirstView) findViewById(R.id.book_detail_first_view);
        mDetailFirstView.init();

        mDetailSecondView = (BookDetailSecondView) findViewById(R.id.book_detail_second_view);
        mDetailSecondView.init(BookDetailView.this);
    }

    public void setFirstViewData(BookDetailModule.DataBean.BookInfoBean data){
        mDetailFirstView.setData(data);
    }
    public void setSecondViewData(String cluesProductContent){
        mDetailSecondView.setData(cluesProductContent);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup mContainer = (ViewGroup) getChildAt(0); // 获取ScrollView内的容器
        View mContainer1 = mContainer.getChildAt(0); // 获得容器的第一个子View
        pageOneHeight = mContainer1.getMeasuredHeight(); // 获得第一个子View所占高度，即第一页全页面高度
        // Captured on the first layout where it is non-zero and kept afterwards, so later layouts
        // do not change the page height.
        if (mHeight == 0)
            mHeight = getMeasuredHeight();

        mDetailFirstView.setContentHeight(mHeight);
        mDetailSecondView.getLayoutParams().height = mHeight;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 在手指传起时判断要显示哪页
            int top = getScrollY();
            int distance = mHeight / 4; // 手指抬起时要跳转到某页所需要的最小滑动距离
            if (ispageOne) {
                // Scroll offset at which the first page's bottom meets the viewport bottom. With
                // pageOneHeight 2000 and mHeight 800, span is 1200 and distance 200: lifting at
                // 1400 or more goes to page two at 2000, lifting at 1200–1399 snaps back to 1200,
                // and lifting below 1200 leaves the position as it is.
                int span = pageOneHeight - mHeight;
                if (top >= span + distance) {
                    smoothScrollTo(0, pageOneHeight);
                    ispageOne = false;
                } else if (top >= span)
                    smoothScrollTo(0, span);
            } else {
                // On page two, with the same numbers, lifting at 1750 leaves 250 ≥ 200 and returns
                // to the top; lifting at 1900 leaves 100 and stays at 2000.
                if (pageOneHeight - top >= distance) {
                    smoothScrollTo(0, 0);
                    ispageOne = true;
                } else
                    smoothScrollTo(0, pageOneHeight);
            }
            // ACTION_UP is consumed without calling the superclass, so the ScrollView's own lift
            // handling does not compete with the snap scroll.
            return true;
        }

        return super.onTouchEvent(event);
    }
}
