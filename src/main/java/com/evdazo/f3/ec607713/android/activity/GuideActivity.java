/*
 * Runs a three-page full-screen guide. A WelcomeImageView reports page changes, and the listener
 * set up in initUI updates the dot indicators, background colour, title images and phone image,
 * and shows the exit button only on the last page. Title swaps use two shared view animations.
 * Their listeners show the incoming title as it starts and hide the outgoing one when it ends, and
 * each reads an index that the page listener writes just before starting them. The phone image
 * moves through four AnimatorSets built in initAnimation. Tapping the exit button opens the main
 * or login screen unless the "source" extra was true, and the guide then closes.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.WelcomeImageView;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class GuideActivity extends Activity {
    /**
     * 用户引导页
     */

    ImageView mGuideDot1;
    ImageView mGuideDot2;
    ImageView mGuideDot3;
    ImageView mGuideButtonExp;
    FrameLayout mFlGuideBg;
    ImageView mIvGuidePhone;
    ImageView mIvGuideTitle1;
    ImageView mIvGuideTitle2;
    ImageView mIvGuideTitle3;
    /**
     * Titles in page order, so a page number indexes straight into this array; it is filled in
     * initUI after ButterKnife has bound the three title fields.
     */
    private ImageView[] mTitles;
    WelcomeImageView mGuideView;
    /**
     * Each set animates mIvGuidePhone toward absolute target values from wherever it currently is,
     * so the pose reached depends on which sets ran before.
     */
    private AnimatorSet mAnimatorSetR2, mAnimatorSetL1;
    private AnimatorSet mAnimatorSetR3, mAnimatorSetL2;
    /**
     * The same two listener objects serve every title animation; the page listener rewrites their
     * mPage before each start.
     */
    public GuideActivity.AnimationUpOutL mAnimationUpOutL;
    public GuideActivity.AnimationUpInL mAnimationUpInL;
    protected ActivityManager mActivityManager;
    private Animation mAnimationUpIn, mAnimationTopOut;
    /**
     * True when the launching intent carried "source" = true; onClick then only finishes instead
     * of opening another screen.
     */
    private boolean mSource;
    private ImageView[] mDots;

    public GuideActivity() {

        // Obtained at construction so it is ready when onCreate registers this activity with it.
        this.mActivityManager = ActivityManager.getActivityManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivityManager.putActivity(this);
        // Window features must be requested before setContentView, which runs later inside initUI;
        // the framework throws if they are requested after content is added. Older releases get a
        // plain fullscreen flag, and newer ones lay content under transparent bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = this.getWindow();
            // The translucent flags are cleared because the transparent bar colours set below take
            // effect only without them; the layout flags let content extend under the status and
            // navigation bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A fully transparent colour lets the guide background draw behind the
            // bars.
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // initUI must run first: it calls setContentView after the window features above, and it
        // binds mIvGuidePhone, which initAnimation's animators use as their target.
        this.initUI();
        this.initAnimation();

        this.mSource = this.getIntent().getBooleanExtra("source", false);
    }

    private void initAnimation() {
        this.mAnimationUpIn = AnimationUtils.loadAnimation(this, R.anim.guide_up_in);
        this.mAnimationTopOut = AnimationUtils.loadAnimation(this, R.anim.guide_up_out);

        // "this.new" ties each listener to this activity so it can reach mTitles.
        this.mAnimationUpInL = this.new AnimationUpInL();
        this.mAnimationUpOutL = this.new AnimationUpOutL();

        this.mAnimationTopOut.setAnimationListener(this.mAnimationUpOutL);
        this.mAnimationUpIn.setAnimationListener(this.mAnimationUpInL);

        this.mAnimatorSetR2 = new AnimatorSet();
        // Page 0→1 pose: shifted right by Utils.dip2px(60), tilted to -20 degrees and lifted by
        // Utils.dip2px(10), all in 800 ms.
        this.mAnimatorSetR2.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.mIvGuidePhone, "translationX", new float[]{Utils.dip2px(60.0F)}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "rotation", new float[]{-20.0F}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "translationY", new float[]{-Utils.dip2px(10.0F)})});
        this.mAnimatorSetR2.setDuration(800);
        // A null interpolator makes the child animators run linearly.
        this.mAnimatorSetR2.setInterpolator(null);
        this.mAnimatorSetL1 = new AnimatorSet();
        // Back to page 0: both translations return to zero and the image tilts to +20 degrees.
        this.mAnimatorSetL1.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.mIvGuidePhone, "translationX", new float[]{Utils.dip2px(0.0F)}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "rotation", new float[]{20.0F}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "translationY", new float[]{Utils.dip2px(0.0F)})});
        this.mAnimatorSetL1.setDuration(800);
        this.mAnimatorSetL1.setInterpolator(null);
        this.mAnimatorSetR3 = new AnimatorSet();
        // Page 1→2: rotation straightens to 0, the image drops by Utils.dip2px(50) and grows to
        // 1.4 times; translationX is not animated, so it keeps its page-1 value.
        this.mAnimatorSetR3.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.mIvGuidePhone, "rotation", new float[]{0.0F}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "translationY", new float[]{Utils.dip2px(50.0F)}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "scaleX", new float[]{1.4F}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "scaleY", new float[]{1.4F})});
        this.mAnimatorSetR3.setDuration(800);
        this.mAnimatorSetR3.setInterpolator(null);
        this.mAnimatorSetL2 = new AnimatorSet();
        // Page 2→1: tilt back to -20, translationY to 0 and scale to 1; translationX is again left
        // as it was.
        this.mAnimatorSetL2.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.mIvGuidePhone, "rotation", new float[]{-20.0F}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "translationY", new float[]{-Utils.dip2px(0.0F)}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "scaleX", new float[]{1.0F}), ObjectAnimator.ofFloat(this.mIvGuidePhone, "scaleY", new float[]{1.0F})});
        this.mAnimatorSetL2.setDuration(800);
        this.mAnimatorSetL2.setInterpolator(null);
    }

    private void initUI() {
        this.setContentView(R.layout.activity_guide);
        // Looked up by hand because the binding class does not bind guide_view.
        mGuideView = (WelcomeImageView) this.findViewById(R.id.guide_view);

        ButterKnife.bind(this);

        // Built after bind so the arrays hold the bound views rather than nulls.
        this.mDots = new ImageView[]{this.mGuideDot1, this.mGuideDot2, this.mGuideDot3};
        this.mTitles = new ImageView[]{this.mIvGuideTitle1, this.mIvGuideTitle2, this.mIvGuideTitle3};
        mGuideView.setPagerChangeListener(new WelcomeImageView.PagerChangeListener() {
            @Override
            public void changePage(int page, int dir) {

                // Hidden on every change; only the page-2 branch shows it again.
                GuideActivity.this.mGuideButtonExp.setVisibility(View.GONE);

                // Example: page 1 makes dot 2 white and dots 1 and 3 gray; a page outside 0..2
                // leaves all three gray.
                for(int i = 0; i < GuideActivity.this.mDots.length; ++i) {
                    if(i == page) {
                        GuideActivity.this.mDots[i].setImageResource(R.drawable.shape_white_dot);
                    } else {
                        GuideActivity.this.mDots[i].setImageResource(R.drawable.shape_gray_dot);
                    }
                }

                // Each branch sets the listener indices before starting the animations, because
                // the up-in listener reads its index at start and the up-out one at end. Example:
                // arriving on page 0, title 0 is made visible as it slides in, and title 1 is
                // hidden once its slide-out ends.
                if(page == 0) {
                    GuideActivity.this.mAnimationUpInL.mPage = page;
                    GuideActivity.this.mAnimationUpOutL.mPage = page + 1;
                    GuideActivity.this.mTitles[0].startAnimation(GuideActivity.this.mAnimationUpIn);
                    GuideActivity.this.mTitles[1].startAnimation(GuideActivity.this.mAnimationTopOut);
                    GuideActivity.this.mAnimatorSetL1.start();
                    GuideActivity.this.mFlGuideBg.setBackgroundResource(R.color.guide_bg_night);
                } else if(page == 1) {
                    // On page 1, dir == 2 is the branch that arrives from page 0. Any other dir is
                    // treated as coming back from page 2.
                    if(dir == 2) {
                        GuideActivity.this.mAnimationUpInL.mPage = page;
                        GuideActivity.this.mAnimationUpOutL.mPage = page - 1;
                        GuideActivity.this.mTitles[1].startAnimation(GuideActivity.this.mAnimationUpIn);
                        GuideActivity.this.mTitles[0].startAnimation(GuideActivity.this.mAnimationTopOut);
                        GuideActivity.this.mAnimatorSetR2.start();
                    } else {
                        GuideActivity.this.mAnimatorSetL2.start();
                        GuideActivity.this.mAnimationUpInL.mPage = page;
                        GuideActivity.this.mAnimationUpOutL.mPage = page + 1;
                        GuideActivity.this.mTitles[1].startAnimation(GuideActivity.this.mAnimationUpIn);
                        GuideActivity.this.mTitles[2].startAnimation(GuideActivity.this.mAnimationTopOut);
                    }

                    GuideActivity.this.mFlGuideBg.setBackgroundResource(R.color.guide_bg_day);
                }

                // Last page: the only branch that makes the exit button visible.
                if(page == 2) {
                    GuideActivity.this.mFlGuideBg.setBackgroundResource(R.color.guide_bg_night);
                    GuideActivity.this.mAnimationUpInL.mPage = page;
                    GuideActivity.this.mAnimationUpOutL.mPage = page - 1;
                    GuideActivity.this.mTitles[2].startAnimation(GuideActivity.this.mAnimationUpIn);
                    GuideActivity.this.mTitles[1].startAnimation(GuideActivity.this.mAnimationTopOut);
                    GuideActivity.this.mGuideButtonExp.setVisibility(View.VISIBLE);
                    GuideActivity.this.mAnimatorSetR3.start();
                }

            }
        });
    }

    /**
     * Attached to the exit button by the binding class; for any other view id, only the click
     * sound plays.
     */
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        if(v.getId() == R.id.guide_button_exp) {
            if(!this.mSource) {
                Intent intent;
                // Skipping login needs both a positive stored user id and a positive login type;
                // otherwise the login screen opens with isFromWelcome set to true.
                if(PreferencesManager.getUserId() > 0L && PreferencesManager.getLoginType() > 0) {
                    intent = new Intent(this, MainActivity.class);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isFromWelcome", true);
                }

                this.startActivity(intent);
            }

            // Finishes in every case, so with mSource true the guide simply closes.
            this.finish();
        }

    }

    /**
     * Hides mTitles[mPage] when an out-animation ends; mPage must be 0..2 or the array access
     * throws.
     */
    public class AnimationUpOutL implements Animation.AnimationListener {
        public int mPage;

        public AnimationUpOutL() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            GuideActivity.this.mTitles[this.mPage].setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Makes mTitles[mPage] visible as an in-animation starts, so a title hidden by an earlier
     * out-animation shows again.
     */
    public class AnimationUpInL implements Animation.AnimationListener {
        public int mPage;

        public AnimationUpInL() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            GuideActivity.this.mTitles[this.mPage].setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

}
