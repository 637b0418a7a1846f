/*
 * Shows circle topics as swipeable tabs: a TabPageIndicator over a ViewPager whose CircleVpAdapter
 * holds the topic pages. initAdapter() fills the pager from topics cached in CircleSubjectDM, then
 * initData() posts a paged request whose TopicalPageCallBack prepends a synthetic recommend tab,
 * pushes the list to the adapter and indicator, and writes it back to the cache. initView() must
 * run before both, since it binds the views, creates mTopicDM and registers a receiver for the
 * login broadcast; that receiver reruns both steps, and onDestroy() unregisters it.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.CircleVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.circle.CircleSubjectModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleSubjectDM;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 圈子页面
 */
public class CircleFragment extends BaseFragment {
    TabPageIndicator mFragmentCircleIndicator;
    ViewPager mFragmentCircleVp;

    public CircleSubjectDM mTopicDM;//页面导航数据表
    public List<CircleSubjectModule.DataBean.PageInfoBean> circleModuleDatas;//页面导航数据
    private AppFragmentManager mAppFragmentManager;
    private CircleVpAdapter circleVpAdapter;
    /**
     * Paging values for the request; with 1 and 10 only the first ten topics are asked for, and
     * nothing in this class changes them.
     */
    private int mTopicalPageNumber = 1;
    private int mTopicalPageSize = 10;
    private UpdataBroast mUpdataBroast;

    /**
     * Logs the visibility hint and returns the superclass value unchanged.
     */
    @Override
    public boolean getUserVisibleHint() {
        boolean aBoolean = super.getUserVisibleHint();
        Logger.d(aBoolean);
        return aBoolean;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this, view);
        mTopicDM = new CircleSubjectDM(getActivity());

        mUpdataBroast = new UpdataBroast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evdazo.f3.ec607713.android.login");
        // Registered on the activity, so onDestroy() must unregister it from that same activity or
        // the receiver outlives the fragment.
        getActivity().registerReceiver(mUpdataBroast, intentFilter);

        mFragmentCircleVp.setAnimationCacheEnabled(false);
        return view;
    }

    @Override
    public void initAdapter() {
        //读取页面导航数据库数据
        circleModuleDatas = mTopicDM.getDatasFromDb();

        mAppFragmentManager = getAppFragmentManager();

        // Built from cached data so tabs appear before the network reply, which later replaces the
        // list through setDatas().
        circleVpAdapter = new CircleVpAdapter(getActivity(), circleModuleDatas, mAppFragmentManager);
        mFragmentCircleVp.setAdapter(circleVpAdapter);
        mFragmentCircleIndicator.setViewPager(mFragmentCircleVp);
    }

    @Override
    protected void initData() {
        //获取页面导航
        OkHttpUtils.post()
                .url("https://api.example/circleTopicalClient/nl/findCircleTopicalPage")
                .addParams("pageNumber", "" + mTopicalPageNumber)
                .addParams("pageSize", "" + mTopicalPageSize)
                .addParams("orderColumn", "")
                .addParams("orderType", "asc")
                .build()
                .execute(new TopicalPageCallBack());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mUpdataBroast);
        super.onDestroy();
    }

    /**
     * 数据
     */
    private class TopicalPageCallBack extends Callback<CircleSubjectModule> {

        @Override
        public CircleSubjectModule parseNetworkResponse(Response response, int id) throws Exception {
            // The whole body is read as one string; an empty body yields null, which onResponse
            // ignores.
            String strResult = response.body().string();
            if (!StringUtils.isStringEmpty(strResult)) {
                return JSON.parseObject(strResult, CircleSubjectModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CircleSubjectModule response, int id) {
            // The update is skipped when the reply is null or unsuccessful, or when mDestroyState
            // is set.
            if (response != null && !mDestroyState && response.isSuccess()) {
                circleModuleDatas = response.getData().getPageInfo();
                //添加推荐第一数据
                if (circleModuleDatas != null && circleModuleDatas.size() > 0) {
                    CircleSubjectModule.DataBean.PageInfoBean circleModuleData = new CircleSubjectModule.DataBean.PageInfoBean();
                    circleModuleData.setId(-1);
                    circleModuleData.setName(getString(R.string.circle_topical_recommend));
                    circleModuleData.setOrderNo(-1);
                    circleModuleData.setPopularCount(0);
                    circleModuleData.setUrl("");
                    circleModuleData.setUuid("");
                    circleModuleDatas.add(0, circleModuleData);

                    // Only a non-empty list reaches the adapter; an empty or null list leaves the
                    // current tabs unchanged.
                    circleVpAdapter.setDatas(circleModuleDatas);
                    mFragmentCircleIndicator.notifyDataSetChanged();
                }

                //存入数据库表
                mTopicDM.saveDatasToDb(circleModuleDatas);

            }
        }


        @Override
        public void onBefore(Request request, int id) {

        }
    }

    public class UpdataBroast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cached tabs are shown again first, then a fresh request refreshes them.
            initAdapter();
            initData();
            Logger.d("接受登录更新广播");
        }
    }
}
