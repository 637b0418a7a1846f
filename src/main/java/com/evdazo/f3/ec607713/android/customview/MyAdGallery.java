/*
 * Runs an endlessly looping image carousel with auto-advance and optional page dots. start()
 * stores the URLs, timing and dot resources, then rebuilds the dots. It sets an AdAdapter with a
 * very large count and jumps to a position near the middle, so both directions can keep scrolling.
 * Every adapter position maps to a URL by position modulo the URL count, and the same mapping
 * drives dot updates and click callbacks. A Handler task advances one item per interval. Touches
 * pause it, releases restart it, and detaching the view cancels it.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;

/**
 * 广告轮播：循环显示一组网络图片，每次滑动只翻一张，定时自动翻页，并同步下方的圆点。
 */
public class MyAdGallery extends Gallery implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * 点击广告的回调，position 是图片在 url 数组中的下标。
     */
    public interface MyOnItemClickListener {
        void onAdItemClick(int actuallySelectPosition);
    }

    /**
     * Never null: start() replaces a null array with an empty one, so the length checks below are
     * always valid.
     */
    private String[] mUrls = new String[0];
    private int mSwitchTime;
    private LinearLayout mPointLL;
    private int mFocusedId;
    /**
     * Background resource ids for the focused dot and the other dots.
     */
    private int mNormalId;
    private MyOnItemClickListener mListener;
    /**
     * Read by startTimer and on every tick, so setting it to false stops auto-advance at the next
     * tick.
     */
    protected boolean mAutoPlay = true;
    /** 为 true 时图片拉伸铺满控件，否则居中裁剪 */
    protected boolean mSameSize;
    private final Handler mHandler = new Handler();
    /**
     * Each run simulates a right D-pad press to move exactly one item, then posts itself again. It
     * stops reposting when auto-play is off or there is at most one URL.
     */
    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mUrls.length > 1) {
                onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                mHandler.postDelayed(this, mSwitchTime);
            }
        }
    };

    public MyAdGallery(Context context) {
        super(context);
        init();
    }

    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyAdGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setSpacing(0);
        setUnselectedAlpha(1f);
        setOnItemClickListener(this);
        setOnItemSelectedListener(this);
    }

    public void setListener(MyOnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * @param urls       图片地址，为 null 时清空
     * @param switchTime 自动翻页间隔（毫秒）
     * @param pointLL    放圆点的容器，可为 null
     * @param focusedId  当前圆点的背景
     * @param normalId   其他圆点的背景
     */
    public void start(Context context, String[] urls, int switchTime, LinearLayout pointLL, int focusedId, int normalId) {
        // Every call replaces the previous state completely, including the dots and the adapter.
        mUrls = urls == null ? new String[0] : urls;
        mSwitchTime = switchTime;
        mPointLL = pointLL;
        mFocusedId = focusedId;
        mNormalId = normalId;
        initPoints(context);
        setAdapter(new AdAdapter());
        if (mUrls.length > 1) {
            // 从中间开始，两个方向都能一直滑动
            int middle = Integer.MAX_VALUE / 2;
            // The start lands on a multiple of the URL count, so position modulo count is 0 and
            // matches the first dot being focused. For example, 4 URLs: middle is 1073741823,
            // minus 3 gives 1073741820.
            setSelection(middle - middle % mUrls.length);
        }
        // Removing any pending task first keeps repeated start() calls from stacking several
        // timers.
        stopTimer();
        startTimer();
    }

    private void initPoints(Context context) {
        if (mPointLL == null) {
            return;
        }
        mPointLL.removeAllViews();
        // With one URL or none, no dots are shown, and onItemSelected also skips dot updates.
        if (mUrls.length <= 1) {
            return;
        }
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mUrls.length; i++) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            // The first dot starts focused, matching the starting selection chosen in start().
            point.setBackgroundResource(i == 0 ? mFocusedId : mNormalId);
            mPointLL.addView(point, lp);
        }
    }

    private void startTimer() {
        // A non-positive interval disables auto-advance without turning auto-play off.
        if (mAutoPlay && mUrls.length > 1 && mSwitchTime > 0) {
            mHandler.postDelayed(mSwitchTask, mSwitchTime);
        }
    }

    private void stopTimer() {
        mHandler.removeCallbacks(mSwitchTask);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 只翻一页
        boolean toLeft = e1 != null && e2 != null && e2.getX() > e1.getX();
        // Replaces Gallery's momentum scroll, which could pass several items, with a single step.
        onKeyDown(toLeft ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down pauses auto-advance while the user drags.
                stopTimer();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stopping before starting resets the countdown, so the next auto-advance comes a
                // full interval after release.
                stopTimer();
                startTimer();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task, so the Handler stops advancing a view that is no longer in a
        // window.
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null && mUrls.length > 0) {
            // Turns the virtual position back into an index into the URL array.
            mListener.onAdItemClick(position % mUrls.length);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (mPointLL == null || mUrls.length <= 1) {
            return;
        }
        // Maps the virtual position to its dot. For example, with 4 URLs, position 1073741821
        // gives dot 1.
        int current = position % mUrls.length;
        for (int i = 0; i < mPointLL.getChildCount(); i++) {
            mPointLL.getChildAt(i).setBackgroundResource(i == current ? mFocusedId : mNormalId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private class AdAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A single URL gives a count of 1, so it cannot scroll. No URLs gives 0.
            return mUrls.length > 1 ? Integer.MAX_VALUE : mUrls.length;
        }

        @Override
        public Object getItem(int position) {
            return mUrls[position % mUrls.length];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled ImageView is reused, and the layout params and scale type are set again
            // each time.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // mSameSize is read when each item is bound, so a change only affects items bound
            // afterwards.
            imageView.setScaleType(mSameSize ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
            String url = mUrls[position % mUrls.length];
            // A null or empty URL shows the default image without a network request.
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.ic_default);
            } else {
                Picasso.with(getContext()).load(url).error(R.mipmap.ic_default).into(imageView);
            }
            return imageView;
        }
    }
}
