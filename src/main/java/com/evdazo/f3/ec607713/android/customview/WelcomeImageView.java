/*
 * An image that steps through pages 0 to 2 on horizontal swipes. A drag that ends further right
 * goes back one page, one that ends further left goes forward, and each step plays an 800 ms
 * rotation of 120 degrees. One shared animator listener keeps a playing flag, and swipes that end
 * while it is set are ignored. After each handled swipe the page and direction go to an optional
 * PagerChangeListener. Padding and layout bounds are derived from the screen size, not from the
 * parent.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.utils.Utils;

public class WelcomeImageView extends ImageView {

    public static final int    MIN_PAGE_NUM = 0;
    public static final int    MAX_PAGE_NUM = 2;
    /**
     * Raw screen x of the down and up events, compared to tell the swipe direction.
     */
    private             int    startX;
    private             int    endX;
    private             int    mCurrentPage = 0;
    public int getCurrentPage() {
        return mCurrentPage;
    }
    /**
     * Forward rotations go 0 to -120 and -120 to -240. The backward ones start at 240 and 120,
     * which are the same orientations as -120 and -240, so going back from page 1 ends at 360,
     * which looks the same as 0.
     */
    private ObjectAnimator     mRightRotation1;
    private ObjectAnimator     mLeftRotation1;
    private ObjectAnimator     mLeftRotation;
    private ObjectAnimator     mRightRotation;
    /**
     * Set by AnimPlayingListener while any of the four animators runs.
     */
    private boolean            mAnimPlaying;
    private AnimPlayingListener mAnimPlayingListener;

    public WelcomeImageView(Context context) {
        super(context);
        initData();
        // Animators must exist before the first touch, since onTouchEvent starts them without a
        // null check.
        initAnim();
    }

    /**
     * Like the one-argument constructor, this constructor creates the animators.
     */
    public WelcomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
        //创建四个动画属性对象
        initAnim();
    }

    /**
     * Each animator drives the view's rotation property from one fixed angle to another, so the
     * start angle does not depend on the current rotation.
     */
    private void initAnim() {

        mRightRotation = ObjectAnimator.ofFloat(this, "rotation", 240, 360).setDuration(800);
        mRightRotation1 = ObjectAnimator.ofFloat(this, "rotation", 120, 240).setDuration(800);
        mLeftRotation = ObjectAnimator.ofFloat(this , "rotation" ,0, -120).setDuration(800);
        mLeftRotation1 = ObjectAnimator.ofFloat(this, "rotation", -120, -240).setDuration(800);
        mAnimPlayingListener = new AnimPlayingListener();
        mRightRotation.addListener(mAnimPlayingListener);
        mLeftRotation.addListener(mAnimPlayingListener);
        mLeftRotation1.addListener(mAnimPlayingListener);
        mRightRotation1.addListener(mAnimPlayingListener);
    }

    private void initData() {
        // Padding is a tenth of the screen perimeter on every side; a 1080 by 1920 screen gives
        // (3840 + 2160) * 0.1 = 600.
        int padding = (int) ((Utils.getScreenHeight(App.CONTEXT )*2 +Utils.getScreenWidth(App.CONTEXT)*2) *0.1);
        setPadding(padding,padding,padding,padding);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // The passed right and bottom are ignored. With screen width 1080 and l = 0 the bounds run
        // from -1080 to 2160, so the horizontal centre, which is the default rotation pivot, sits
        // at 540, the middle of the screen.
        super.layout(l-Utils.getScreenWidth(App.CONTEXT), t, Utils.getScreenWidth(App.CONTEXT)*2, Utils.getScreenHeight(App.CONTEXT)*2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                endX = (int) event.getRawX();
                int dir = judgeDir(startX, endX);

                // The end point is recorded first, but a swipe during an animation changes nothing
                // and is not reported.
                if(mAnimPlaying){
                    return true;
                }
                switch (dir) {
                    // Rightward swipe: go back a page, unless already on page 0.
                    case 1:
                        if (mCurrentPage - 1 < MIN_PAGE_NUM) {
                            return true;
                        }
                        // From page 1 play 240 to 360, from page 2 play 120 to 240; the counter is
                        // decremented after the animation starts.
                        switch (mCurrentPage) {
                            case MIN_PAGE_NUM + 1:
                                mRightRotation.start();
                                break;
                            case MAX_PAGE_NUM:
                                mRightRotation1.start();
                                break;
                        }
                        mCurrentPage--;
                        break;
                    // Leftward swipe: go forward a page, unless already on page 2.
                    case 2:
                        if (mCurrentPage + 1 > MAX_PAGE_NUM) {
                            return true;
                        }
                        switch (mCurrentPage) {
                            case MIN_PAGE_NUM:
                                mLeftRotation.start();
                                break;
                            case MIN_PAGE_NUM + 1:
                                mLeftRotation1.start();
                                break;
                        }
                        mCurrentPage++;
                        break;
                }
                // Also reached when dir is 0 (no horizontal movement), which reports the unchanged
                // page with direction 0.
                if (mPagerChangeListener != null) {
                    mPagerChangeListener.changePage(mCurrentPage, dir);
                }
                break;

        }

        // Consuming every event, including ACTION_DOWN, is what keeps the later ACTION_UP coming
        // to this view.
        return true;
    }

    /**
     * Returns 1 for a rightward move, 2 for a leftward move and 0 when the x values are equal.
     */
    private int judgeDir(int startx, int endX) {
        int dif = endX - startx;
        if (dif > 0) {
            return 1; // 说明是向前切换
        } else if (dif < 0) {
            return 2; // 说明是向后切换
        } else {
            return 0; // 说明没有动
        }
    }

    PagerChangeListener mPagerChangeListener;

    public interface PagerChangeListener{
        void changePage(int page , int shouldDir);
    }
    public void setPagerChangeListener(PagerChangeListener mPagerChangeListener) {
        this.mPagerChangeListener = mPagerChangeListener;
    }
    /**
     * One instance is shared by all four animators, so the flag reflects whichever ran last.
     */
    public class AnimPlayingListener implements Animator.AnimatorListener{

        @Override
        public void onAnimationStart(Animator animation) {
            mAnimPlaying = true;

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mAnimPlaying = false;

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mAnimPlaying = true;

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
