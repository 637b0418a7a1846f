/*
 * Shows a topic feed for one subject, with a header strip of recommended circles above it. setData
 * builds the header from cached recommendations, asks the server for five more, attaches the topic
 * adapter and starts the swipe refresh. A subject id of -1 makes the recommendation request use
 * postCircleRecom and makes the topic requests pass -1 in place of a subject. Each tap on the
 * replace button asks for the next recommendation page, and the counter wraps to page one when the
 * server has no more. Topics come from the cache first, and then from the server: refresh asks
 * from id 0, and pulls pass the id of the last loaded topic. RecomCallBack and TopicCallBack write
 * results into shared fields, the cache and the views.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleTopicLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.CircleRecomView;
import com.evdazo.f3.ec607713.android.customview.ScrollTouchListener;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleSubjectModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleTopicModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleRecomDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleTopicDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CirclePageViewHolder extends BaseViewHolder<CircleSubjectModule.DataBean.PageInfoBean> implements View.OnClickListener {

    /**
     * Assigned through ButterKnife in initView.
     */
    pulldownFreshenListView mPageCircleLv;
    private AppFragmentManager mAppFragmentManager;
    private LinearLayout mRecomHolder;

    /**
     * Page to request next for the header; each request post-increments it, and a response with no
     * more pages resets it to 1.
     */
    int mHeadViewPageNum = 1;
    int mHeadViewSize = 10;
    int mTopicPageNum = 1;
    /**
     * One callback instance serves every header request.
     */
    public RecomCallBack callBack = new RecomCallBack();
    private View mHeadView;
    private List<CircleRecomModule.DataBean.PageInfoBean> mRecomData;
    private CircleRecomDM mRecomDM;
    /**
     * True between onBefore and onAfter of a header request; postHeadData sends nothing while it
     * is set, so taps during a request are dropped.
     */
    boolean isHeadDataLoading;
    /**
     * Holds the cached topics after initAdapter, then the page from the last successful topic
     * response; getListLastId reads its last entry.
     */
    private List<TopicModule> mPageInfo;
    private CircleTopicLvAdapter mCircleTopicLvAdapter;
    AutoSwipeRefreshLayout mPageCircleRefresh;
    /**
     * Copied from the subject in setData; -1 selects the requests without a specific subject.
     */
    private int mSubjectId;

    public CirclePageViewHolder(Context context, AppFragmentManager mAppFragmentManager) {
        super( context );
        mRecomDM = new CircleRecomDM(context);
        this.mAppFragmentManager = mAppFragmentManager;
        // Called here so the adapter exists, holding the cached topics, before setData attaches it
        // to the list.
        initAdapter();
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.page_circle, null);
        // Fills mPageCircleLv and mPageCircleRefresh through CirclePageViewHolder_ViewBinding;
        // initListener uses both.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mPageCircleLv.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // A pull needs at least one loaded topic, because getListLastId reads the last
                // entry and fails on an empty list.
                if(mPageInfo != null && mPageInfo.size() > 0&& mData != null) {
                    if (mSubjectId == -1) {
                        // Passes true as the pull flag and the last topic id as the point to
                        // continue from.
                        CircleHM.postCircleAllTopic(mTopicCB, getListLastId(), mTopicPageNum, true, -1);
                    }else if(mPageInfo != null && mPageInfo.size() > 0) {
                        CircleHM.postCircleAllTopic(mTopicCB, getListLastId(), mTopicPageNum, true, mSubjectId);
                    }
                }
            }
        } );
        mPageCircleLv.setScrollTouchListener( new ScrollTouchListener(mContext) );
        mPageCircleRefresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(mSubjectId == -1) {
                    // A last id of 0 and no pull flag ask for the feed from the start.
                    CircleHM.postCircleAllTopic( mTopicCB, 0, mTopicPageNum, -1 );
                }else {
                    CircleHM.postCircleAllTopic( mTopicCB, 0, mTopicPageNum, mSubjectId );
                }
                // The footer is hidden while refreshing; TopicCallBack.onAfter shows it again.
                mPageCircleLv.setFootVisibility(View.GONE);
            }
        } );
    }



    @Override
    protected void initAdapter() {
        // Topics read from the cache become the adapter's first rows.
        mPageInfo = CircleTopicDM.getDatasFromDb();
        mCircleTopicLvAdapter = new CircleTopicLvAdapter( mContext, mPageInfo, mAppFragmentManager,true );

    }

    @Override
    public void setData(CircleSubjectModule.DataBean.PageInfoBean data, int position) {
        super.setData( data, position );
        // mData is the subject that super.setData stored.
        mSubjectId = mData.getId();
        // The header is added before setAdapter, the order that older ListView versions require
        // for header views.
        initHeadView();
        mPageCircleLv.setAdapter( mCircleTopicLvAdapter );
        // initData only calls autoRefresh on the refresh layout; its argument is not read.
        initData(data.getId());
    }

    private void initData(int subjectId) {
        mPageCircleRefresh.autoRefresh();
    }


    @Override
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        // Only the replace button is handled, and it asks for the next recommendation page.
        switch (view.getId()) {
            case R.id.circle_headview_replace:
                postHeadData();
                break;
        }
    }

    private void initHeadView() {
        mHeadView = View.inflate( mContext, R.layout.headview_fragment_circle, null );
        mPageCircleLv.addHeaderView( mHeadView );
        mRecomHolder = (LinearLayout) mHeadView.findViewById( R.id.circle_headview_recom_holder );
        mHeadView.findViewById( R.id.circle_headview_replace ).setOnClickListener( this );
        // Cached recommendations for the subject are shown before postHeadData fetches newer ones.
        mRecomData = mRecomDM.getDatasFormDb( mSubjectId );
        setHeadViewData();

        postHeadData();
    }

    private void setHeadViewData() {
        // A null list leaves the strip as it is.
        if (mRecomData != null) {
            // Old items are removed so each load replaces the strip rather than adding to it.
            mRecomHolder.removeAllViews();
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            // With weight 1 on shared params, the items split the row's spare width equally.
            layoutParams.weight = 1;
            for (CircleRecomModule.DataBean.PageInfoBean data : mRecomData) {
                CircleRecomView view = new CircleRecomView( mContext );
                view.setLayoutParams( layoutParams );
                mRecomHolder.addView( view );
                view.setText( data.getName() );
                // The bean is kept as the tag so openDetail can read its id and name.
                view.setTag( data );
                // The icon is set only when the url passes StringUtils.isUrl.
                if (StringUtils.isUrl( data.getUrl() )) view.setIcon( data.getUrl() );
                view.setOnClickListener( openDetail );
            }
        }
    }

    /**
     * Shared click listener for every recommendation item; it opens the detail of the bean stored
     * in the item's tag.
     */
    public View.OnClickListener openDetail = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OnClickSoundUtil.playOnClickSound();
            CircleRecomModule.DataBean.PageInfoBean dataBean = (CircleRecomModule.DataBean.PageInfoBean) v.getTag();
            mFragmentManager.openCircleDetail( dataBean.getId(), dataBean.getName() );
        }
    };

    public void postHeadData() {
        if(!isHeadDataLoading) {
            if(mSubjectId == -1 ) {
                // Post-increment sends the current page and advances the counter; five items are
                // asked for. For example, three taps ask for pages 1, 2 and 3.
                CircleHM.postCircleRecom( callBack, mHeadViewPageNum++, 5 );
            }else {
                CircleHM.postOhtherCircleRecom( callBack,mHeadViewPageNum++,mSubjectId,5);
            }
        }
    }

    /**
     * Receives recommendation pages, redraws the header strip and caches them under the current
     * subject.
     */
    class RecomCallBack extends Callback<CircleRecomModule> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore( request, id );
            isHeadDataLoading = true;

        }

        @Override
        public void onAfter(int id) {
            super.onAfter( id );
            isHeadDataLoading = false;
        }

        @Override
        public CircleRecomModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            // An empty body gives null, and onResponse ignores it.
            if (!TextUtils.isEmpty( string )) {
                return JSON.parseObject( string, CircleRecomModule.class );
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The page counter has already advanced, so the next tap asks for the page after the
            // failed one.
            NetUtils.showNetWorkError();

        }

        @Override
        public void onResponse(CircleRecomModule response, int id) {
            if (response != null && response.isSuccess()) {
                mRecomData = response.getData().getPageInfo();
                setHeadViewData();
                boolean hasMore = response.getData().isHasMore();
                // wrap around to the first page once the recommendations are exhausted
                if (!hasMore) {
                    mHeadViewPageNum = 1;
                }
                // Saved under mSubjectId, the key initHeadView reads from.
                mRecomDM.saveDatasToDb( mRecomData,mSubjectId );
            }
        }

    }

    public int getListLastId(){
        // Id of the last loaded topic, sent by pulls to continue after it; it throws on an empty
        // list, which the pull listener checks for first.
        return mPageInfo.get(mPageInfo.size()-1).getId();
    }
    /**
     * Receives topic pages for both refresh and pulls, caches them and fills the adapter.
     */
    public class TopicCallBack extends Callback<CircleTopicModule> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore( request, id );
            mPageCircleLv.setDataIsLoading( true );
        }

        @Override
        public void onAfter(int id) {
            super.onAfter( id );
            mPageCircleLv.setDataIsLoading( false );
            // Runs after success and failure alike, so the spinner always stops and the footer
            // reappears.
            mPageCircleRefresh.setRefreshing(false);
            mPageCircleLv.setFootVisibility(View.VISIBLE);
        }

        @Override
        public CircleTopicModule parseNetworkResponse(Response response, int id) throws Exception {
            String s = response.body().string();
            if (!TextUtils.isEmpty( s ))
                return JSON.parseObject( s, CircleTopicModule.class );
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CircleTopicModule response, int id) {
            if(response != null && response.isSuccess()){
                // The footer state follows the server's hasMore flag.
                mPageCircleLv.changeFootState( response.getData().isHasMore() );
                mPageInfo = response.getData().getPageInfo();
                for (TopicModule topicModule : mPageInfo) {
                    // arrangeField runs on each topic before it is cached and shown.
                    topicModule.arrangeField();
                }
                CircleTopicDM.saveDatasToDb(mPageInfo);
                // mIsPullDown decides the mode: refresh results replace the rows and pull results
                // are appended.
                if(!mIsPullDown) {
                    mCircleTopicLvAdapter.setDatas( mPageInfo );
                }else{
                    mCircleTopicLvAdapter.addDatas( mPageInfo );
                }
            }else {
                // A null or unsuccessful response goes through onError, with a null call, a null
                // exception and -1 as the id.
                onError(null,null,-1);
            }
        }
    }

    /**
     * The same instance serves refresh and pulls.
     */
    public TopicCallBack mTopicCB =new TopicCallBack();




}
