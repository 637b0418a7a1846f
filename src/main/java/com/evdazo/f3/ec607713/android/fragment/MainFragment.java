/*
 * Builds the main screen: a title bar of four tab items above a NoScrollViewPager that holds the
 * home, classify, circle and down child fragments. Clicks on the tab layouts reach onClick through
 * the ButterKnife binding. onClick restyles the tabs through setItemDefaultBg and switches the
 * pager with smooth scrolling off. jumpClassify does the same for the classify page and then
 * passes IDs on to that child. A local broadcast receiver, registered in initListener and removed
 * in onDestroy, copies a HasUp flag into the static mTitleState. initListener and initAdapter use
 * bound views, so the views must already be bound when they run.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.activity.PersonalActivity;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.MainVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.customview.NoScrollViewPager;
import com.evdazo.f3.ec607713.android.fragment.constant.MainConstant;
import com.evdazo.f3.ec607713.android.fragment.main.CircleFragment;
import com.evdazo.f3.ec607713.android.fragment.main.ClassifyFragment;
import com.evdazo.f3.ec607713.android.fragment.main.HomeFragment;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    ImageButton mFragmentMainTitleSearch;
    RadioButton mFragmentMainTitleRbHome;
    RadioButton mFragmentMainTitleRbClassify;
    RadioButton mFragmentMainTitleRbCenter;
    RadioButton mFragmentMainTitleRbDown;
    RadioGroup mFragmentMainTitleRb;
    ImageButton mFragmentMainTitleMy;
    NoScrollViewPager mFragmentMainContentVp;
    ImageView mFragmentMainTitleIvHome;
    RelativeLayout mFragmentMainTitleRlHome;
    ImageView mFragmentMainTitleIvClassify;
    RelativeLayout mFragmentMainTitleRlClassify;
    ImageView mFragmentMainTitleIvCircle;
    RelativeLayout mFragmentMainTitleRlCircle;
    ImageView mFragmentMainTitleIvDown;
    RelativeLayout mFragmentMainTitleRlDown;
    LinearLayout mFragmentMainTitleLl;
    private View mRootView;
    private List<BaseFragment> mBaseFragments;
    private HomeFragment mHomeFragment;
    private ClassifyFragment mClassifyFragment;
    private CircleFragment mCircleFragment;
    private DownFragment mDownFragment;
    private MainVpAdapter mMainVpAdapter;
    LinearLayout mLlHomeTitleLine;
    LinearLayout mLlHomeTitle;
    private MainActivity mActivity;
    /**
     * Static, so one value is shared by every MainFragment instance and can be read elsewhere
     * without a reference; it starts true and each received broadcast overwrites it.
     */
    public static boolean mTitleState = true;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity isn't a MainActivity;
        // openSearchPage and openCenter later use this stored reference.
        mActivity = (MainActivity) getActivity();
        mRootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, mRootView);
        // one line image per 750px of screen width, rounded up
        int screenWidth = Utils.getScreenWidth(getActivity());
        // For example, a 1080 px wide screen gives 1080 % 750 = 330, which is not zero, so 1080 /
        // 750 + 1 = 2 images; a screen exactly 750 px wide gives 1.
        int i = (screenWidth % 750 == 0) ? (screenWidth / 750) : (screenWidth / 750 + 1);
        for (int j = 0; j < i; j++) {
            ImageView view = new ImageView(getActivity());
            view.setBackgroundResource(R.mipmap.ic_home_title_bottom_line);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLlHomeTitleLine.addView(view);
        }
        mLlHomeTitle.setAnimationCacheEnabled(false);
        return mRootView;
    }


    /**
     * Full title height in pixels for both animators, taken from Utils.dip2px(48).
     */
    private int mMaxHeight1;
    private ValueAnimator mUpAnim;
    private ValueAnimator mDownAnim;
    private LocalBroadcastManager mLocalBroadcastManager;
    private AnimationBroast mAnimationBroast;

    @Override
    public void initListener() {
        super.initListener();
        mMaxHeight1 = Utils.dip2px(48);
        // Runs from the full height down to 0 over 200 ms; on each frame the animated value is
        // written into mLlHomeTitle's layout height.
        mUpAnim = ValueAnimator.ofInt(mMaxHeight1, 0);
        mUpAnim.setDuration(200);
        mUpAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int intValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = mLlHomeTitle.getLayoutParams();
                layoutParams.height = intValue;
                // Handing the params back through setLayoutParams requests a new layout; changing
                // the height field alone would not resize the view.
                mLlHomeTitle.setLayoutParams(layoutParams);
            }
        });
        // Mirror of mUpAnim that grows the title from 0 back to mMaxHeight1.
        mDownAnim = ValueAnimator.ofInt(0, mMaxHeight1);
        mDownAnim.setDuration(200);
        mDownAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int intValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = mLlHomeTitle.getLayoutParams();
                layoutParams.height = intValue;
                mLlHomeTitle.setLayoutParams(layoutParams);
            }
        });
        // The receiver listens only on the app-local broadcast bus for the action
        // MainFragmentScrollBroast; onDestroy unregisters this same instance.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter("MainFragmentScrollBroast");
        mAnimationBroast = new AnimationBroast();
        mLocalBroadcastManager.registerReceiver(mAnimationBroast, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on initListener having run, since mLocalBroadcastManager and mAnimationBroast
        // are both set there.
        mLocalBroadcastManager.unregisterReceiver(mAnimationBroast);
        mAnimationBroast = null;
    }

    /**
     * A non-static inner class, so it can call changeTitleState on its enclosing fragment.
     */
    public class AnimationBroast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收广播
            boolean hasUp = intent.getBooleanExtra("HasUp", false);
            // An intent without the HasUp extra reads as false, so it clears mTitleState.
            changeTitleState(hasUp);
        }
    }

    /**
     * Only records the state in the static flag; it starts neither animator and touches no view.
     */
    public void changeTitleState(boolean state) {
        mTitleState = state;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initAdapter() {
        // The list order home, classify, circle, down is handed to MainVpAdapter and matches cases
        // 0 to 3 in setItemDefaultBg.
        mHomeFragment = new HomeFragment();
        mClassifyFragment = new ClassifyFragment();
        mCircleFragment = new CircleFragment();
        mDownFragment = new DownFragment();
        mBaseFragments = new ArrayList<>();
        mBaseFragments.add(mHomeFragment);
        mBaseFragments.add(mClassifyFragment);
        mBaseFragments.add(mCircleFragment);
        mBaseFragments.add(mDownFragment);
        // Using the child fragment manager ties the pages to this fragment's lifecycle rather than
        // the activity's.
        mMainVpAdapter = new MainVpAdapter(getChildFragmentManager(), mBaseFragments);
        // With four pages, a limit of 4 keeps every page retained once it has been created, so
        // switching tabs does not destroy the other pages.
        mFragmentMainContentVp.setOffscreenPageLimit(4);
        mFragmentMainContentVp.setAdapter(mMainVpAdapter);
    }

    public void openSearchPage(View v) {
        OnClickSoundUtil.playOnClickSound();
        mActivity.openSearch();
    }

    public void openCenter(View v) {
        OnClickSoundUtil.playOnClickSound();
        startActivity(new Intent(mActivity, PersonalActivity.class));
    }

    /**
     * Only checks the classify radio button; this method changes neither the pager page nor the
     * tab backgrounds.
     */
    public void jumpClassifyOld() {
        mFragmentMainTitleRb.check(R.id.fragment_main_title_rb_classify);
    }

    /**
     * Needs initAdapter to have run, because mClassifyFragment is created there; it highlights the
     * classify tab, jumps there without scrolling, then hands cid and scid to that child.
     */
    public void jumpClassify(String cid, String scid, int level) {
        setItemDefaultBg(MainConstant.FRAGMENT_PAGE_CLASSIFY);
        mFragmentMainContentVp.setCurrentItem(MainConstant.FRAGMENT_PAGE_CLASSIFY, false);
        mClassifyFragment.jumpDetail(cid,scid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the root view returned by the base class, which holds the views behind the bound
        // fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Shared handler for the four tab layouts, dispatched by view ID; each case highlights its tab
     * and jumps to its page with smooth scrolling off. Any other ID only plays the click sound.
     */
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.fragment_main_title_rl_home:
                setItemDefaultBg(MainConstant.FRAGMENT_PAGE_HOME);
                mFragmentMainContentVp.setCurrentItem(MainConstant.FRAGMENT_PAGE_HOME, false);
                break;
            case R.id.fragment_main_title_rl_classify:
                setItemDefaultBg(MainConstant.FRAGMENT_PAGE_CLASSIFY);
                mFragmentMainContentVp.setCurrentItem(MainConstant.FRAGMENT_PAGE_CLASSIFY, false);
                break;
            case R.id.fragment_main_title_rl_circle:
                setItemDefaultBg(MainConstant.FRAGMENT_PAGE_CIRCLE);
                mFragmentMainContentVp.setCurrentItem(MainConstant.FRAGMENT_PAGE_CIRCLE, false);
                break;
            case R.id.fragment_main_title_rl_down:
                setItemDefaultBg(MainConstant.FRAGMENT_PAGE_DOWN);
                // Refreshes the down page's data before the pager shows it.
                mDownFragment.upDownDatas();
                mFragmentMainContentVp.setCurrentItem(MainConstant.FRAGMENT_PAGE_DOWN, false);
                break;
        }
    }

    /**
     * Resets all four tabs to a transparent background and normal icon, then highlights only the
     * tab for index i; an index outside 0 to 3 leaves every tab unselected. For example, i = 2
     * ends with only the circle tab showing its selected background and icon.
     */
    private void setItemDefaultBg(int i) {
        mFragmentMainTitleRlHome.setBackgroundColor(getActivity().getResources().getColor(R.color.transpant));
        mFragmentMainTitleRlClassify.setBackgroundColor(getActivity().getResources().getColor(R.color.transpant));
        mFragmentMainTitleRlCircle.setBackgroundColor(getActivity().getResources().getColor(R.color.transpant));
        mFragmentMainTitleRlDown.setBackgroundColor(getActivity().getResources().getColor(R.color.transpant));
        mFragmentMainTitleIvHome.setImageResource(R.drawable.main_title_home_normal);
        mFragmentMainTitleIvClassify.setImageResource(R.drawable.main_title_classify_normal);
        mFragmentMainTitleIvCircle.setImageResource(R.drawable.main_title_circle_normal);
        mFragmentMainTitleIvDown.setImageResource(R.drawable.main_title_down_normal);
        switch (i) {
            case 0:
                mFragmentMainTitleRlHome.setBackgroundResource(R.drawable.main_title_item_selected_bg);
                mFragmentMainTitleIvHome.setImageResource(R.drawable.main_title_home_selected);
                break;
            case 1:
                mFragmentMainTitleRlClassify.setBackgroundResource(R.drawable.main_title_item_selected_bg);
                mFragmentMainTitleIvClassify.setImageResource(R.drawable.main_title_classify_selected);
                break;
            case 2:
                mFragmentMainTitleRlCircle.setBackgroundResource(R.drawable.main_title_item_selected_bg);
                mFragmentMainTitleIvCircle.setImageResource(R.drawable.main_title_circle_selected);
                break;
            case 3:
                mFragmentMainTitleRlDown.setBackgroundResource(R.drawable.main_title_item_selected_bg);
                mFragmentMainTitleIvDown.setImageResource(R.drawable.main_title_down_selected);
                break;
        }
    }
}
