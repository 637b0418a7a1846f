/*
 * Shows one tab of a circle's topic list: rows cached in the database for this circle and tab fill
 * the list first, then network requests reload page 1 or append the next page. Both requests share
 * one TopicCallBack, which parses the JSON reply, saves each page to the database, and then either
 * replaces or appends the adapter's rows. mPageNumber, mHasMore and mPageInfo carry the paging
 * state between requests. They change only in the callback, except that load-more advances the
 * page number before it sends. The constructor sets the ids and the callback before calling
 * initListener, which installs listeners that use them.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleTopicLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.fragment.main.CircleDetailFragment;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.circle.CircleTopicModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleTopicDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 圈子详情分类帖子ViewHolder
 */

public class TopicDetailClassfiyViewHolder extends BaseViewHolder<Integer> {


    pulldownFreshenListView mFragmentCircleDetailLv;
    public AutoSwipeRefreshLayout mFragmentCircleDetailRefresh;
    EmptyView mEmptyPage;


    /**
     * Page last requested. A refresh resets it to 1 and each load-more raises it by one, e.g. 1,
     * 2, 3; a failed load-more steps back to the previous value.
     */
    public int mPageNumber = 1;
    private CircleTopicLvAdapter mCircleTopicLvAdapter;
    /**
     * Holds the cached rows at start and, after each successful reply, only the page just
     * received, not the whole list shown.
     */
    private List<TopicModule> mPageInfo;
    private TopicCallBack mTopicCallBack;
    /**
     * Taken from the last successful reply; load-more sends nothing while it is false.
     */
    private boolean mHasMore;
    private String mCircleName;
    private int mCirlceId;
    private AppFragmentManager mAppFragmentManager;
    private int mTabType;
    private final CircleDetailFragment mFragment;

    public TopicDetailClassfiyViewHolder(Context context, int circelId, String circleName, AppFragmentManager appFragmentManager, int typeId, CircleDetailFragment fragment){

        this.mContext=context;
        mCircleName = circleName;
        mCirlceId = circelId;
        mTopicCallBack = new TopicCallBack();
        mAppFragmentManager = appFragmentManager;
        mTabType = typeId;
        this.mFragment = fragment;
        // initView binds the views through ButterKnife, so it has to run before initListener and
        // initAdapter, which both use those views.
        mRootView=initView();
        mRootView.setTag(this);
        initListener();
        initAdapter();
    }


    @Override
    protected View initView() {
        View v = View.inflate(this.mContext, R.layout.circle_detail_vp_item,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void setData(Integer data, int position) {
        super.setData(data, position);

    }

    @Override
    protected void initListener() {
        super.initListener();
        Logger.d("2222typeId"+mTabType+"====="+"circleId"+mCirlceId);

        //下拉刷新监听
        mFragmentCircleDetailRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1 with a last id of 0, and its reply replaces the
                // rows rather than extending them.
                mPageNumber = 1;
                CircleHM.postCircleTopic(mTopicCallBack, mCirlceId, 0, mPageNumber,mTabType);
            }
        });

