/*
 * Builds the home screen: one outer list whose header holds an ad carousel, a three-book strip
 * with a replace button, and a category list, with paged "more books" rows below the header.
 * initView inflates the root and header and wires them, and initAdapter attaches adapters to views
 * that initView created, so initView must run first. initData fills every section from the Realm
 * cache, then registers a pull-to-refresh handler and calls autoRefresh, which sends four POST
 * requests. Each request's callback parses the JSON body with fastjson, updates its section, and
 * passes the data to HomeP to save. Paging runs on shared fields: mMoreBookListPageNumber,
 * mMoreBookListHasMore and mIsLoading for the bottom list; lovePageNumber and
 * mHomeLoveCurrentPageFromDb for the replace button, online and offline.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.AppWebActivity;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.adapter.HomeListAdapter;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.HomeLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.customview.BaseListView;
import com.evdazo.f3.ec607713.android.customview.CircleImageView;
import com.evdazo.f3.ec607713.android.customview.Marquee;
import com.evdazo.f3.ec607713.android.customview.MyAdGallery;
import com.evdazo.f3.ec607713.android.customview.NonScrollListView;
import com.evdazo.f3.ec607713.android.customview.ScrollTouchListener;
import com.evdazo.f3.ec607713.android.module.MainHomeModule;
import com.evdazo.f3.ec607713.android.module.book.HomeBookLoveModule;
import com.evdazo.f3.ec607713.android.module.home.HomeAdsModule;
import com.evdazo.f3.ec607713.android.presenter.HomeP;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.db.realm.HomeCategoryDataBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmBookListBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeAdsBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fragment is its own scroll listener for the outer list: onScroll records the last visible
 * adapter index, and onScrollStateChanged uses it when scrolling stops.
 */
public class HomeFragment extends BaseFragment implements AbsListView.OnScrollListener {
    /**
     * These two fields are package-private rather than private so the binding class in the same
     * package can assign them; they are set when ButterKnife.bind runs on the header in initView.
     */
    TextView mainHomeHeadviewReplace;
    TextView homeHeadviewTitle;


    /**
     * Offline page counter for the book strip. It grows with each shown page and is only ever read
     * modulo the page count.
     */
    private int mHomeLoveCurrentPageFromDb;


    /**
     * Next server page for the book strip, starting at 1. HomeLoveListCallBack advances it or
     * resets it.
     */
    int lovePageNumber = 1;
    NonScrollListView mainHomeLv;
    private LinearLayout mHomeLoveListen;
    private HomeLvAdapter mHomeLvAdapter;
    private View mRootView;


    private View mHeadView;
    private List<RealmHomeAdsBean> mHomeAdvertList;

    private RelativeLayout mRlHomeAds;
    MyAdGallery mHomeAdsGrllery;
    LinearLayout mHomeAdsPointLL;

    private HomeP mHomeP;
    private HomeListAdapter mHomeListAdapter;
    private List<RealmHomeLoveBean> mMoreBookList;

    private View mIvStick;
    /**
     * Next page of the bottom list to request. Refresh resets it to 1, and each successful
     * response adds one.
     */
    private int mMoreBookListPageNumber = 1;

    /**
     * Copied from the last successful bottom-list response. Loading more while scrolling is
     * allowed only when it is true.
     */
    private boolean mMoreBookListHasMore;

    AutoSwipeRefreshLayout mHomeRefreshLayout;

    /**
     * All cached strip books, read once in initData. Offline paging slices this list in groups of
     * three.
     */
    private RealmResults<RealmHomeLoveBean> mHomeLoveList;
    BaseListView mLvHomeFragment;
    private LinearLayout mLlBookLoveLayout;

