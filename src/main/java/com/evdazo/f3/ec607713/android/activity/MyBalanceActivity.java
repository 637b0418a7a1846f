/*
 * Shows a balance screen with three parts: a balance figure read from local preferences, a
 * consumed total fetched from the server, and a paged list of balance records grouped under month
 * headers. initData relies on initUI having run first, because it writes to the two total labels
 * that initUI looks up. initData requests the total and page 1, and the list's pull listener
 * requests each later page while mHasMore is true. Each code-1 list response advances mCurrentPage
 * and updates mHasMore. It also flags month headers against mTempMonth, which carries across
 * pages, and appends the rows to mDatas, which the adapter displays.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.MyBalanceListAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.personal.MyBalanceModule;
import com.evdazo.f3.ec607713.android.module.personal.MyBalanceTotalModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyBalanceActivity extends BaseActivity {

    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.my_balance_listview)
    pulldownFreshenListView mMyBalanceListview;
    @BindView(R.id.my_balance_refresh_layout)
    AutoSwipeRefreshLayout mMyBalanceRefreshLayout;
    @BindView(R.id.empty_page)
    EmptyView mEmptyPage;

    int PAGE_SIZE = 10; // 分页条数
    int mCurrentPage = 1; // 当前第几页
    /**
     * Starts false, so the pull listener sends no request until a response reports that more rows
     * exist.
     */
    boolean mHasMore; // 标识是否还有更多

    TextView mMyBalanceConsumeTotal; // 累计消费
    TextView mMyBalanceTotal; // 余额

    MyBalanceListAdapter mAdapter;
    /**
     * Accumulates every page in arrival order and is the list handed to the adapter.
     */
    List<MyBalanceModule.DataBean.PageInfoBean> mDatas;

    /**
     * Month of the last row that got a header; it is kept across pages, so a page that starts in
     * the previous page's last month adds no new header there.
     */
    String mTempMonth = ""; // 临时月份

    @Override
    public void initUI() {
        setContentView(R.layout.activity_my_balance);
        // Fills the @BindView fields; the two total labels are not annotated and are looked up by
        // hand below.
        ButterKnife.bind(this);

        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.my_balance_title));

        // The list shows mEmptyPage in its place while the adapter has no rows.
        mMyBalanceListview.setEmptyView(mEmptyPage);

        mMyBalanceConsumeTotal = (TextView) findViewById(R.id.tv_my_balance_consume);
        mMyBalanceTotal = (TextView) findViewById(R.id.tv_my_balance_sy);
    }

    @Override
    public void initData() {
        // TOTAL
        String mUserBalance = PreferencesManager.getBalance();
        // This figure comes from local preferences, not from a request; only the consumed total is
        // fetched.
        mMyBalanceTotal.setText(StringUtils.isStrEmptyInitZero(mUserBalance));

        getMyBalanceTotal();

        // LIST
        mDatas = new ArrayList<>();
        // The adapter is built on mDatas, the same list the list callback appends to.
        mAdapter = new MyBalanceListAdapter(this, mDatas);
        mMyBalanceListview.setAdapter(mAdapter);

        mCurrentPage = 1;
        // Page numbers start at 1.
        getMyBalanceList(mCurrentPage);

        // The refresh gesture only stops the spinner; no request is sent from it.
        mMyBalanceRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mMyBalanceRefreshLayout.setRefreshing(false);
            }
        });
        mMyBalanceRefreshLayout.autoRefresh();
        mMyBalanceRefreshLayout.setRefreshing(false);
        mMyBalanceListview.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // Only while the last response reported more rows; mCurrentPage already holds the
                // next page number, because onResponse advanced it.
                if (mHasMore) {
                    // Auto Load
                    mMyBalanceListview.changeFootState(true);
                    getMyBalanceList(mCurrentPage);
                }
            }
        });
    }

    /**
     * POST with no parameters; the callback writes the result into the consumed-total label.
     */
    private void getMyBalanceTotal() {
        String url = "https://api.audiobook.example/userBalanceClient/getUserBalanceConsumeTotal";
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new GetMyBalanceTotalCallBack());
    }

    private class GetMyBalanceTotalCallBack extends Callback<MyBalanceTotalModule> {
        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public MyBalanceTotalModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body gives a null entity, and onResponse does nothing with null.
            String string = response.body().string();
            MyBalanceTotalModule entity = null;
            if (!StringUtils.isStringEmpty(string)) {
                entity = JSON.parseObject(string, MyBalanceTotalModule.class);
            }

            return entity;
        }

        /**
         * A failed request leaves the consumed-total label as it was.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(MyBalanceTotalModule response, int id) {
            if (response != null) {
                String message = "" + response.getMessage();
                // A failed response shows the server message as a toast; a successful one updates
                // the label only when code is 1.
                if (response.isSuccess()) {
                    int code = response.getCode();
                    if (code == 1) {
                        // A missing data object throws here and is caught, which leaves the label
                        // unchanged.
                        try {
                            mMyBalanceConsumeTotal.setText(StringUtils.isStrEmptyInitZero(response.getData().getBalanceConsumeTotal()));
                        } catch (Exception e) {
                        }
                    }
                } else EasyToast.showShort(message);
            }
        }
    }

    /**
     * Example: requesting page 2 sends pageNumber=2 and pageSize=10.
     */
    private void getMyBalanceList(int page) {
        String url = "https://api.audiobook.example/userBalanceClient/findUserBalanceMapPage";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("pageNumber", page)
                .addParams("pageSize", PAGE_SIZE)
                .build()
                .execute(new GetMyBalanceListCallBack());
    }

    private class GetMyBalanceListCallBack extends Callback<MyBalanceModule> {
        @Override
        public void onAfter(int id) {
            // Hides the footer whenever mHasMore is false at this point, which is also the case
            // before any response has set it.
            if (!mHasMore) {
                // 全部加载完毕
                mMyBalanceListview.cancleFootView();
            }
        }

        @Override
        public MyBalanceModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            MyBalanceModule entity = null;
            if (!StringUtils.isStringEmpty(string)) {
                entity = JSON.parseObject(string, MyBalanceModule.class);
            }

            return entity;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request hides the footer but leaves mCurrentPage and mHasMore unchanged, so
            // the next pull asks for the same page again.
            mMyBalanceListview.setFootVisibility(View.INVISIBLE);
        }

        @Override
        public void onResponse(MyBalanceModule response, int id) {
            if (response != null) {
                String message = "" + response.getMessage();
                if (response.isSuccess()) {
                    int code = response.getCode();
                    if (code == 1) {
                        try {
                            // Advanced as soon as a code-1 response arrives, before the page is
                            // read, so the next pull requests the following page; example: after
                            // page 1 the counter is 2.
                            mCurrentPage++;
                            mHasMore = response.getData().isHasMore();
                            List<MyBalanceModule.DataBean.PageInfoBean> list = response.getData().getPageInfo();
                            if (!StringUtils.isListEmpty(list)) {
                                // !!!!!改变数据源
                                // 设置日期显示
                                for (int i = 0; i < list.size(); i++) {
                                    MyBalanceModule.DataBean.PageInfoBean bean = list.get(i);
                                    String month = bean.getMonth();
                                    // Example: months A, A, B give headers true, false, true; a
                                    // null month is compared like any other value.
                                    if (!TextUtils.equals(mTempMonth, month)) {
                                        bean.setShowMonth(true);
                                        mTempMonth = month;
                                    } else {
                                        bean.setShowMonth(false);
                                    }
                                }

                                // Appended only after every row's header flag is set, so the
                                // adapter never sees an unmarked row.
                                mDatas.addAll(list);

                                // ~~~~~Data changed
                                mAdapter.setDatas(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }

                            // Reverses the changeFootState(true) set by the pull listener once the
                            // last page has arrived.
                            if (!mHasMore) {
                                // 没有更多
                                mMyBalanceListview.changeFootState(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else EasyToast.showShort(message);
            }
        }
    }

    /**
     * The binding class routes only the back button here, and that click closes the screen.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
