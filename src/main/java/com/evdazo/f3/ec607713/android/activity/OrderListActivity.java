/*
 * Shows the user's orders page by page. initData builds the adapter over the single list mDatas,
 * wires swipe-refresh to always request page 1 and the bottom pull to request mCurrentPage, and
 * then starts loading through autoRefresh. Each request carries its page number into a
 * GetOrderListCallBack. That callback changes mHasMore, mCurrentPage and mDatas only when the
 * response succeeds with code 1. Tapping an order opens OrderListDetailActivity for a result, and
 * a RESULT_OK return triggers a full refresh.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.OrderListAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.constants.URLConstants;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.order.OrderListModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;
import com.evdazo.f3.ec607713.android.viewholder.OrderListViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的订单：下拉刷新回到第一页，滑到底部加载下一页；点击订单打开订单详情，
 * 详情页有改动（付款、取消、收货）返回后重新加载。
 */
public class OrderListActivity extends BaseActivity implements OrderListViewHolder.OnItemClickListener {

    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    final int ORDER_DETAIL_REQUEST = 1;

    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    pulldownFreshenListView mOrderListview;
    AutoSwipeRefreshLayout mOrderRefreshLayout;
    EmptyView mEmptyPage;

    int PAGE_SIZE = 10; // 分页条数
    int mCurrentPage = 1; // 下一次请求的页
    boolean mHasMore; // 标识是否还有更多

    OrderListAdapter mAdapter;
    /**
     * The one list shared with the adapter; the callback clears it for page 1 and appends to it
     * for later pages, then hands it to the adapter again.
     */
    List<OrderListModule.DataBean.PageInfoBean> mDatas;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_order_list);
        mTitleLeftBack = (LinearLayout) findViewById(R.id.title_left_back);
        mTitleTvName = (TextView) findViewById(R.id.title_tv_name);
        mOrderListview = (pulldownFreshenListView) findViewById(R.id.order_listview);
        mOrderRefreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.order_refresh_layout);
        mEmptyPage = (EmptyView) findViewById(R.id.empty_page);

        titleExitOnclick(mTitleLeftBack);
        mTitleTvName.setText(getString(R.string.order_list_title));
        mOrderListview.setEmptyView(mEmptyPage);
    }

    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        mAdapter = new OrderListAdapter(this, mDatas, this);
        mOrderListview.setAdapter(mAdapter);

        // A manual refresh always asks for page 1, whatever mCurrentPage is, so it resets paging
        // once it succeeds.
        mOrderRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(1);
            }
        });
        mOrderListview.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // mHasMore starts false and is set only by a successful response, so pulling at
                // the bottom does nothing before the first page arrives or after the last one.
                if (mHasMore) {
                    mOrderListview.changeFootState(true);
                    getOrderList(mCurrentPage);
                }
            }
        });
        // initData starts loading only here; nothing calls getOrderList directly.
        mOrderRefreshLayout.autoRefresh();
    }

    /**
     * The page is handed to the callback, not read back from mCurrentPage, so the response knows
     * which page it answers; for example, after page 2 succeeds mCurrentPage becomes 3.
     */
    private void getOrderList(int page) {
        OkHttpUtils
                .post()
                .url(URLConstants.ORDER_LIST)
                .addParams("pageNumber", page)
                .addParams("pageSize", PAGE_SIZE)
                .build()
                .execute(new GetOrderListCallBack(page));
    }

    @Override
    public void onItemCheck(OrderListModule.DataBean.PageInfoBean data, int position) {
        Intent intent = new Intent(this, OrderListDetailActivity.class);
        // The position is sent along, but onActivityResult ignores the returned data and reloads
        // the whole list instead of updating one row.
        intent.putExtra("orderId", data.getId());
        intent.putExtra("position", position);
        startActivityForResult(intent, ORDER_DETAIL_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as RESULT_CANCELED after pressing back, leaves the list as it is.
        if (requestCode == ORDER_DETAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            mOrderRefreshLayout.autoRefresh();
        }
    }

    /**
     * 第一页替换列表，其余页追加；只有成功后才前进页码。
     */
    private class GetOrderListCallBack extends Callback<OrderListModule> {
        /**
         * The page this request asked for. It decides whether the list is replaced or appended to,
         * and which page comes next.
         */
        private final int mPage;

        GetOrderListCallBack(int page) {
            mPage = page;
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Marked as loading here and cleared in onAfter, so the list view knows a request is
            // in flight for its whole duration.
            mOrderListview.setDataIsLoading(true);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            mOrderRefreshLayout.setRefreshing(false);
            // 没有更多时显示“没有更多了”，否则隐藏
            mOrderListview.setFootVisibility(mHasMore ? View.INVISIBLE : View.VISIBLE);
            mOrderListview.setDataIsLoading(false);
        }

        @Override
        public OrderListModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body gives a null entity, and onResponse then returns without touching the
            // list or the paging.
            String string = response.body().string();
            OrderListModule entity = null;
            if (!StringUtils.isStringEmpty(string)) {
                entity = JSON.parseObject(string, OrderListModule.class);
            }
            return entity;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On a network failure the page number is not advanced and the data is kept, so the
            // next bottom pull retries the same mCurrentPage.
            mOrderListview.setFootVisibility(View.INVISIBLE);
        }

        @Override
        public void onResponse(OrderListModule response, int id) {
            if (response == null) {
                return;
            }
            // A failed response shows the server message and leaves the paging unchanged.
            if (!response.isSuccess()) {
                EasyToast.showShort("" + response.getMessage());
                return;
            }
            // Even a successful response is ignored unless the code is 1 and data is present.
            if (response.getCode() != 1 || response.getData() == null) {
                return;
            }
            mHasMore = response.getData().isHasMore();
            // For example, a request for page 3 that succeeds sets the next page to 4, and a
            // refresh of page 1 sets it to 2.
            mCurrentPage = mPage + 1;
            // Only page 1 clears the list, so a refresh replaces the rows and every later page is
            // appended.
            if (mPage == 1) {
                mDatas.clear();
            }
            List<OrderListModule.DataBean.PageInfoBean> list = response.getData().getPageInfo();
            // An empty page still updates mHasMore and advances the page number; only the append
            // is skipped.
            if (!StringUtils.isListEmpty(list)) {
                mDatas.addAll(list);
            }
            mAdapter.setDatas(mDatas);
            // Once the server reports no more data, the footer is switched out of its loading
            // state.
            if (!mHasMore) {
                mOrderListview.changeFootState(false);
            }
        }
    }
}
