/*
 * Shows the current user's topics in a list that loads its first page on refresh and loads further
 * pages from the list's bottom. The refresh listener asks CircleHM.getUserTopics for a first page
 * with lastId 0. The list's pull listener asks for the next page after the id of the last topic
 * held, but only while the server reports more. Both requests share one TopicCB, which toggles the
 * loading indicators around the call, parses and checks the JSON, saves the page to the database,
 * and either appends it to the adapter's data or replaces that data, depending on mIsPullDown.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleTopicLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.circle.CircleTopicModule;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleTopicDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UserTopicActivity extends BaseActivity {

    private CircleTopicLvAdapter mCircleTopicLvAdapter;
    private TopicCB mTopicCB;
    /**
     * The server's hasMore flag from the last successful response; it is false until then, which
     * blocks paging.
     */
    private boolean mHasMore;
    /**
     * Holds only the most recent page returned, not the whole list, so the next page is always
     * requested from the last item of this page.
     */
    private List<TopicModule> mPage;

    /**
     * Assigned by the generated binding when ButterKnife.bind runs in initUI.
     */
    pulldownFreshenListView mActivityUsetTopicLv;
    AutoSwipeRefreshLayout mActivityUserTopicRefresh;
    TextView mTitleTvName;
    LinearLayout mTitleLeftBack;
    EmptyView mActivityUserTopicEmpty;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_user_topic);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Asks the refresh layout to refresh automatically; requests are sent only from the
        // listeners set in initListener.
        mActivityUserTopicRefresh.autoRefresh();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTitleTvName.setText("我的话题");
        titleExitOnclick(mTitleLeftBack);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //获取话题
        mTopicCB = new TopicCB();
        //下拉刷新
        mActivityUserTopicRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A lastId of 0 with loadMore false asks for the first page.
                int lastId = 0;//最后条目 对应topicId
                boolean loadMore = false;//继续加载数据
                /*发送网络请求*/
                CircleHM.getUserTopics(mTopicCB, lastId, loadMore);
            }
        });
        //上拉加载
        mActivityUsetTopicLv.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // Skips the request before any page has loaded, when the last page was empty, or
                // when the server said no more remain. For example, a page whose topics have ids
                // 30, 25 and 21, with hasMore true, leads to a request with lastId 21.
                if (mPage != null && mPage.size() > 0 && mHasMore){
                    int lastId = mPage.get(mPage.size() - 1).getId();//最后条目 对应id
                    boolean loadMore = true;//继续加载数据
                    /*发送网络请求*/
                    CircleHM.getUserTopics(mTopicCB, lastId, loadMore);
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        /*话题Lv适配器*/
        AppFragmentManager appFragmentManager = new AppFragmentManager(this);
        // The adapter receives whatever mPage holds at this moment; later pages reach it through
        // setDatas or addDatas in TopicCB.
        mCircleTopicLvAdapter = new CircleTopicLvAdapter(this, mPage, appFragmentManager, false);
        mActivityUsetTopicLv.setAdapter(mCircleTopicLvAdapter);
    }

    /**
     * 话题回调
     */
    public class TopicCB extends Callback<CircleTopicModule> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Shows the refresh spinner and marks the list as loading while a request is in
            // flight; onAfter clears both.
            mActivityUserTopicRefresh.setRefreshing(true);
            mActivityUsetTopicLv.setDataIsLoading(true);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // The empty view is attached only once a request has finished, not when the list is
            // set up.
            mActivityUsetTopicLv.setEmptyView(mActivityUserTopicEmpty);
            mActivityUserTopicRefresh.setRefreshing(false);
            mActivityUsetTopicLv.setDataIsLoading(false);
        }

        @Override
        public CircleTopicModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once into a string, and checkResponse decides from that text
            // whether to parse it; a rejected body yields null.
            String json = response.body().string();
            if (checkResponse(json)) {
                return JSON.parseObject(json, CircleTopicModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CircleTopicModule response, int id) {
            // A null result from parseNetworkResponse, or an unsuccessful one, leaves the list,
            // mPage and mHasMore as they were.
            if (response != null && response.isSuccess()) {
                mHasMore = response.getData().isHasMore();
                mPage = response.getData().getPageInfo();
                for (TopicModule topicModule : mPage) {
                    // Each topic is adjusted by arrangeField before it is saved and shown.
                    topicModule.arrangeField();
                }
                /*保存入数据库*/
                CircleTopicDM.saveDatasToDb(mPage);
                /*是否有更多数据*/
                mActivityUsetTopicLv.setHasNomoreData(!mHasMore);
                //设置或刷新数据
                if (mIsPullDown) {
                    mCircleTopicLvAdapter.addDatas(mPage);
                } else {
                    mCircleTopicLvAdapter.setDatas(mPage);
                }

            }
        }
    }
}
