/*
 * A BaseListView with a load-more footer that asks a listener for more rows when scrolling stops
 * with the last row showing. Callers set mDataIsLoading while a load runs so that repeated stops
 * do not trigger more requests, and they switch the footer between a loading state with a spinner
 * and a hint text. Scroll state changes first go to an optional ListScrollListener. Touches also
 * go to a ScrollTouchListener, but only the one-argument constructor creates one.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;

public class pulldownFreshenListView extends BaseListView implements AbsListView.OnScrollListener {


    /**
     * Text the footer shows in its idle state through changeFootState(false); it starts as the
     * no-more string resource.
     */
    public String mFooterHint;

    /**
     * While true, reaching the bottom does not call pullDowmFreshen.
     */
    public boolean mDataIsLoading;

    public boolean isDataIsLoading() {
        return mDataIsLoading;
    }

    public void setDataIsLoading(boolean dataIsLoading) {
        mDataIsLoading = dataIsLoading;
    }

    public OnPullDowmFreshenListener l;

    private View     mFootView;
    ListScrollListener mListScrollListener;

    public pulldownFreshenListView(Context context) {
        super(context);
        // The view registers itself as the list's only scroll listener; outside code should use
        // setListScrollListener, because calling setOnScrollListener again would replace this and
        // stop load-more detection.
        setOnScrollListener(this);
        initFootView(context);
        addFooterView(mFootView);
        // The other two constructors leave mScrollTouchListener null, so their touches skip it.
        mScrollTouchListener = new ScrollTouchListener(context);

    }

    public pulldownFreshenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
        initFootView(context);
        addFooterView(mFootView);

    }

    public pulldownFreshenListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
        initFootView(context);
        addFooterView(mFootView);
    }

    private void initFootView(Context context) {
        setSelector(R.drawable.selector_normal_list);
        mFooterHint = getResources().getString(R.string.footview_no_more);
        // The footer is inflated without a parent because addFooterView attaches it.
        mFootView = View.inflate(context, R.layout.footview_loadmore, null);
        mProgress = mFootView.findViewById(R.id.footview_progress);
        mTv = (TextView) mFootView.findViewById(R.id.footview_tv);

    }

    public void setFooterHint(String footerHint) {
        mFooterHint = footerHint;
    }


    /**
     * Passing false leaves the footer untouched; true hides the spinner and shows the no-more
     * resource text, not mFooterHint.
     */
    public void setHasNomoreData(Context context, boolean footerData) {
        if (footerData) {
            mProgress.setVisibility(GONE);
            mTv.setText(context.getString(R.string.footview_no_more));
        }

    }

    /**
     * Same as the overload above but resolves the string through the application context.
     */
    public void setHasNomoreData(boolean footerData) {
        if (footerData) {
            mProgress.setVisibility(GONE);
            mTv.setText(App.CONTEXT.getString(R.string.footview_no_more));
        }
    }

    /**
     * After removal the footer fields still exist, so the footer setters keep working on a
     * detached view.
     */
    public void cancleFootView() {
        removeFooterView(mFootView);
    }
    private View      mProgress;
    private TextView  mTv;


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(mListScrollListener!=null){
            mListScrollListener.onScrollStateChanged(view , scrollState);
        }
        //listView的状态为空闲,并且滑动至屏幕底部
        if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState && getLastVisiblePosition() == (getCount() - 1)) {
            if (!isDataIsLoading()) {
                if (l != null) {
                    l.pullDowmFreshen();
                }
            }


        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * true shows the spinner with the load-more text; false hides the spinner and shows the
     * current mFooterHint.
     */
    public void changeFootState(boolean state) {
        String hint;
        if (state) {
            mProgress.setVisibility(VISIBLE);
            hint = getResources().getString(R.string.footview_load_more);

        } else {
            mProgress.setVisibility(GONE);
            hint = mFooterHint;

        }
        mTv.setText(hint);
    }

    public void setOnPullDowmFreshenListener(OnPullDowmFreshenListener l) {
        this.l = l;
    }
    public void setFootVisibility(int visibility){

        mFootView.setVisibility(visibility);
    }




    //刷新接口
    public interface OnPullDowmFreshenListener {
        void pullDowmFreshen();
    }



    private ScrollTouchListener mScrollTouchListener;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mScrollTouchListener!=null){

            // The touch listener sees each event first; super still handles it, so scrolling and
            // clicks work as usual.
            mScrollTouchListener.changeTitleState(ev , this);
        }
        return super.onTouchEvent(ev);

    }

    /**
     * 滑动监听接口
     */
    public static interface ListScrollListener{
        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    public void setListScrollListener(ListScrollListener listScrollListener) {
        mListScrollListener = listScrollListener;
    }
}
