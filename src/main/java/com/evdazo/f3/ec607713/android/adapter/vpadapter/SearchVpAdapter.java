/*
 * Drives a two-tab search pager whose 童书 and 圈子 tabs are SearchViewHolder instances created once
 * in the constructor. search sends a book query and a circle query through SearchHM, each with its
 * own callback. The callbacks parse the JSON body with fastjson once checkResponse approves it,
 * then hand the page list and the callback's content to a holder: book results go only to index 0
 * and circle results only to index 1.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.base.BaseVpAdapter;
import com.evdazo.f3.ec607713.android.fragment.SearcFragment;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.book.SearchListModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.SearchHM;
import com.evdazo.f3.ec607713.android.viewholder.SearchViewHolder;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchVpAdapter extends BaseVpAdapter {

    SearchViewHolder[] mViewHolders;
    private final AppFragmentManager mAppFragmentManager;

    public SearchVpAdapter(Context context, AppFragmentManager appFragmentManager, SearcFragment searcFragment) {
        super(context);
        mAppFragmentManager = appFragmentManager;
        mViewHolders = new SearchViewHolder[]{
                new SearchViewHolder(context, mAppFragmentManager, searcFragment),
                new SearchViewHolder(context, mAppFragmentManager, searcFragment)
        };
    }

    String[] title = {"童书", "圈子"};

    @Override
    public BaseViewHolder getViewHolder(int position) {
        return mViewHolders[position];
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    /**
     * Starts both queries for page 1 with the same text; nothing here waits for either reply.
     */
    public void search(String content) {
        // SearchHM sets each callback's content before sending, so setSearchResult receives the
        // search term with the results.
        SearchHM.searchBook(new SearchListCallBack(), content, 1, false);
        SearchHM.searchCircle(new SearchCircleCB(), 1, content);
    }

    /**
     * Turns the book-search response into a SearchListModule and fills tab 0.
     */
    public class SearchListCallBack extends Callback<SearchListModule> {

        public String content;

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public SearchListModule parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the body as one string; checkResponse decides whether it is parsed, and a
            // rejected body yields null, which onResponse treats as an error.
            String string = response.body().string();
            if (checkResponse(string)) {
                return JSON.parseObject(string, SearchListModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures reported to this callback show the shared network-error notice and leave
            // the tab as it was.
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(SearchListModule response, int id) {
            // Needs both a non-null result and isSuccess before the page list is shown.
            if (response != null && response.isSuccess()) {
                List<SearchListModule.DataBean.PageInfoBean> pageInfo = response.getData().getPageInfo();
                mViewHolders[0].setSearchResult(pageInfo, content);
            } else {
                // Falls back to the no-argument onError inherited from Callback.
                onError();
            }
        }
    }

    /**
     * Turns the circle-search response into a CircleRecomModule and fills tab 1.
     */
    public class SearchCircleCB extends Callback<CircleRecomModule> {

        public String content;

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public CircleRecomModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (checkResponse(string)) {
                return JSON.parseObject(string, CircleRecomModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CircleRecomModule response, int id) {
            // Any exception thrown while reading the result or updating tab 1, for example from a
            // null data object, is caught and dropped.
            try {
                if (response != null) {
                    List<CircleRecomModule.DataBean.PageInfoBean> pageInfo = response.getData().getPageInfo();
                    // Any non-null result is shown in tab 1 together with the stored content.
                    mViewHolders[1].setSearchResult(pageInfo, content);
                } else {
                    onError();
                }
            } catch (Exception e) {
            }
        }
    }
}
