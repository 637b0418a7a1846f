/*
 * Search screen: a header grid shows hot search words, saved history and recommended books, and a
 * tabbed pager shows results once a query is entered. initView inflates the layout, binds views
 * and builds the header. initAdapter attaches the grid and pager adapters, and initData loads
 * history from SearchDH and starts two POST requests. The two callbacks fill the hot-word chips
 * and the book grid when their responses arrive. The SearchView listener switches between grid and
 * results and records each query in both the database and mHistoryList, and every chip row is
 * built by initSearchHot.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.gvadapter.SearchGvAdapter;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.SearchVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.customview.FlowLayout;
import com.evdazo.f3.ec607713.android.customview.HeaderGridView;
import com.evdazo.f3.ec607713.android.customview.SearchView;
import com.evdazo.f3.ec607713.android.module.HotSearchWordModule;
import com.evdazo.f3.ec607713.android.module.book.HomeBookLoveModule;
import com.evdazo.f3.ec607713.android.utils.InputMethodUtil;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.search.SearchDH;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索
 */
public class SearcFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.search_title_searchview)
    SearchView mSearchTitleSearchview;
    @BindView(R.id.search_title_cancle)
    TextView mSearchTitleCancle;
    @BindView(R.id.fragment_search_gv)
    HeaderGridView mFragmentSearchGv;
    @BindView(R.id.fragment_serach_indicator)
    TabPageIndicator mFragmentSerachIndicator;
    @BindView(R.id.fragment_search_vp)
    ViewPager mFragmentSearchVp;
    @BindView(R.id.fragment_search_result)
    LinearLayout mFragmentSearchResult;

    /**
     * Header placed on top of the grid, holding the hot-word flow, the history block and the clear
     * button; these are looked up with findViewById rather than bound.
     */
    private View mHeadView;
    private SearchGvAdapter mSearchGvAdapter;
    private SearchVpAdapter mSearchVpAdapter;
    /**
     * Recommended books from the last successful response; null until then, and read by the grid
     * item click handler.
     */
    private List<RealmHomeLoveBean> mPageInfo;
    FlowLayout mFragmentSearchHot;
    /**
     * Hot words from the latest response; cleared before each refill so words do not pile up.
     */
    private List<String> mList;
    LinearLayout mFragmentSearchLLHistory;
    FlowLayout mFragmentSearchHistory;
    private LayoutInflater mInflater;
    /**
     * In-memory copy of saved history, kept in step with the database by notifyFlowLayout and
     * onClick.
     */
    private List<String> mHistoryList;
    private SearchDH mSearchDH;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        // Inflated with no parent because it is handed to the grid as a header in initAdapter.
        mHeadView = View.inflate(getActivity(), R.layout.headview_fragment_search, null);
        mFragmentSearchHot = (FlowLayout) mHeadView.findViewById(R.id.fragment_search_hot);
        mFragmentSearchLLHistory = (LinearLayout) mHeadView.findViewById(R.id.fragment_search_ll_history);
        mFragmentSearchHistory = (FlowLayout) mHeadView.findViewById(R.id.fragment_search_history);
        mHeadView.findViewById(R.id.fragment_search_clear_history).setOnClickListener(this);

        // mInflater and mSearchDH must exist before initData, which reads history and builds chips
        // through them.
        mInflater = LayoutInflater.from(getActivity());
        mSearchDH = new SearchDH(getActivity());
        return view;
    }

    @Override
    public void initAdapter() {
        // mHeadView and its lookups come from initView, so that must run first.
        mFragmentSearchGv.addHeaderView(mHeadView);
        mSearchGvAdapter = new SearchGvAdapter(getActivity());
        mFragmentSearchGv.setAdapter(mSearchGvAdapter);

        // The pager adapter gets this fragment and the fragment manager; the indicator then shows
        // its pages as tabs.
        mSearchVpAdapter = new SearchVpAdapter(getActivity(), getAppFragmentManager(), this);
        mFragmentSearchVp.setAdapter(mSearchVpAdapter);
        mFragmentSerachIndicator.setViewPager(mFragmentSearchVp);
    }

    @Override
    protected void initData() {
        // Created before the hot-word request because that callback writes into it.
        mList = new ArrayList<>();
        getHotSearchList();
        initSearchHistory();
        initRecomBook();
    }

    /**
     * 初始化搜索历史
     */
    private void initSearchHistory() {
        // With any saved entries, initSearchHot builds chips and calls mSearchGvAdapter, so
        // initAdapter must already have run; with none, the whole history block is hidden.
        mHistoryList = mSearchDH.getDataFromDB();
        if (mHistoryList.size() > 0) {
            initSearchHot(mHistoryList, mFragmentSearchHistory);
        } else {
            mFragmentSearchLLHistory.setVisibility(View.GONE);
        }
    }

    private void initRecomBook() {
        // First page of nine recommended books; RecomBookCallBack fills the grid with them.
        OkHttpUtils
                .post()
                .url("https://app.example/bookInfoClient/nl/findBookInfoMapPage")
                .addParams("pageSize", 9)
                .addParams("pageNumber", 1)
                .build()
                .execute(new RecomBookCallBack());
    }

    private void getHotSearchList() {
        // First page of ten hot words, matching the ten-chip cap in initSearchHot.
        OkHttpUtils
                .post()
                .url("https://app.example/bookHotWordClient/nl/findHotWordPage")
                .addParams("pageNumber", 1)
                .addParams("pageSize", 10)
                .build()
                .execute(new HotWordListCallBack());
    }

    /**
     * 初始化热门搜索
     */
    private void initSearchHot(List<String> list, FlowLayout flowLayout) {
        RelativeLayout.LayoutParams params;
        // 12 dp of right and bottom spacing per chip, converted to pixels.
        int dimen = Utils.dip2px(getActivity(), 12);
        // At most ten entries are shown: a list of 14 gives chips for items 0 to 9, and a list of
        // 3 gives 3 chips.
        int size = list.size() > 10 ? 10 : list.size();
        for (int i = 0; i < size; i++) {
            // Only appends chips; callers that rebuild a row clear flowLayout first.
            TextView textView = (TextView) mInflater.inflate(R.layout.item_fragment_search_hot, null);
            textView.setText(list.get(i));
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = dimen;
            params.bottomMargin = dimen;
            textView.setLayoutParams(params);
            // Tapping a chip only hands its trimmed text to the search view through setString.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnClickSoundUtil.playOnClickSound();
                    TextView textView = (TextView) v;
                    String string = textView.getText().toString().trim();
                    mSearchTitleSearchview.setString(string);
                }
            });
            flowLayout.addView(textView);
        }
        // Refreshes the grid adapter once the header content has changed.
        mSearchGvAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        titleExitOnclick(mSearchTitleCancle);
        // l routes query events from the search view back into this fragment.
        mSearchTitleSearchview.setOnSearchListener(l);
        mFragmentSearchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    getAppFragmentManager().openBookDetail(mPageInfo.get(position - 3).getId());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_search_clear_history) {
            OnClickSoundUtil.playOnClickSound();
            // Database, chips and in-memory list are cleared together, so a later save starts from
            // an empty history.
            mSearchDH.clearDatas();
            mFragmentSearchHistory.removeAllViews();
            mFragmentSearchLLHistory.setVisibility(View.GONE);
            mHistoryList.clear();
        }
    }

    /**
     * Callbacks from the search view: a non-empty query shows results, an empty one returns to the
     * grid, and a submitted one is stored as history.
     */
    public SearchView.SearchListener l = new SearchView.SearchListener() {
        @Override
        public void getSerchContetn(String item) {
            // Runs the query in the pager adapter, then swaps the grid for the results.
            mSearchVpAdapter.search(item);
            changeContentState(true);
        }

        @Override
        public void nullContent() {
            changeContentState(false);
        }

        @Override
        public void saveHistory(String content) {
            // Closes the keyboard before the history row is rebuilt.
            InputMethodUtil.hide(getActivity());
            notifyFlowLayout(content);
        }
    };

    /**
     * true shows the results and hides the grid, false does the reverse, so exactly one of the two
     * is visible.
     */
    public void changeContentState(boolean state) {
        mFragmentSearchGv.setVisibility(state ? View.GONE : View.VISIBLE);
        mFragmentSearchResult.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard so it does not stay open once the screen is left.
        InputMethodUtil.hide(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodUtil.hide(getActivity());
    }

    private class HotWordListCallBack extends Callback<HotSearchWordModule> {

        @Override
        public HotSearchWordModule parseNetworkResponse(Response response, int id) throws Exception {
            // The whole body is read once; if checkResponse rejects it, null is returned and
            // onResponse takes its error branch.
            String resultString = response.body().string();
            if (checkResponse(resultString))
                return JSON.parseObject(resultString, HotSearchWordModule.class);
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(HotSearchWordModule response, int id) {
            // A null or unsuccessful result goes to onError(); a missing data object is ignored
            // quietly.
            if (response != null && response.isSuccess()) {
                HotSearchWordModule.DataBean dataBean = response.getData();
                if (dataBean != null) {
                    List<HotSearchWordModule.DataBean.PageInfoBean> bean = dataBean.getPageInfo();
                    // A missing or empty word list leaves the existing chips untouched.
                    if (!StringUtils.isListEmpty(bean)) {
                        mList.clear();
                        for (HotSearchWordModule.DataBean.PageInfoBean pageInfoBean : bean) {
                            mList.add(pageInfoBean.getWord());
                        }
                        // Chips are appended to mFragmentSearchHot without clearing it, since
                        // initData makes this request once.
                        initSearchHot(mList, mFragmentSearchHot);
                    }
                }
            } else {
                onError();
            }
        }
    }

    private class RecomBookCallBack extends Callback<HomeBookLoveModule> {

        @Override
        public HomeBookLoveModule parseNetworkResponse(Response response, int id) throws Exception {
            // Same rule as the hot-word parser: a rejected body becomes null and leads to
            // onError().
            String resultString = response.body().string();
            if (checkResponse(resultString))
                return JSON.parseObject(resultString, HomeBookLoveModule.class);
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(HomeBookLoveModule response, int id) {
            if (response != null && response.isSuccess()) {
                // Stored in mPageInfo as well as passed to the adapter, so grid clicks can look up
                // book ids.
                mPageInfo = response.getData().getPageInfo();
                mSearchGvAdapter.setDatas(mPageInfo);
            } else {
                onError();
            }
        }
    }

    /**
     * Records a submitted query. Empty text is ignored. Otherwise the query is saved, any earlier
     * copy is removed and it is put first: history [a, b, c] with query b gives [b, a, c].
     * mHistoryList must already be loaded by initData.
     */
    public void notifyFlowLayout(String item) {
        if (!TextUtils.isEmpty(item)) {
            mSearchDH.saveDataToDB(item);
            // Shows the block again in case it was hidden for empty history or after clearing.
            mFragmentSearchLLHistory.setVisibility(View.VISIBLE);
            mHistoryList.remove(item);
            mHistoryList.add(0, item);
            // Old chips are removed before rebuilding, or every entry would appear twice; only the
            // first ten of the new order are shown.
            mFragmentSearchHistory.removeAllViews();
            initSearchHot(mHistoryList, mFragmentSearchHistory);
        }
    }
}
