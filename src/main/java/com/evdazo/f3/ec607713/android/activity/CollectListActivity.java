/*
 * Shows the collected books of the user whose id PreferencesManager holds, in a pull-to-load list.
 * The adapter starts with rows cached in UserCollectDB. A request for page 1 then replaces those
 * rows, and each later pull asks for the next page while the server reports more, appending its
 * rows. Every page received is written back to UserCollectDB. Tapping a row opens
 * BookDetailFragment inside this activity, and long-pressing opens a dialog whose confirmation
 * posts a cancel request; the book leaves the adapter and the database only once that request gets
 * a response. mHasMore and mPage are shared between the list listeners and CollectBooksCB.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CollectLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.dialog.CancleCollectDialog;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.fragment.BookDetailFragment;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.common.CollectBookDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.user.UserCollectDB;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectBookBean;
import com.evdazo.f3.ec607713.android.viewholder.UserCollectBookModule;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:收藏列表页面
 */

public class CollectListActivity extends BaseActivity {
    TextView mTitleTvName;
    TextView mTitleRightTv;
    LinearLayout mTitleLeftBack;
    pulldownFreshenListView mCollectBookList;
    EmptyView mEmptyPage;
    /**
     * Last page number loaded; only a successful pull-down response advances it, so the initial
     * load always asks for page 1 without touching it.
     */
    public int mPage = 1;
    /**
     * Set from each successful page response and false until the first one arrives, so a pull-down
     * before then sends no request.
     */
    public boolean mHasMore;
    private CollectLvAdapter mCollectLvAdapter;
    /**
     * One callback instance serves both the first load and pull-downs; its pull-down flag, set
     * just before each request, decides whether a response replaces or appends rows.
     */
    private CollectBooksCB mCollectBooksCB;
    private CollectBookDM mCollectBookDM;
    private List<CollectBookBean> mDatasFromDB;
    /**
     * Shared cancel callback that removes whichever book setBook stored before the request was
     * sent.
     */
    public CancleCollectCb mCb;
    private CancleCollectDialog mCancleCollectDialog;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        mCollectBookDM = new CollectBookDM(this);
        mTitleTvName.setText(getString(R.string.personal_my_collect));
        mCollectBooksCB = new CollectBooksCB();
        mCancleCollectDialog = new CancleCollectDialog(this);
        mCb = new CancleCollectCb();
    }

    @Override
    public void initAdapter() {

        // Cached rows are shown at once; the page-1 response later replaces them through setDatas.
        mDatasFromDB = UserCollectDB.getCollectBooks();
        mCollectLvAdapter = new CollectLvAdapter(this, mDatasFromDB);
        mCollectBookList.setAdapter(mCollectLvAdapter);
        mCollectBookList.setEmptyView(mEmptyPage);
    }

    @Override
    public void initData() {
        // Marks this as a first load, so onResponse replaces the adapter's rows instead of
        // appending them and leaves mPage unchanged.
        mCollectBooksCB.setPullDown(false);

        OkHttpUtils.post().
                url("https://books.example/userCollectionClient/findUserCollectionMapPage")
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("pageNumber", 1)
                .build().execute(mCollectBooksCB);
    }

    @Override
    protected void initListener() {

        titleExitOnclick(mTitleLeftBack);

        mCollectBookList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last row the list reports is skipped; for example, with a count of 6, a tap
                // at position 5 returns here, so only positions 0 to 4 index the adapter's data.
                if (parent.getCount() == position + 1) {
                    return;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                BookDetailFragment bookDetailFragment = new BookDetailFragment();
                Bundle bundle = new Bundle();
                // The detail fragment receives the book's business id, not the collection record
                // id.
                bundle.putInt("id", mCollectLvAdapter.getDatas().get(position).getBusinessId());
                bookDetailFragment.setArguments(bundle);
                transaction.replace(R.id.activity_collect_content, bookDetailFragment);
                // The back stack entry lets Back pop the detail fragment and return to this list.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        mCollectBookList.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {

            @Override
            public void pullDowmFreshen() {
                if (mHasMore) {
                    mCollectBooksCB.setPullDown(true);
                    // mPage advances only once the page arrives, so a failed request is asked
                    // for again on the next pull.
                    OkHttpUtils.post().
                            url("https://books.example/userCollectionClient/findUserCollectionMapPage")
                            .addParams("userId", PreferencesManager.getUserId())
                            .addParams("pageNumber", mPage + 1)
                            .build().execute(mCollectBooksCB);
                }
            }

        });

        mCollectBookList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (adapterView.getCount() == position + 1) {
                    // For the last row, returning false leaves the long press unconsumed; for
                    // other rows, returning true marks it handled.
                    return false;
                }
                // The dialog keeps the position and hands it back to cancleCollect on
                // confirmation.
                mCancleCollectDialog.setPosition(position);
                mCancleCollectDialog.show();
                return true;
            }
        });
        mCancleCollectDialog.setCallBack(new CancleCollectDialog.CancleCollectCB() {
            @Override
            public void cancleCollect(int position) {
                CollectBookBean collectBookBean = mCollectLvAdapter.getItem(position);
                // The book is stored before the request runs because CancleCollectCb.onResponse
                // reads it to know which row and record to remove.
                mCb.setBook(collectBookBean);
                OkHttpUtils.post()
                        .url("https://books.example/userCollectionClient/doCancelUserCollection")
                        .addParams("id", collectBookBean.getId())
                        .build().execute(mCb);
            }
        });
    }

    /**
     * Handles collection page responses for both the first load and pull-downs, using the
     * inherited pull-down flag to choose between replacing and appending.
     */
    public class CollectBooksCB extends Callback<UserCollectBookModule> {

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Clears the loading state that onBefore put the list in.
            mCollectBookList.setDataIsLoading(false);

        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mCollectBookList.setDataIsLoading(true);
            // Before the first response mHasMore is still false, so the list is told that no more
            // data is available.
            mCollectBookList.setHasNomoreData(App.CONTEXT, !mHasMore);
        }

        @Override
        public UserCollectBookModule parseNetworkResponse(Response response, int id) throws Exception {
            UserCollectBookModule userCollectBookModule = null;
            String json = response.body().string();
            // A body that fails checkResponse yields null, which onResponse handles as a failure.
            if (checkResponse(json)) {
                userCollectBookModule = JSON.parseObject(json, UserCollectBookModule.class);
            }
            return userCollectBookModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Only the no-more-data marker is refreshed; mPage and the rows stay as they were.
            mCollectBookList.setHasNomoreData(App.CONTEXT, !mHasMore);
        }

        @Override
        public void onResponse(UserCollectBookModule response, int id) {
            if (response == null || !response.isSuccess()) {
                // Failure goes to the inherited no-argument onError, leaving the rows, mHasMore
                // and mPage unchanged.
                onError();
                return;
            }
            mHasMore = response.getData().isHasMore();
            List<CollectBookBean> pageInfo = response.getData().getPageInfo();
            // Every page received, whether first or later, is cached.
            UserCollectDB.saveCollectBook(pageInfo);
            // On a pull-down after page 1, mPage goes from 1 to 2 and the rows are appended; a
            // first load instead replaces all rows, dropping the cached ones shown by initAdapter.
            if (isPullDown()) {
                mPage++;
                mCollectLvAdapter.addDatas(pageInfo);
            } else {
                mCollectLvAdapter.setDatas(pageInfo);
            }

        }
    }

    /**
     * Cancel callback that ignores the body; reaching onResponse is the only signal it acts on.
     */
    public class CancleCollectCb extends Callback {
        CollectBookBean mBook;

        public void setBook(CollectBookBean book) {
            mBook = book;
        }

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            return null;
        }

        /**
         * When the request fails, the row and the cached record both stay in place.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(Object response, int id) {
            int collectId = mBook.getId();
            int businessId = mBook.getBusinessId();
            // The adapter row is matched by collection id, while the database removal also
            // receives the business id.
            mCollectLvAdapter.removeCollect(collectId);
            UserCollectDB.removeCollectBook(collectId, businessId);
        }
    }
}
