/*
 * Shows downloads on two pages, finished and in progress, inside a NoScrollViewPager driven by a
 * RadioGroup, with a count badge for ongoing downloads. initView inflates the layout and binds the
 * views. initAdapter creates the two child fragments in page order, and initListener registers a
 * local broadcast receiver and keeps the radio buttons and pager in step; initListener needs the
 * bound views. Choosing a radio button reloads that page's list before switching, and swiping to a
 * page checks its button, which runs the same path. The receiver is unregistered in onDestroy.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.DownVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.customview.NoScrollViewPager;
import com.evdazo.f3.ec607713.android.fragment.down.CompleteFragment;
import com.evdazo.f3.ec607713.android.fragment.down.DowningFragment;

import java.util.ArrayList;
import java.util.List;

public class DownFragment extends BaseFragment {
    /**
     * Page indexes; they must match the order in which initAdapter adds the fragments to
     * mFragments.
     */
    public static final int PAGE_COMPLETE=0;
    public static final int PAGE_DOWNING=1;
    @BindView(R.id.fragment_down_tb_complete)
    RadioButton mFragmentDownTbComplete;
    @BindView(R.id.fragment_down_rb_downing)
    RadioButton mFragmentDownRbDowning;
    @BindView(R.id.fragment_down_rg)
    RadioGroup mFragmentDownRg;
    @BindView(R.id.fragment_down_vp)
    NoScrollViewPager mFragmentDownVp;
    private DownVpAdapter mDownVpAdapter;
    private List<BaseFragment> mFragments;
    //已完成
    public CompleteFragment mCompleteFragment;
    private DowningFragment mDowningFragment;
    @BindView(R.id.fragment_down_downing_count)
    TextView mDowningCountTv;
    private LocalBroadcastManager mLocalBroadcastManager;
    private UpdataDownCountBroad mUpdataDownCountBroad;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_down, container, false);
        // Fills the @BindView fields from this view, so the later init methods can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initAdapter() {
        mDowningFragment=new DowningFragment();
        mCompleteFragment=new CompleteFragment();
        mFragments= new ArrayList<>();
        // Completed first, then downloading, which gives them positions PAGE_COMPLETE (0) and
        // PAGE_DOWNING (1).
        mFragments.add(mCompleteFragment);
        mFragments.add(mDowningFragment);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        mDownVpAdapter=new DownVpAdapter(getChildFragmentManager(),mFragments);
        mFragmentDownVp.setAdapter(mDownVpAdapter);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
        mLocalBroadcastManager=LocalBroadcastManager.getInstance(getActivity());
        mUpdataDownCountBroad=new UpdataDownCountBroad();
        // Badge counts arrive through local broadcasts with this action and are handled by
        // UpdataDownCountBroad.
        mLocalBroadcastManager.registerReceiver(mUpdataDownCountBroad,new IntentFilter("com.evdazo.f3.ec607713.android.updatadowncount"));
        mFragmentDownVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                int radioId = 0;
                switch (position) {
                    case PAGE_COMPLETE:
                        radioId = R.id.fragment_down_tb_complete;
                        break;
                    case PAGE_DOWNING:
                        radioId = R.id.fragment_down_rb_downing;
                        break;
                }
                // Checking a button fires the OnCheckedChangeListener below, which reloads that
                // page's data and sets the pager to the page it is already on.
                mFragmentDownRg.check(radioId);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        //对RadioGroup设置状态选择的监听器
        mFragmentDownRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case refreshes its child fragment's list first, then moves the pager to the
                // matching page.
                switch (checkedId) {
                    case R.id.fragment_down_tb_complete:
                        //已完成界面
                        mCompleteFragment.loadCompleteDownList();
                        mFragmentDownVp.setCurrentItem(PAGE_COMPLETE);
                        break;
                    case R.id.fragment_down_rb_downing:
                        //下载中界面
                        mDowningFragment.updataDatas();
                        mFragmentDownVp.setCurrentItem(PAGE_DOWNING);
                        break;


                }
            }
        });
    }

    public void upDownDatas(){
        // Reloads only when the pager is bound and the completed page is on screen. The test is on
        // mDowningFragment, but initAdapter creates both children together, so mCompleteFragment
        // is set as well.
        if(mFragmentDownVp!=null&&mFragmentDownVp.getCurrentItem()==PAGE_COMPLETE&&mDowningFragment!=null){
            //已完成，更新数据
            mCompleteFragment.loadCompleteDownList();
            Logger.d("触发刷新");
        }
    }

    public void setTextCount(int count){
        // A count of 0 hides the badge. Any other value is shown, including the -1 the receiver
        // uses when the extra is missing; for example, 3 shows "3".
        if(count==0){
            mDowningCountTv.setVisibility(View.GONE);
        }else{
            // Concatenating with "" makes the int a String; passing the int to setText would treat
            // it as a resource id instead.
            mDowningCountTv.setText(""+count);
            mDowningCountTv.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initListener, which must have run first or
        // mLocalBroadcastManager is still null here.
        mLocalBroadcastManager.unregisterReceiver(mUpdataDownCountBroad);
    }

    /**
     * An inner, non-static class so onReceive can call this fragment's setTextCount.
     */
    public  class UpdataDownCountBroad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to -1 when the broadcast carries no "count" extra.
            int count = intent.getIntExtra("count", -1);
            setTextCount(count);
        }
    }
}
