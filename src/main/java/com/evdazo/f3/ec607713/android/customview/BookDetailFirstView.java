/*
 * Upper page of the book detail screen: a ScrollView with an image gallery, name, price, sales
 * count and introduction. init must run after inflation to look up the child views and configure
 * the gallery; setData then fills the texts and restarts the gallery with the book's single image
 * URL. Its touch handling keeps the grandparent view from intercepting a drag until this page has
 * been scrolled to its bottom. That check compares the remaining content height with the visible
 * height supplied by setContentHeight and the offset recorded in onScrollChanged.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;

public class BookDetailFirstView extends ScrollView implements MyBookDetailAdGallery.MyOnItemClickListener, View.OnClickListener {
    private MyBookDetailAdGallery mGallery;
    private LinearLayout pointLL;

    private TextView mTvBookName, mTvBookPrice, mTvSalesCount, mTvBookDetailIntroduce;
    /**
     * Y of the last ACTION_DOWN, the origin used to tell the direction of a drag.
     */
    private float oldY;
    private int scrollY;
    /**
     * Visible height, set by BookDetailView from its own measured height; used to detect when this
     * page is scrolled to its end.
     */
    private int mHeight;

    public BookDetailFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void init() {
        mGallery = (MyBookDetailAdGallery) findViewById(R.id.adgallery);
        mGallery.setAutoPlay(false);
        mGallery.setSameSize(true);
        mGallery.setListener(this);
        //保证控件宽 = 额定值
        RelativeLayout.LayoutParams normalParams = new RelativeLayout.LayoutParams(Utils.getScreenWidth(mContext), Utils.getScreenWidth(mContext));
        mGallery.setLayoutParams(normalParams);
        /*
         * 轮播图片
         */
        mGallery.start(mContext, null, 3000, pointLL,
                R.drawable.shape_ads_circle_yellow, R.drawable.shape_ads_circle_white);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);

        mTvBookName = (TextView) findViewById(R.id.tv_book_detail_name);
        mTvBookPrice = (TextView) findViewById(R.id.tv_book_detail_price);
        mTvSalesCount = (TextView) findViewById(R.id.tv_sales_count);
        mTvBookDetailIntroduce = (TextView) findViewById(R.id.tv_book_detail_introduce);

    }

    private void displayAds(JSONArray mArray) {

    }

    public void setData(BookDetailModule.DataBean.BookInfoBean data) {

        mTvBookName.setText(StringUtils.isStrEmptyInit(data.getName()));
        // The currency sign is added before the string reaches isStrEmptyInit, so the string
        // passed in always starts with it.
        mTvBookPrice.setText(StringUtils.isStrEmptyInit("¥"+data.getPresentPrice()));
        mTvSalesCount.setText(mContext.getString(R.string.bookdetail_book_sales_count, data.getSalesCount()));
        mTvBookDetailIntroduce.setText(StringUtils.isStrEmptyInit(data.getIntroduce()));

        // Single-element URL array; the string concatenation turns a null URL into the text "null"
        // rather than a null entry.
        String[] mUrlArray = new String[1];
        mUrlArray[0]=""+data.getUrl();
        mGallery.start(mContext, mUrlArray, 3000, pointLL,
                R.drawable.shape_ads_circle_yellow, R.drawable.shape_ads_circle_white);
    }

    @Override
    public void onClick(View v) {

    }


    private Context mContext;


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldY = ev.getY();
                // At touch-down the grandparent is told not to intercept, so this page scrolls
                // first.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - oldY;
                // Content height below the current scroll top; e.g. content 2400, mHeight 800 and
                // scrollY 1600 give 800, which equals mHeight only at the bottom.
                int span = getChildAt(0).getMeasuredHeight() - scrollY;
                // An upward finger drag (dy negative) at the bottom hands the gesture back so the
                // parent can move on to the next page.
                if (dy < 0 && span == mHeight) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Recorded for the bottom check in onTouchEvent before the superclass handles the change.
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setContentHeight(int height) {
        mHeight = height;
    }

    @Override
    public void onAdItemClick(int position) {

    }
}
