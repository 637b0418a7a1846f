/*
 * Shows a money screen with three parts: a money figure read from local preferences, a consumed
 * total fetched from the server, and a paged record list grouped under month headers. initData
 * needs initUI to have run first, since it writes to the two total labels that initUI looks up. It
 * requests the total and page 1, and the list's pull listener requests later pages while mHasMore
 * is true. The list callback marks the list as loading around each request and advances
 * mCurrentPage on a code-1 response. It then flags month headers against mTempMonth and appends
 * the rows to mDatas, which backs the adapter.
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
import com.evdazo.f3.ec607713.android.adapter.vpadapter.MyMoneyListAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.personal.MyMoneyModule;
import com.evdazo.f3.ec607713.android.module.personal.MyMoneyTotalModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.my_money_listview)
    pulldownFreshenListView mMyMoneyListview;
    @BindView(R.id.my_money_refresh_layout)
    AutoSwipeRefreshLayout mMyMoneyRefreshLayout;
    @BindView(R.id.empty_page)
    EmptyView mEmptyPage;

    int PAGE_SIZE = 10; // 分页条数
    int mCurrentPage = 1; // 当前第几页
    /**
     * Starts false, so the pull listener sends nothing until a response reports more rows.
     */
    boolean mHasMore; // 标识是否还有更多

    TextView mMyMoneyConsumeTotal; // 累计消费
    TextView mMyMoneyTotal; // 余额

    MyMoneyListAdapter mAdapter;
    List<MyMoneyModule.DataBean.PageInfoBean> mDatas;

    /**
     * Last month that got a header; it persists across pages, so header marking continues from
     * where the previous page ended.
     */
    String mTempMonth = ""; // 临时月份

    @Override
    public void initUI() {
        setContentView(R.layout.activity_my_money);
        ButterKnife.bind(this);

        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.my_money_title));

        mMyMoneyListview.setEmptyView(mEmptyPage);

        // These two labels are not @BindView fields and are looked up here, after binding.
        mMyMoneyConsumeTotal = (TextView) findViewById(R.id.tv_my_money_consume);
        mMyMoneyTotal = (TextView) findViewById(R.id.tv_my_money_sy);
    }

    @Override
    public void initData() {
        // TOTAL
        String snailShellMoney = PreferencesManager.getSnailShellMoney();
        // The total shown is the locally stored value; the server is asked only for the consumed
        // total.
        mMyMoneyTotal.setText(StringUtils.isStrEmptyInitZero(snailShellMoney));

        // LIST
        mDatas = new ArrayList<>();
        // The adapter is built on mDatas, the same list the list callback appends to.
        mAdapter = new MyMoneyListAdapter(this, mDatas);
        mMyMoneyListview.setAdapter(mAdapter);

        getMyMoneyTotal();

        mCurrentPage = 1;
        // Example: the first request sends pageNumber=1 and pageSize=10.
        getMyMoneyList(mCurrentPage);

        mMyMoneyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture only stops the spinner; no request is made from it.
                mMyMoneyRefreshLayout.setRefreshing(false);
            }
        });
        mMyMoneyRefreshLayout.autoRefresh();
        mMyMoneyRefreshLayout.setRefreshing(false);
        mMyMoneyListview.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // mCurrentPage already holds the next page number, advanced by the previous code-1
                // response.
                if (mHasMore) {
                    // Auto Load
                    mMyMoneyListview.changeFootState(true);
                    getMyMoneyList(mCurrentPage);
                }
            }
        });
    }

    /**
     * POST with no parameters; the result goes into mMyMoneyConsumeTotal.
     */
    private void getMyMoneyTotal() {
        String url = "https://api.audiobook.example/userSnailShellMoneyClient/getUserSnailShellMoneyConsumeTotal";
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new GetMyMoneyTotalCallBack());
    }

    private class GetMyMoneyTotalCallBack extends Callback<MyMoneyTotalModule> {
        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public MyMoneyTotalModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            MyMoneyTotalModule entity = null;
            if (!StringUtils.isStringEmpty(string)) {
                // An empty body gives a null entity, which onResponse ignores.
                entity = JSON.parseObject(string, MyMoneyTotalModule.class);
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
        public void onResponse(MyMoneyTotalModule response, int id) {
            if (response != null) {
                String message = "" + response.getMessage();
                if (response.isSuccess()) {
                    int code = response.getCode();
                    if (code == 1) {
                        // A missing data object throws inside this block and is caught, leaving
                        // the label unchanged.
                        try {
                            mMyMoneyConsumeTotal.setText(StringUtils.isStrEmptyInitZero(response.getData().getSnailShellMoneyConsumeTotal()));
                        } catch (Exception e) {
                        }
                    }
                } else EasyToast.showShort(message);
            }
        }
    }

    private void getMyMoneyList(int page) {
        String url = "https://api.audiobook.example/userSnailShellMoneyClient/findUserSnailShellMoneyMapPage";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("pageNumber", page)
                .addParams("pageSize", PAGE_SIZE)
                .build()
                .execute(new GetMyMoneyListCallBack());
    }

    private class GetMyMoneyListCallBack extends Callback<MyMoneyModule> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Marks the list as loading for the length of the request; onAfter clears the flag.
            mMyMoneyListview.setDataIsLoading(true);
        }

        @Override
        public void onAfter(int id) {
            // The footer is shown when no pages remain and hidden otherwise; mHasMore is also
            // false before any response has set it.
            if (!mHasMore) {
                // 全部加载完毕
                mMyMoneyListview.setFootVisibility(View.VISIBLE);
            } else {
                // 没有加载完，继续加载
                mMyMoneyListview.setFootVisibility(View.INVISIBLE);
            }
            // Reset after the footer is updated, pairing with the true set in onBefore.
            mMyMoneyListview.setDataIsLoading(false);
        }

        @Override
        public MyMoneyModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body gives a null entity, which onResponse ignores.
            String string = response.body().string();
            MyMoneyModule entity = null;
            if (!StringUtils.isStringEmpty(string)) {
                entity = JSON.parseObject(string, MyMoneyModule.class);
            }

            return entity;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The page counter and mHasMore stay as they were, so the next pull repeats the same
            // page.
            mMyMoneyListview.setFootVisibility(View.INVISIBLE);
        }

        @Override
        public void onResponse(MyMoneyModule response, int id) {
            if (response != null) {
                String message = "" + response.getMessage();
                if (response.isSuccess()) {
                    int code = response.getCode();
                    if (code == 1) {
                        try {
                            // Example: after the response for page 1 the counter is 2, which is
                            // what the next pull sends.
                            mCurrentPage++;
                            mHasMore = response.getData().isHasMore();
                            List<MyMoneyModule.DataBean.PageInfoBean> list = response.getData().getPageInfo();
                            if (!StringUtils.isListEmpty(list)) {
                                // !!!!!改变数据源
                                // 设置日期显示
                                for (int i = 0; i < list.size(); i++) {
                                    MyMoneyModule.DataBean.PageInfoBean bean = list.get(i);
                                    String month = bean.getMonth();
                                    // The comparison starts from the carried-over mTempMonth, so
                                    // if the previous page ended in month A and this page starts
                                    // with A, its first row gets no header.
                                    if (!TextUtils.equals(mTempMonth, month)) {
                                        bean.setShowMonth(true);
                                        mTempMonth = month;
                                    } else {
                                        bean.setShowMonth(false);
                                    }
                                }

                                // Rows are appended only after all their header flags are set.
                                mDatas.addAll(list);

                                // ~~~~~Data changed
                                mAdapter.setDatas(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }

                            // Pairs with the changeFootState(true) in the pull listener once the
                            // last page has arrived.
                            if (!mHasMore) {
                                // 没有更多
                                mMyMoneyListview.changeFootState(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else EasyToast.showShort(message);
            }
        }
    }

    /**
     * Closes the activity when the back button is clicked; any other ID is ignored.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
