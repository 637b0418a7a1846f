/*
 * Shows the user's collected circles, first from the copy held by UserCollectDB and then from
 * pages fetched with UserHm.getUserCollectCircles, all in one adapter. The first page comes from
 * initData with pull-down off, so it replaces the list; later pages come from the pull-down
 * listener, which bumps mPageNum and appends. A long press opens a dialog, and confirming it sends
 * a cancel request whose callback removes that circle from the store and the adapter. Both
 * callbacks are single instances created in initUI, so initUI must run before initListener and
 * initData.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleCollectLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.dialog.CancleCollectDialog;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.user.CollectCirclsModuel;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleDetailDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.user.UserCollectDB;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.UserHm;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CollectCircleActivity extends BaseActivity {

    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.listview)
    pulldownFreshenListView mListview;
    @BindView(R.id.empty_page)
    EmptyView mEmptyPage;

    /**
     * Reassigned by each successful page load to hold that page only; the adapter, not this field,
     * holds the accumulated rows.
     */
    private List<CollectCircle> mCollectCircleList;

    private CircleCollectLvAdapter mCircleCollectLvAdapter;
    private CircleDetailDM mCircleDetailDM;

    private CollectCirclesCB mCollectCirclesCB;
    private CancleCollectCB mCancleCollectCB;
    private CancleCollectDialog mCancleCollectDialog;

    private AppFragmentManager mAppFragmentManager;

    /**
     * Returns the fragment manager built in initUI, and null before initUI has run.
     */
    public AppFragmentManager getAppFragmentManager() {
        return this.mAppFragmentManager;
    }

    /**
     * Page most recently requested. Example: page 1 arrives with more data, so a pull-down
     * requests page 2; if that fails, the value goes back to 1 and the next pull-down asks for
     * page 2 again.
     */
    public int mPageNum = 1;
    /**
     * False until a response says otherwise, so a pull-down before the first successful load
     * requests nothing.
     */
    public boolean mHasMore;

    /**
     * Binds the views and creates the callbacks, dialog and fragment manager that the listeners
     * and the other init methods use, so it must run before anything touches mListview or the
     * dialog.
     */
    @Override
    public void initUI() {
        setContentView(R.layout.titlelistview);
        ButterKnife.bind(this);
        mCircleDetailDM = new CircleDetailDM(this);
        mTitleTvName.setText("我关注的圈子");
        mCollectCirclesCB = new CollectCirclesCB();
        mCancleCollectDialog = new CancleCollectDialog(this);
        mCancleCollectCB = new CancleCollectCB();
        mAppFragmentManager = new AppFragmentManager(this);
    }


    @Override
    protected void initListener() {
        super.initListener();
        titleExitOnclick(this.mTitleLeftBack);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last row is excluded: with 11 rows, position 10 returns early and positions
                // 0 to 9 open a circle.
                if (parent.getCount() == (position + 1)) {
                    return;
                }

                // The adapter holds every loaded page, not only the latest one
                CollectCircle circleDetail = mCircleCollectLvAdapter.getItem(position);
                // Opens the circle by its id and name through the fragment manager created in
                // initUI.
                mAppFragmentManager.openCircleDetail(circleDetail.getId(), circleDetail.getName());
            }
        });

        mListview.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // With no further pages the pull-down does nothing. Otherwise the pre-increment
                // makes the request carry the next page number, and the pull-down flag makes the
                // result append rather than replace.
                if (mHasMore) {
                    mCollectCirclesCB.setPullDown(true);
                    UserHm.getUserCollectCircles(mCollectCirclesCB, ++mPageNum);
                }
            }
        });

        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same last-row exclusion as the click handler; returning false leaves that long
                // press unconsumed.
                if (parent.getCount() == (position + 1)) {
                    return false;
                }

                // The dialog keeps the position and hands it back through cancleCollect once the
                // user confirms; returning true keeps the long press from also counting as a
                // click.
                mCancleCollectDialog.setPosition(position);
                mCancleCollectDialog.show();
                return true;
            }
        });

        mCancleCollectDialog.setCallBack(new CancleCollectDialog.CancleCollectCB() {
            @Override
            public void cancleCollect(int position) {
                // The position is read against the adapter as it is now, and the circle is stored
                // on the shared callback before the request so that onResponse knows what to
                // remove.
                CollectCircle circles = mCircleCollectLvAdapter.getItem(position);
                mCancleCollectCB.setCollectCircle(circles);
                CircleHM.cancelFocusCircle(circles.getId(), mCancleCollectCB);
            }
        });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Seeds the adapter with the stored circles so they show before the first network page
        // arrives; setEmptyView shows mEmptyPage whenever the adapter has no rows.
        mCollectCircleList = UserCollectDB.getCollectCircles();
        mCircleCollectLvAdapter = new CircleCollectLvAdapter(this, mCollectCircleList);
        mListview.setAdapter(mCircleCollectLvAdapter);
        mListview.setEmptyView(mEmptyPage);
    }

    @Override
    public void initData() {
        // With pull-down off, the response replaces the adapter contents, including the seeded
        // stored rows.
        mCollectCirclesCB.setPullDown(false);
        UserHm.getUserCollectCircles(mCollectCirclesCB, mPageNum);
    }


    /**
     * Handles the cancel request for one circle. The response body is never read: a successful
     * request alone triggers the local removal.
     */
    public class CancleCollectCB extends com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback {
        public CollectCircle mCollectCircle;

        public void setCollectCircle(CollectCircle collectCircle) {
            this.mCollectCircle = collectCircle;
        }

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            // onResponse ignores its argument, so nothing is parsed.
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(Object response, int id) {
            // Does nothing when no circle was set. Otherwise the circle is dropped from
            // UserCollectDB by id and from the adapter's list, and the list redraws.
            if (this.mCollectCircle != null) {
                UserCollectDB.cancleCollectCircle(this.mCollectCircle.getId());
                mCircleCollectLvAdapter.getDatas().remove(mCollectCircle);
                mCircleCollectLvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads one page of collected circles. The pull-down flag, set before each request, decides
     * whether the page is appended or replaces the list.
     */
    public class CollectCirclesCB extends com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback<CollectCirclsModuel> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Marks the list as loading while the request is out; onAfter clears the mark again.
            mListview.setDataIsLoading(true);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            mListview.setDataIsLoading(false);
            // The no-more-data state is the inverse of mHasMore as it stands when onAfter runs.
            mListview.setHasNomoreData(App.CONTEXT, !mHasMore);
        }

        @Override
        public CollectCirclsModuel parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string and checked with checkResponse before it is
            // parsed. A rejected body yields null, which onResponse turns into the no-argument
            // onError call.
            String string = response.body().string();
            if (checkResponse(string)) {
                return JSON.parseObject(string, CollectCirclsModuel.class);
            }
            return null;
        }

        @Override
        public void onResponse(CollectCirclsModuel pojo, int id) {
            if (pojo != null) {
                // The page is also written to UserCollectDB, so the stored list follows what the
                // server returned.
                List<CollectCircle> collectCircles = pojo.getData().getPageInfo();
                mCollectCircleList = collectCircles;
                mHasMore = pojo.getData().isHasMore();
                UserCollectDB.saveCollectCircls(collectCircles);

                if (isPullDown()) {
                    mCircleCollectLvAdapter.addDatas(collectCircles);
                } else {
                    mCircleCollectLvAdapter.setDatas(collectCircles);
                }
            } else {
                onError();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed pull-down gives back its page number so the next pull-down asks for it
            // again.
            if (isPullDown()) {
                mPageNum--;
            }
        }
    }
}
