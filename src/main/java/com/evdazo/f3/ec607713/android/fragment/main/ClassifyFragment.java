/*
 * Shows book classification topics as tabs of a ViewPager under a TabPageIndicator, inside a
 * pull-to-refresh layout. initAdapter() fills ClassifyVpAdapter from topics cached in
 * ClassfiyTopicDM, and initData() posts one request for up to 500 topics; ClassifyCallBack saves
 * the reply to the cache and pushes it to the adapter and indicator. Pulling to refresh reruns
 * initData(). The refresh layout is switched off after a successful load and back on after a
 * failure. Once pages exist, jumpDetail() lets callers move to a given classification or topic.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.ClassifyVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.classfiy.ClassfiyTopicDM;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 分类页面
 */
public class ClassifyFragment extends BaseFragment {
    TabPageIndicator mFragmentClassifyIndicator;
    ViewPager mFragmentClassifyVp;
    AutoSwipeRefreshLayout mFragmentClassifyRefresh;

    private List<ClassifyTopicModule.DataBean.PageInfoBean> mDatas;
    private ClassifyVpAdapter mClassifyVpAdapter;
    private ClassfiyTopicDM mDbManager;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_classify, container, false);
        ButterKnife.bind(this, inflate);
        mDbManager = new ClassfiyTopicDM(getActivity());
        return inflate;
    }

    @Override
    public void initListener() {
        super.initListener();
        mFragmentClassifyRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void initAdapter() {
        mDatas = mDbManager.getDatasFormDb();//从数据库获取数据


        mClassifyVpAdapter = new ClassifyVpAdapter(getMainActivity());
        // An empty cache leaves the adapter without data, so the pager stays empty until the
        // network reply arrives.
        if (mDatas.size() != 0) {
            mClassifyVpAdapter.setDatas(mDatas);
        }
        mFragmentClassifyVp.setAdapter(mClassifyVpAdapter);
        mFragmentClassifyIndicator.setViewPager(mFragmentClassifyVp);
    }

    @Override
    protected void initData() {
        //获取分类导航和内容
        OkHttpUtils.post()
                .url("https://api.example/bookTopicalClient/nl/findBookTopicalMapPage")
                .addParams("pageNumber", "1")
                .addParams("pageSize", "500")
                .addParams("orderColumn", "1")
                .addParams("orderType", "2")
                .build()
                .execute(new ClassifyCallBack());
    }

    /**
     * Nothing happens until the pager has an adapter with at least one page. For "type", the pager
     * shows page 0 and the adapter locates the classification by uuid. For "topical", checkTopic
     * gives a page index and the pager moves only when it is not -1. Any other type is ignored.
     */
    public void jumpDetail(String type, String classifyUuid) {
        Logger.d(type + "===" + classifyUuid);
        if (mFragmentClassifyVp != null && mFragmentClassifyVp.getAdapter() != null && mFragmentClassifyVp.getAdapter().getCount() != 0) {
            ClassifyVpAdapter adapter = (ClassifyVpAdapter) mFragmentClassifyVp.getAdapter();
            switch (type) {
                case "type":
                    mFragmentClassifyVp.setCurrentItem(0);
                    adapter.goToClassify(classifyUuid);
                    break;
                case "topical":
                    int item = adapter.checkTopic(classifyUuid);
                    if (item != -1) {
                        mFragmentClassifyVp.setCurrentItem(item);
                    }
                    break;
            }
        }
    }

    private class ClassifyCallBack extends Callback<ClassifyTopicModule> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // The spinner stops as soon as the request starts, so a pull ends its animation right
            // away rather than when the reply arrives.
            mFragmentClassifyRefresh.setRefreshing(false);
        }

        @Override
        public ClassifyTopicModule parseNetworkResponse(Response response, int id) throws Exception {
            String strResult = response.body().string();
            if (!StringUtils.isStringEmpty(strResult))
                return JSON.parseObject(strResult, ClassifyTopicModule.class);
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
            // Re-enabled so the user can pull again to retry after a failed load.
            mFragmentClassifyRefresh.setEnabled(true);

        }

        @Override
        public void onResponse(ClassifyTopicModule response, int id) {
            if (response != null && response.isSuccess()) {
                mDatas = response.getData().getPageInfo();

                // The cache is written before the adapter is updated, so the next initAdapter()
                // starts from this reply.
                mDbManager.saveDatasToDb(mDatas);//存入数据库

                mClassifyVpAdapter.setDatas(mDatas);
                mFragmentClassifyIndicator.notifyDataSetChanged();
                // Pull-to-refresh is turned off once a load succeeds, so a later pull cannot start
                // another request.
                mFragmentClassifyRefresh.setEnabled(false);
            }
        }
    }
}
