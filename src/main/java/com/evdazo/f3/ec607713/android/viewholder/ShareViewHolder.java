/*
 * Shows a pageable list of circles, fetched by CircleHM.postCircleRecom at position 0 or by
 * UserHm.getUserCollectCircles at position 1. Row taps are passed to an ItemOnClickListener when
 * one is set. setData and pull-down both call postDatas, which requests the next page with the
 * shared AllCirclesCB as its callback. That callback toggles the list's loading and no-more-data
 * states and writes the page into the adapter, sharing mPageNum, mHasMore and its pull-down flag
 * with the requests.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.ShareLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.UserHm;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 分享的ViewHolder
 */

public class ShareViewHolder extends BaseViewHolder {

    pulldownFreshenListView mItemShareLv;
    private ShareLvAdapter mShareLvAdapter;
    private AllCirclesCB mAllCirclesCB;
    ItemOnClickListener mItemOnClickListener;
    public interface ItemOnClickListener{
        void onItemonClick(CircleRecomModule.DataBean.PageInfoBean dataBean);
    }
    public boolean mHasMore;
    /**
     * Raised before each request and lowered again when a request fails, so the first request asks
     * for page 1.
     */
    public int mPageNum = 0;
    public ShareViewHolder(Context context,ItemOnClickListener listener) {
        super(context);
        mItemOnClickListener = listener;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_vp_share, null);
        ButterKnife.bind(this, view);
        mAllCirclesCB = new AllCirclesCB();
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mItemShareLv.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                mAllCirclesCB.setPullDown(true);
                postDatas();
            }
        });
        mItemShareLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the last row of the list are ignored and never reach the listener.
                int count = parent.getCount() - 1;
                if (count == position) {
                  return;
                }
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemonClick(mShareLvAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mShareLvAdapter = new ShareLvAdapter(mContext);
        mItemShareLv.setAdapter(mShareLvAdapter);
    }

    @Override
    public void setData(Object data, int position) {
        super.setData(data, position);
        // false makes the response replace the adapter's rows through setDatas; pull-down sets
        // true, so its rows go to addDatas instead.
        mAllCirclesCB.setPullDown(false);
        postDatas();
    }

    public void postDatas() {
        // Example: from mPageNum 0, setData asks for page 1 with 15 items at position 0. A
        // pull-down then asks for page 2, and if that fails mPageNum drops back to 1, so the next
        // try asks for page 2 again. Other positions send nothing.
        if (mPosition == 0) {
            //请求推荐
            CircleHM.postCircleRecom(mAllCirclesCB, ++mPageNum, 15);
        } else if (mPosition == 1) {
            //请求关注
            UserHm.getUserCollectCircles(mAllCirclesCB, ++mPageNum);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    public class AllCirclesCB extends Callback<CircleRecomModule> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mItemShareLv.setDataIsLoading(true);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            mItemShareLv.setDataIsLoading(false);
            // Clears the loading state set in onBefore and marks the list as exhausted when the
            // last successful page reported no more data.
            mItemShareLv.setHasNomoreData(!mHasMore);
        }

        @Override
        public CircleRecomModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            // A body that fails checkResponse yields null, which onResponse treats as an error.
            boolean checkResponse = checkResponse(string);
            if (checkResponse) {
                return JSON.parseObject(string, CircleRecomModule.class);
            }
            return null;
        }

        @Override
        public void onResponse(CircleRecomModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    mHasMore = response.getData().isHasMore();
                    List<CircleRecomModule.DataBean.PageInfoBean> datas = response.getData().getPageInfo();
                    if (this.isPullDown()) {
                        mShareLvAdapter.addDatas(datas);
                    } else {
                        mShareLvAdapter.setDatas(datas);
                    }
                } else {
                    // Undoes the increment made in postDatas so the same page is asked for next
                    // time.
                    mPageNum--;
                    EasyToast.showShort(response.getMessage());
                }
            } else {
                onError();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Same page rollback as an unsuccessful response.
            mPageNum--;
        }
    }
}