        //加载更多监听
        mFragmentCircleDetailLv.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // Load-more needs at least one row, since getListLastId reads the last element of
                // mPageInfo.
                if (mPageInfo != null && mPageInfo.size() > 0) {
                    if (mHasMore) {
                        // The page number is incremented before the call and rolled back if
                        // that request fails.
                        CircleHM.postCircleTopic(mTopicCallBack, mCirlceId, getListLastId(), ++mPageNumber, true,mTabType);
                    }
                }
            }
        });
        mFragmentCircleDetailLv.setListScrollListener(new pulldownFreshenListView.ListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });

        mFragmentCircleDetailRefresh.autoRefresh();

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        Logger.d("3333typeId"+mTabType+"====="+"circleId"+mCirlceId);

        // Rows cached for this circle and tab are shown at once, before any reply arrives.
        mPageInfo = CircleTopicDM.getDatasFromDb(mCirlceId,mTabType);
        mCircleTopicLvAdapter = new CircleTopicLvAdapter(this.mContext, mPageInfo, mAppFragmentManager, mCircleName, false);
        mFragmentCircleDetailLv.setAdapter(mCircleTopicLvAdapter);
    }


    /**
     * 获取当前集合中最后一个条目的Id
     */
    public int getListLastId() {

        // After a load-more, mPageInfo holds only that page, but its last item is still the last
        // row shown, because the page was appended.
        return mPageInfo.get(mPageInfo.size() - 1).getId();
    }


    public class TopicCallBack extends Callback<CircleTopicModule> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Flags the list as loading while the request is in flight; onAfter clears the flag.
            mFragmentCircleDetailLv.setDataIsLoading(true);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Stops the refresh spinner and clears the loading flag.
            mFragmentCircleDetailRefresh.setRefreshing(false);
            mFragmentCircleDetailLv.setDataIsLoading(false);
            // The empty view is attached only when the request was not a load-more, so a failed
            // load-more leaves the current rows in place.
            if (!mIsPullDown) {
                mFragmentCircleDetailLv.setEmptyView(mEmptyPage);
            }
        }


        @Override
        public CircleTopicModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            CircleTopicModule circleTopicModule = null;
            // An empty body is reported through onError with a null call, so the error message is
            // shown but mPageNumber is not changed there.
            if (!TextUtils.isEmpty(string)) {
                circleTopicModule = JSON.parseObject(string, CircleTopicModule.class);
            } else {
                onError(null, null, -1);
            }
            return circleTopicModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
            // A call is given only for a failed request; the other failures pass through
            // onResponse below.
            if (call != null && mIsPullDown) {
                mPageNumber--;
            }
        }

        @Override
        public void onResponse(CircleTopicModule response, int id) {

            if (response != null && response.isSuccess()) {
                // hasMore decides both whether load-more may run again and the state of the list
                // footer.
                mHasMore = response.getData().isHasMore();
                mPageInfo = response.getData().getPageInfo();
                mFragmentCircleDetailLv.changeFootState(response.getData().isHasMore());
                // Each item goes through arrangeField before it is saved or shown.
                for (TopicModule item : mPageInfo) {
                    item.arrangeField();
                }

                CircleTopicDM.saveDatasToDb(mPageInfo);

                mCircleTopicLvAdapter.setCircleName(mCircleName);
                // mIsPullDown tells load-more from refresh: a load-more appends the page, a
                // refresh replaces every row.
                if (mIsPullDown) { //上拉加载
                    mCircleTopicLvAdapter.addDatas(mPageInfo);
                } else { //下拉刷新
                    mCircleTopicLvAdapter.setDatas(mPageInfo);
                }

            } else {
                // The page number is stepped back here and onError is then called with a null
                // call, which does not decrement it again. A failed load-more of page 3 therefore
                // returns to exactly 2.
                if (mIsPullDown) {
                    mPageNumber--;
                }
                onError(null, null, -1);
            }
        }
    }


    //获取当前lv的显示的item的第一个
    public int getVisibilityPosition(){
       // Index of the first list row currently on screen.
       return mFragmentCircleDetailLv.getFirstVisiblePosition();
    }

    public void addDatatoFirst(TopicModule topicModule) {
        // Inserts the topic at the top of the adapter only; mPageInfo, the paging state and the
        // database are not touched.
        mCircleTopicLvAdapter.addDataToFirst(topicModule);
    }

    public void refreshDatas(){
        mFragmentCircleDetailRefresh.autoRefresh();
    }


    public void updataModule(TopicModule topicModule) {
        // Passes the changed topic to the adapter; mPageInfo and the stored copy are left as they
        // are.
        mCircleTopicLvAdapter.upDataModule(topicModule);
    }

}