    private ScrollTouchListener mScrollTouchListener;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        mRootView = inflater.inflate(R.layout.fragment_main_home, container, false);
        mLvHomeFragment = (BaseListView) mRootView.findViewById(R.id.lv_home_fragment);
        mHomeRefreshLayout = (AutoSwipeRefreshLayout) mRootView.findViewById(R.id.home_refresh_layout);
        mIvStick = mRootView.findViewById(R.id.home_refresh_stick);
        // The header is inflated with no parent and added as a list header below. It therefore
        // scrolls with the rows and moves every row's list position up by one.
        mHeadView = View.inflate(getActivity(), R.layout.headview_fragment_main_home, null);
        mainHomeLv = (NonScrollListView) mHeadView.findViewById(R.id.main_home_lv);
        mHomeLoveListen = (LinearLayout) mHeadView.findViewById(R.id.home_love_listen);
        mRlHomeAds = (RelativeLayout) mHeadView.findViewById(R.id.rl_home_ads);
        mHomeAdsGrllery = (MyAdGallery) mHeadView.findViewById(R.id.home_ads_grllery);
        // The carousel height is 7/16 of the screen width, with integer division done first: at a
        // width of 1080, 1080/16 is 67 and 67*7 gives 469.
        RelativeLayout.LayoutParams adsGrllertlp=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.getScreenWidth(getActivity())/16*7);
        mHomeAdsGrllery.setLayoutParams(adsGrllertlp);
        mHomeAdsPointLL = (LinearLayout) mHeadView.findViewById(R.id.home_ads_pointLL);
        mLlBookLoveLayout = (LinearLayout) mHeadView.findViewById(R.id.ll_love_layout);

        mRlBookListTip = (RelativeLayout) mHeadView.findViewById(R.id.rl_book_list_tip);
        // Binding targets the header because the title and replace button live in it, not in the
        // root layout.
        ButterKnife.bind(this, mHeadView);
        // The header is added here, before initAdapter sets the adapter, which older ListView
        // versions require.
        mLvHomeFragment.addHeaderView(mHeadView);
        mHomeP = new HomeP();
        return mRootView;
    }

    @Override
    public void initAdapter() {
        mHomeLvAdapter = new HomeLvAdapter(getActivity());
        mainHomeLv.setAdapter(mHomeLvAdapter);
        // The adapter and this field must point at the same list object, because the bottom-list
        // callback changes the list in place and then only calls notifyDataSetChanged.
        mMoreBookList = new ArrayList<>();
        mHomeListAdapter = new HomeListAdapter(getActivity());
        mLvHomeFragment.setAdapter(mHomeListAdapter);
        mHomeListAdapter.setDataList(mMoreBookList);
        mLvHomeFragment.setOnScrollListener(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The position is checked against whichever ad list is current, cached or fetched, so a
        // click that lands outside it does nothing. An ad with an empty link also does nothing.
        mHomeAdsGrllery.setListener(new MyAdGallery.MyOnItemClickListener() {
            @Override
            public void onAdItemClick(int actuallySelectPosition) {
                if (mHomeAdvertList != null && mHomeAdvertList.size() > 0 && actuallySelectPosition < mHomeAdvertList.size()) {
                    RealmHomeAdsBean bean = mHomeAdvertList.get(actuallySelectPosition);
                    String linkUrl = bean.getLinkUrl();
                    String explains = bean.getExplains();
                    if (!TextUtils.isEmpty(linkUrl)) {
                        Intent intent = new Intent(getActivity(), AppWebActivity.class);
                        intent.putExtra("url", linkUrl);
                        intent.putExtra("title", explains);
                        startActivity(intent);
                    }
                }
            }
        });

        // Pull-to-refresh is disabled while a finger is on the carousel, so horizontal swipes are
        // not taken as a pull. It is re-enabled on up or cancel. Returning false lets the gallery
        // still handle the event.
        mHomeAdsGrllery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.d("取消了");
                        mHomeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Logger.d("取消了");
                        mHomeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.d("恢复了");
                        //继续父控件的拦截。就是让父控件重新获得触摸
                        mHomeRefreshLayout.setEnabled(true);
                        // This lets the parent intercept touches again once the gesture ends.
                        mHomeAdsGrllery.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        Logger.d("恢复了");
                        //继续父控件的拦截。就是让父控件重新获得触摸
                        mHomeRefreshLayout.setEnabled(true);
                        mHomeAdsGrllery.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });


        mScrollTouchListener = new ScrollTouchListener(getMainActivity());

        // Jumps back to the top of the list and hides itself. onScrollStateChanged shows it again
        // later.
        mIvStick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();
                mLvHomeFragment.setSelection(0);
                mIvStick.setVisibility(View.GONE);
            }
        });

        mLvHomeFragment.setScrollTouchListener(mScrollTouchListener);
    }

    @Override
    protected void initData() {
        // Everything below up to the refresh listener reads cached data only, so the screen has
        // content before any network reply arrives.
        Realm realm = RelamManager.createDefaultRelam();
        //首页广告
        mHomeAdvertList = realm.where(RealmHomeAdsBean.class).findAll();
        showAds(mHomeAdvertList);
        //好书
        mHomeLoveList = realm.where(RealmHomeLoveBean.class).findAll();
        // The offline counter is reset and the page count recomputed before the first cached page
        // is shown, so the strip starts at page 0.
        mHomeLoveCurrentPageFromDb = 0;
        getHomeListDbPageSize();
        showHomeLoveListFromDb();
        //主分类
        RealmResults<HomeCategoryDataBean> categoryList = realm.where(HomeCategoryDataBean.class).findAll();
        // Cached categories are applied only when present, so the category adapter keeps whatever
        // it held before when the cache is empty.
        if (!StringUtils.isListEmpty(categoryList)) {
            mHomeLvAdapter.setDatas(categoryList);
        }
        //更多书籍
        RealmResults<RealmBookListBean> bookLists = realm.where(RealmBookListBean.class).findAll();
        // The field now holds a new list, so it is handed to the adapter again below; the header
        // tip is shown only when the list has rows.
        mMoreBookList = mHomeP.showHomeList(bookLists);
        if(StringUtils.isListEmpty(mMoreBookList)) {
            mRlBookListTip.setVisibility(View.GONE);
        }else {
            mRlBookListTip.setVisibility(View.VISIBLE);
        }
        mHomeListAdapter.setDataList(mMoreBookList);

        mHomeListAdapter.notifyDataSetChanged();
        // A refresh resets only the bottom list's page to 1, which makes its callback clear the
        // old rows. lovePageNumber is left alone, so the strip continues from its current page.
        mHomeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mMoreBookListPageNumber = 1;
                getHomeAds();
                getLoveList();
                getHomeBookCategory();
                getMoreBookList(mMoreBookListPageNumber);
            }
        });
        // The listener is registered first so that the refresh started here has a handler to run.
        mHomeRefreshLayout.autoRefresh();
    }

    private void getHomeAds() {
        OkHttpUtils
                .post()
                .url("https://api.bookshelf.example/sysAdvertisingClient/nl/findSysAdvertisingMapPage")
                .build()
                .execute(new HomeAdsCallBack());
    }

    private void getHomeBookCategory() {
        OkHttpUtils
                .post()
                .url("https://api.bookshelf.example/bookTypeClient/nl/findBookTypeInfoMapPage")
                .build()
                .execute(new HomeBookCategoryCallBack());
    }

    /**
     * The page size of 3 matches the three-column strip and the groups of three used for offline
     * paging.
     */
    private void getLoveList() {
        OkHttpUtils
                .post()
                .url("https://api.bookshelf.example/bookInfoClient/nl/findBookInfoMapPage")
                .addParams("pageSize", 3)
                .addParams("pageNumber", lovePageNumber)
                .build()
                .execute(new HomeLoveListCallBack());
    }


    /**
     * The page number is passed in rather than read from the field, but every caller passes
     * mMoreBookListPageNumber.
     */
    private void getMoreBookList(int moreBookListPageNumber) {
        OkHttpUtils
                .post()
                .url("https://api.bookshelf.example/bookInfoClient/nl/findBookInfoMapPage")
                .addParams("pageSize", 10)
                .addParams("pageNumber", moreBookListPageNumber)
                .build()
                .execute(new HomeMoreBookListCallBack());

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The top button appears only at rest and past list position 10. With last visible
        // position 11 it shows; with 10, or during any scroll, it hides.
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() > 10) {
            mIvStick.setVisibility(View.VISIBLE);
        } else {
            mIvStick.setVisibility(View.GONE);
        }
        // The next page loads when the list stops on the last adapter row, the server reported
        // more, and no request is in flight. With 20 rows this fires when lastItemIndex is 19.
        if (scrollState == SCROLL_STATE_IDLE && lastItemIndex == mHomeListAdapter.getCount() - 1 && mMoreBookListHasMore && !mIsLoading) {
            getMoreBookList(mMoreBookListPageNumber);
        }
    }

    private int lastItemIndex;
    private boolean mIsLoading;
    private RelativeLayout mRlBookListTip;

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list has one header view, so firstVisibleItem + visibleItemCount - 1 is a list
        // position and the extra - 1 turns it into an adapter index; with first=5 and 8 visible,
        // lastItemIndex is 11.
        lastItemIndex = firstVisibleItem + visibleItemCount - 1 - 1;
    }


    /**
     * 清除分类的空
     */
    private void clearEmptyInfo(List<HomeCategoryDataBean> data) {
        // Removing through the iterator avoids a ConcurrentModificationException. The passed list
        // itself is changed, so the caller then shows and saves the trimmed list.
        Iterator<HomeCategoryDataBean> it = data.iterator();
        while (it.hasNext()) {
            HomeCategoryDataBean bean = it.next();
            if (bean.getBookList().size() == 0) {
                it.remove();
            }
        }
    }

    private class HomeAdsCallBack extends Callback<HomeAdsModule> {


        @Override
        public HomeAdsModule parseNetworkResponse(Response response, int id) throws Exception {
            // The response body can be read only once, so it is read into a string before the
            // emptiness check. An empty body yields null, which onResponse rejects.
            String body = response.body().string();

            if (!StringUtils.isStringEmpty(body)) {
                return JSON.parseObject(body, HomeAdsModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Only this callback stops the refresh spinner, so the spinner ends when the ad
            // request finishes, whether it succeeded or failed.
            mHomeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(HomeAdsModule response, int id) {
            // This skips view updates once the fragment is flagged as destroyed.
            if (mDestroyState) {
                return;
            }
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                // The fetched list replaces the cached one, so clicks now index into server order.
                mHomeAdvertList = response.getData().getPageInfo();
                if (mHomeAdvertList != null && mHomeAdvertList.size() > 0) {
                    String[] url = new String[mHomeAdvertList.size()];
                    for (int j = 0; j < mHomeAdvertList.size(); j++) {
                        url[j] = mHomeAdvertList.get(j).getUrl();
                    }

                    mHomeAdsGrllery.start(getActivity(), url, 3000, mHomeAdsPointLL, R.drawable.shape_ads_circle_yellow, R.drawable.shape_ads_circle_white);
                    // Ads are saved only after the carousel has been restarted with them, and only
                    // when the list is non-empty.
                    mHomeP.saveHomeAds(mHomeAdvertList);

                }
            }
        }
    }

    private class HomeLoveListCallBack extends Callback<HomeBookLoveModule> {

        @Override
        public HomeBookLoveModule parseNetworkResponse(Response response, int id) throws Exception {
            String body = response.body().string();
            if (!StringUtils.isStringEmpty(body)) {
                return JSON.parseObject(body, HomeBookLoveModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(HomeBookLoveModule response, int id) {
            if (mDestroyState) {
                return;
            }
            // Apart from the page number, the strip's request and parsing match the bottom list's;
            // only page size and handling differ.
            if (response != null && response.isSuccess() && response.getCode() == 1) {

                // Tracing two pages: page 1 with more pages saves with replace true and the
                // counter becomes 2. Page 2 with no more pages resets the counter to 1 first, so
                // it is also saved with replace true, and the next tap asks for page 1.
                if (!response.getData().isHasMore()) {//第一次，如果最后便回第一页
                    lovePageNumber = 1;
                }
                List<RealmHomeLoveBean> loveList = response.getData().getPageInfo();
                if (!StringUtils.isListEmpty(loveList)) {
                    showHomeLoveList(loveList);//展示数据
                    if (lovePageNumber == 1) {//第一次刷新整个集合
                        mHomeP.saveHomeLove(loveList, true);

                    } else {//非第一次直接追加
                        mHomeP.saveHomeLove(loveList, false);
                    }
                }
                // The counter advances after every successful response that has more pages, so each
                // tap on the replace button asks for the next page of three; after the last page it
                // stays at 1.
                if (response.getData().isHasMore()) {
                    lovePageNumber++;
                }
            }
        }
    }

    private class HomeBookCategoryCallBack extends Callback<MainHomeModule> {

        @Override
        public MainHomeModule parseNetworkResponse(Response response, int id) throws Exception {
            String resultStr = response.body().string();

            if (!StringUtils.isStringEmpty(resultStr)) {
                return JSON.parseObject(resultStr, MainHomeModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public void onResponse(MainHomeModule response, int id) {
            // Unlike the other callbacks, this one checks only isSuccess, not code 1.
            if (response != null && response.isSuccess()) {
                List<HomeCategoryDataBean> data = response.getData();
                // Categories with no books are dropped before they are displayed or saved.
                clearEmptyInfo(data);
                mHomeLvAdapter.setDatas(data);
                mHomeP.saveHomeCategoryList(data);
            } else {
                onError();
            }
        }
    }

    private class HomeMoreBookListCallBack extends Callback<HomeBookLoveModule> {

        @Override
        public HomeBookLoveModule parseNetworkResponse(Response response, int id) throws Exception {
            String resultBody = response.body().string();
            if (!StringUtils.isStringEmpty(resultBody)) {
                return JSON.parseObject(resultBody, HomeBookLoveModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {

            NetUtils.showNetWorkError();
        }

        @Override
        public void onBefore(Request request, int id) {
            // The flag is set before the request goes out, so onScrollStateChanged cannot start a
            // second load of the same page.
            mIsLoading = true;
        }

        @Override
        public void onResponse(HomeBookLoveModule response, int id) {
            mIsLoading = false;
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                // On the first page, rows from before the refresh are dropped and the header tip
                // is shown.
                if (mMoreBookListPageNumber == 1) {
                    mRlBookListTip.setVisibility(View.VISIBLE);
                    mMoreBookList.clear();
                }
                // hasMore is stored even when the page is empty, so an empty last page stops
                // further loading.
                mMoreBookListHasMore = response.getData().isHasMore();

                List<RealmHomeLoveBean> moreList = response.getData().getPageInfo();
                if (!StringUtils.isListEmpty(moreList)) {
                    mMoreBookList.addAll(moreList);
                    mHomeListAdapter.notifyDataSetChanged();
                }
                if (mMoreBookListPageNumber == 1) {
                    // Page 1 is saved with the replace flag and later pages are saved as appends,
                    // following the same rule as the strip.
                    mHomeP.saveMoreBookList(moreList, true);
                } else {
                    mHomeP.saveMoreBookList(moreList, false);
                }
                // The page number advances only on success, so after a failure the next scroll to
                // the bottom asks for the same page again.
                mMoreBookListPageNumber++;
            }
        }

        @Override
        public void onAfter(int id) {
            // The flag is also cleared here because onResponse does not run after an error.
            mIsLoading = false;
        }
    }

    /**
     * 点击事件
     */
    public void onClick(View view) {
        // Reached through the binding's click listener on the replace button.
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.main_home_headview_replace:
                // When online, the next server page is fetched. When offline, the strip cycles
                // through cached pages instead.
                if (NetUtils.isNetworkConnected(getActivity())) {
                    getLoveList();
                } else {
                    showHomeLoveListFromDb();
                }
                break;
        }
    }

    /**
     * 展示轮播列表
     */
    private void showHomeLoveList(List<RealmHomeLoveBean> loveList) {
        // The strip is rebuilt from scratch each time. One animation object is shared by every
        // icon, so they fade in together.
        mLlBookLoveLayout.setVisibility(View.VISIBLE);
        mHomeLoveListen.removeAllViews();
        Animation fade_in_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.main_fragment_groom);
        for (RealmHomeLoveBean bean : loveList) {
            View view = View.inflate(getActivity(), R.layout.circle_father_love, null);
            //用来控制父亲节的大小
            int itemW = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(6)) / 3;
            RelativeLayout rlFatherLoveItem = (RelativeLayout) view.findViewById(R.id.rl_father_love_item);
            rlFatherLoveItem.setLayoutParams(new RelativeLayout.LayoutParams(itemW, LinearLayout.LayoutParams.WRAP_CONTENT));
            CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.civ_father_love_icon);
            circleImageView.setAnimation(fade_in_animation);
            Marquee marquee = (Marquee) view.findViewById(R.id.civ_father_love_tv);
            // Null beans are skipped and get no view, so the strip can show fewer than three
            // items.
            if (bean != null) {
                marquee.setText(StringUtils.isStrEmptyInit(bean.getName()));
                Picasso.with(getActivity()).load(StringUtils.isStrEmptyInit(bean.getUrl())).error(R.mipmap.ic_default).fit().into(circleImageView);
                mHomeLoveListen.addView(view);
                // The bean is stored as the tag so that loveBookClick can open its detail without
                // an index lookup.
                view.setTag(bean);
                view.setOnClickListener(loveBookClick);
            }
        }
    }
    /**
     * Null or empty lists leave the carousel as it was rather than clearing it.
     */
    private void showAds(List<RealmHomeAdsBean> adsList) {
        if (adsList != null && adsList.size() > 0) {
            String[] url = new String[adsList.size()];
            for (int j = 0; j < adsList.size(); j++) {
                url[j] = adsList.get(j).getUrl();
            }
            mHomeAdsGrllery.start(getActivity(), url, 3000, mHomeAdsPointLL, R.drawable.shape_ads_circle_yellow, R.drawable.shape_ads_circle_white);
        }
    }

    /**
     * 好书的点击跳转
     */
    public View.OnClickListener loveBookClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OnClickSoundUtil.playOnClickSound();
            // The bean comes from the tag set in showHomeLoveList. The cast assumes the host
            // activity is MainActivity.
            RealmHomeLoveBean bean = (RealmHomeLoveBean) view.getTag();
            if (bean != null) {
                ((MainActivity) getActivity()).getAppFragmentManager().openBookDetail(bean.getId());
            }
        }
    };

    private void showHomeLoveListFromDb() {
        if (!StringUtils.isListEmpty(mHomeLoveList)) {
            // The page index wraps with modulo, so repeated taps while offline cycle through the
            // cached pages: with 3 pages, taps 0,1,2,3 show pages 0,1,2,0. The page size is
            // recomputed here from the live list, which is checked non-empty just above, so the
            // modulo never divides by zero.
            getHomeListDbPageSize();
            List<RealmHomeLoveBean> loveList = mHomeP.splitHomeLoveList(mHomeLoveList, mHomeLoveCurrentPageFromDb % mHomeLoveListDbPageSize);

            if (!StringUtils.isListEmpty(loveList)) {
                showHomeLoveList(loveList);
                mHomeLoveCurrentPageFromDb++;
            }
        }
    }

    private int mHomeLoveListDbPageSize;

    /**
     * Ceiling division by 3: 7 items give 7/3 = 2 plus 1 for the remainder, so 3 pages. An empty
     * or null list gives 0.
     */
    private void getHomeListDbPageSize() {
        mHomeLoveListDbPageSize = 0;
        if (!StringUtils.isListEmpty(mHomeLoveList)) {
            mHomeLoveListDbPageSize = mHomeLoveList.size() / 3;
            if (mHomeLoveList.size() % 3 != 0) {
                mHomeLoveListDbPageSize++;
            }
        }
    }
}
