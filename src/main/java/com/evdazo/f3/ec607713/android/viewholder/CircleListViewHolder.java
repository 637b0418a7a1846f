/*
 * Shows the recommended circles under one subject as a paged list, first from the local cache and
 * then from the server. setData fills the adapter with cached rows for the subject and requests
 * the current page. Swipe refresh resets the page counter to one and requests again, and the
 * list's pull listener asks for the next page while the server reports more. Every request uses a
 * new SubjectCircleCB, which drives the loading indicators, caches the page, syncs followed-circle
 * records, and replaces or appends the adapter rows. The page counter and the hasMore flag are
 * shared between these listeners and the callback.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.ScrollTouchListener;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleSubjectModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleRecomDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.user.UserCollectDB;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CircleListViewHolder extends BaseViewHolder<CircleSubjectModule.DataBean.PageInfoBean> {


    private pulldownFreshenListView mListView;
    private CircleLvAdapter mCircleLvAdapter;
    private AppFragmentManager mAppFragmentManager;
    /**
     * Number of the last requested page; it starts at 1, swipe refresh sets it back to 1, and each
     * pull for more increments it before sending.
     */
    public  int mPage =1;
    /**
     * Taken from each successful response; while false, pulls for more send no request.
     */
    boolean mHasMore =true;
    /**
     * Subject id saved by setData so the refresh listener can request the same subject.
     */
    private int mCurrentId;
    /**
     * Most recent page of rows, either read from the cache in setData or taken from the last
     * successful response.
     */
    private List<CircleRecomModule.DataBean.PageInfoBean> mPageInfo;
    private AutoSwipeRefreshLayout mListCircleRefresh;
    private final CircleRecomDM mCircleRecomDM;
    /**
     * Rows requested per page, passed with every request.
     */
    private int mPageSize = 20;

    public CircleListViewHolder(Context context, AppFragmentManager mAppFragmentManager) {
        super(context);
        this.mAppFragmentManager = mAppFragmentManager;
        mCircleRecomDM = new CircleRecomDM(context);
    }

    @Override
    protected View initView() {
        View inflate = View.inflate(mContext, R.layout.item_circle_lv, null);
        mListView = (pulldownFreshenListView) inflate.findViewById(R.id.listview);
        mListCircleRefresh = (AutoSwipeRefreshLayout) inflate.findViewById(R.id.list_circle_refresh);
        mListView.cancleFootView();
        EmptyView emptyView =( EmptyView) inflate.findViewById(R.id.empty_page);
        // Registered as the list's empty view, which the list shows in place of rows when the
        // adapter is empty.
        mListView.setEmptyView(emptyView);
        mListCircleRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page one and sends no pull flag, unlike the pull listener,
                // so the response goes through the replacing branch of onResponse.
                mPage =1;
                CircleHM.postOhtherCircleRecom(new SubjectCircleCB(), mPage, mCurrentId, mPageSize);
                mListView.setFootVisibility(View.GONE);
            }
        });
        return inflate;
    }
    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The adapter starts empty; setData gives it the cached rows.
        mCircleLvAdapter = new CircleLvAdapter(mContext);
        mListView.setAdapter(mCircleLvAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.setScrollTouchListener(new ScrollTouchListener(mContext));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the CircleRecomModule beans that setDatas and addDatas are
                // given.
                int circle_id = mCircleLvAdapter.getItem(position).getId();
                String topic_name = mCircleLvAdapter.getItem(position).getName();
                // Opens the detail screen with the tapped circle's id and name.
                mAppFragmentManager.openCircleDetail(circle_id,topic_name );
            }
        });
        mListView.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // Once the server has reported no more pages, a pull sends nothing and mPage stays
                // as it is.
                if(mHasMore ){
                    boolean pullDown =true;
                    // The page is incremented before the call and rolled back if the request
                    // fails, so the next pull asks for it again.
                    CircleHM.postOhtherCircleRecom(new SubjectCircleCB(), ++mPage, mData.getId(), mPageSize,pullDown);
                }
            }
        });
    }
    @Override
    public void setData(CircleSubjectModule.DataBean.PageInfoBean data, int position) {
        super.setData( data,position );
        // Cached rows for this subject fill the adapter at once, so the list has content while the
        // request below runs.
        mPageInfo = mCircleRecomDM.getDatasFormDb( data.getId() );
        mCircleLvAdapter.setDatas( mPageInfo );
        if(data != null) {
            mCurrentId = data.getId();
            // On a fresh holder mPage is 1, so this asks for the first page of the subject.
            CircleHM.postOhtherCircleRecom(new SubjectCircleCB(), mPage, data.getId(), mPageSize);
        }
    }

    /**
     * Callback shared by the first load, refresh and pulls; the pull flag it reports decides
     * whether rows are appended or replaced.
     */
    public class SubjectCircleCB extends Callback<CircleRecomModule> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore( request, id );
            // Both loading indicators stay on until onAfter clears them.
            mListView.setDataIsLoading(true);
            mListCircleRefresh.setRefreshing(true);
        }
        @Override
        public void onAfter(int id) {
            super.onAfter( id );
            mListView.setDataIsLoading(false);
            mListCircleRefresh.setRefreshing(false);

        }
        @Override
        public CircleRecomModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            // A body that fails checkResponse yields null, and onResponse then takes its error
            // branch.
            if (checkResponse( string )) {
                return JSON.parseObject( string, CircleRecomModule.class );
            }
            return null;
        }
        @Override
        public void onError(Call call, Exception e, int id) {
            // Every failure shows the network error message.
            NetUtils.showNetWorkError();
            if (isPullDown()) {
                mPage--;
            }
        }
        @Override
        public void onResponse(CircleRecomModule response, int id) {
            if(response != null && response.isSuccess()){
                mPageInfo = response.getData().getPageInfo();
                mHasMore = response.getData().isHasMore();
                // Stores this page in the cache under the subject id that setData reads from.
                mCircleRecomDM.saveDatasToDb( mPageInfo,mData.getId());
                // keep the local followed-circle records in sync with the server state
                for (CircleRecomModule.DataBean.PageInfoBean pageInfoBean : mPageInfo) {
                    CollectCircle module = CollectCircle.createModule( pageInfoBean );
                    // An attentionUserId above zero marks the circle as followed and saves it;
                    // zero or less removes the local record by circle id.
                    if(pageInfoBean.getAttentionUserId()>0 ){
                        UserCollectDB.saveCollectCircle( module );
                    }else{
                        UserCollectDB.cancleCollectCircle( pageInfoBean.getId() );
                    }
                }
                // Pulls append and other loads replace; for example, page 1 with 20 rows followed
                // by a pull for page 2 with 20 rows leaves 40 rows in the adapter.
                if(isPullDown()){
                    mCircleLvAdapter.addDatas( mPageInfo );
                }else{
                    mCircleLvAdapter.setDatas( mPageInfo );
                }
            }else{
                // A null or unsuccessful response is handled as an error.
                onError();
            }
        }
    }

}
