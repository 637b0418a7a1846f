/*
 * Lets the user pick chapters of one book to download. The chapter list, book name, page number
 * and more-pages flag arrive in the starting intent. Scrolling to the end or pressing select-all
 * fetches further pages through BookDetailChapterCallBack, which appends them to mDownItemList,
 * caches them and keeps requesting while the server reports more. Only items whose state is below
 * zero can be checked, and select-all waits until every page is loaded before toggling. The
 * download button gives checked items state 0 and passes them to the DownService binder and
 * DownLoadDM, while mIsLoading, mIsChapterHasMore and mCurrentPage are shared between the scroll
 * listener and the callback.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.DownCheckChapterListLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.service.DownFunction;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailChapterDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.book.BookDetailHM;
import com.evdazo.f3.ec607713.android.viewholder.DownCheckChapterListViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownChapterListActivity extends BaseActivity implements DownCheckChapterListViewHolder.OnCheckClickListener, AbsListView.OnScrollListener {

    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    TextView mTvDownChapterAllChapter;
    TextView mTvDownChapterAllDown;
    LinearLayout mLlDownChapterList;
    pulldownFreshenListView mLvDownChapterList;
    private DownCheckChapterListLvAdapter mChapterListLvAdapter;
    private List<DownItemModule> mDownItemList;
    private BookDetailChapterDM mBookDetailChapterDM;
    private DownLoadDM mDownLoadDM;
    /**
     * True while the server says more chapter pages exist; it starts from the intent and is
     * updated by each successful page.
     */
    private boolean mIsChapterHasMore;
    private BookDetailChapterCallBack mBookDetailChapterCallBack;
    private int mBookId;
    /**
     * Page number handed to postChapter2; it starts from the intent (default 1) and goes up by one
     * after each successful page.
     */
    private int mCurrentPage;
    /**
     * True from onBefore until a response or an error, so the scroll listener does not start a
     * second request.
     */
    private boolean mIsLoading;
    private String mBookName;
    /**
     * Last visible position, written in onScroll and read when scrolling stops.
     */
    private int lastItemIndex;
    private CustomDialog mCustomDialog;
    /**
     * Binder from DownService; it stays null until onServiceConnected runs and is cleared in
     * onDestroy.
     */
    private DownFunction mDownFunction;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_down_chapter_list);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this, DownService.class);
        // Flags of 0 bind without creating the service, so mDownFunction is set only if
        // DownService is already running.
        bindService(intent, connection, 0);
        mBookDetailChapterDM = new BookDetailChapterDM(this);
        mDownLoadDM = new DownLoadDM(this);
        mBookDetailChapterCallBack = new BookDetailChapterCallBack();
        mCustomDialog = CustomDialog.createDialog(this, false, "加载中..");
        mLvDownChapterList.setOnScrollListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLvDownChapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores taps on positions outside mDownItemList.
                if (StringUtils.isListEmpty(mDownItemList) || mDownItemList.size() <= position) {
                    return;
                }
                DownItemModule downItemModule = mDownItemList.get(position);
                //已经在下载列表中或者是已经下载
                if (downItemModule.getState() >= 0) {
                    return;
                }
                // Flips the item's check flag between 0 and 1, reading the current value from the
                // adapter's data at the same position.
                mDownItemList.get(position).setIsCheck(mChapterListLvAdapter.getDatas().get(position).getIsCheck() == 0 ? 1 : 0);
                // setCheckAllStatus returns true when any item is checked, and that result enables
                // the download button.
                setDownloadEnable(setCheckAllStatus());
                mChapterListLvAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mBookName = intent.getStringExtra("bookName");
        mIsChapterHasMore = intent.getBooleanExtra("isChapterHasMore", false);
        mCurrentPage = intent.getIntExtra("currentPage", 1);
        mBookId = intent.getIntExtra("bookId", -1);
        mTitleTvName.setText(StringUtils.isStrEmptyInit(mBookName));
        // The cast needs the extra to hold a List of DownItemModule; when it is missing or empty,
        // no adapter is set.
        mDownItemList = (List<DownItemModule>) intent.getSerializableExtra("downChapterList");
        if (!StringUtils.isListEmpty(mDownItemList)) {
            mChapterListLvAdapter = new DownCheckChapterListLvAdapter(this, mDownItemList, this);
            mChapterListLvAdapter.setDatas(mDownItemList);
            mLvDownChapterList.setAdapter(mChapterListLvAdapter);
        }
        mLvDownChapterList.setFootVisibility(View.GONE);
    }

    /**
     * 布局点击事件
     */
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_down_chapter_all_chapter:
                //如果isChapter为true，说明末尾还有章节列表
                if (mIsChapterHasMore) {
                    // While pages are still unloaded, the toggle is deferred: the flag makes the
                    // callback run checkAllOrCancel in onAfter once the last page is in, and the
                    // dialog covers the wait.
                    mBookDetailChapterCallBack.setSelectAll(true);
                    mCustomDialog.show();
                    BookDetailHM.postChapter2(mBookId, mCurrentPage, mBookDetailChapterCallBack);
                    break;
                } else {
                    checkAllOrCancel();
                }

                break;
            case R.id.tv_down_chapter_all_down:
                // Without the service binder nothing is queued or saved, but the toast and finish
                // still happen.
                if (mDownFunction != null) {
                    List<DownItemModule> downList = new ArrayList<>();
                    for (DownItemModule downItemModule : mDownItemList) {
                        if (downItemModule.getIsCheck() == 1) {
                            // State 0 puts the chapter in the range that the item click handler
                            // treats as queued or downloaded.
                            downItemModule.setState(0);
                            downList.add(downItemModule);
                        }
                    }

                    if (downList.size() > 0) {
                        mDownFunction.setDownList(downList);
                        mDownLoadDM.saveDownLoadList(downList);
                    }
                }
                EasyToast.showShort("已经添加到下载队列中");
                finish();
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Loads the next page only when scrolling has stopped with the last visible position equal
        // to the adapter's count, more pages exist and no request is running; for example, with 20
        // items, a first visible position of 12 and 9 visible rows give lastItemIndex 20.
        if (scrollState == SCROLL_STATE_IDLE &&
                lastItemIndex == mChapterListLvAdapter.getCount()
                && mIsChapterHasMore && !mIsLoading) {
            //加载更多数据
            BookDetailHM.postChapter2(mBookId, mCurrentPage, mBookDetailChapterCallBack);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //最后一个item的坐标
        lastItemIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onItemCheck(DownItemModule item, boolean isChecked, int position) {
        if (StringUtils.isListEmpty(mDownItemList) || mDownItemList.size() <= position) {
            return;
        }

        mDownItemList.get(position).setIsCheck(isChecked ? 1 : 0);

        setDownloadEnable(isCheckOneOrMore());

    }

    /**
     * Any checked item enables the download button and switches the select-all label to its
     * cancel-all string; with none checked, the button is disabled and the select-all label
     * restored.
     */
    private void setDownloadEnable(boolean isHasCheck) {
        if (isHasCheck) {
            mTvDownChapterAllDown.setEnabled(true);
            mTvDownChapterAllDown.setTextColor(getResources().getColor(R.color.text_color_66));
            mTvDownChapterAllDown.setBackgroundResource(R.drawable.shape_down_checked_enabled_bg);
            mTvDownChapterAllChapter.setText(getString(R.string.downing_cancel_all_check));
        } else {
            mTvDownChapterAllDown.setEnabled(false);
            mTvDownChapterAllDown.setTextColor(getResources().getColor(R.color.text_color_d2));
            mTvDownChapterAllDown.setBackgroundResource(R.drawable.shape_down_checked_bg);
            mTvDownChapterAllChapter.setText(getString(R.string.downing_all_check));
        }
    }

    /**
     * Returns true when at least one item is checked, scanning the whole list; an empty or null
     * list gives false.
     */
    private boolean setCheckAllStatus() {
        boolean isHasCheck = false;
        if (!StringUtils.isListEmpty(mDownItemList)) {
            for (DownItemModule downItemModule : mDownItemList) {
                if (downItemModule.getIsCheck() == 1) {
                    isHasCheck = true;
                }
            }
        }
        return isHasCheck;
    }


    //成功初始化最新的章节数据之后调用
    private void checkAllOrCancel() {
        // If any item is checked, every eligible item is unchecked; otherwise all of them are
        // checked. For example, three eligible items with one checked all end at 0, and with none
        // checked they all end at 1.
        boolean isHasCheck;
        isHasCheck = setCheckAllStatus();
        if (!StringUtils.isListEmpty(mDownItemList)) {
            for (int i = 0; i < mDownItemList.size(); i++) {
                DownItemModule downItemModule = mDownItemList.get(i);
                // Only items with no download record (state -1) are toggled, as in the item click
                // handler, so chapters already queued, downloading or downloaded keep their state.
                if (downItemModule.getState() < 0) {
                    downItemModule.setIsCheck(isHasCheck ? 0 : 1);
                }
            }
        }

        // Recomputed after toggling, so a list with no eligible items leaves the button disabled.
        setDownloadEnable(setCheckAllStatus());
        if (mChapterListLvAdapter != null) {
            mChapterListLvAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Gives the same result as setCheckAllStatus but stops at the first checked item.
     */
    private boolean isCheckOneOrMore() {
        boolean isCheckOne = false;
        if (!StringUtils.isListEmpty(mDownItemList)) {
            for (DownItemModule downItemModule : mDownItemList) {
                if (downItemModule.getIsCheck() == 1) {
                    isCheckOne = true;
                    break;
                }
            }
        }
        return isCheckOne;
    }

    /**
     * Loads chapter pages for this book; one instance serves both scroll loading and select-all,
     * with mSelectAll marking a select-all that is still pending.
     */
    public class BookDetailChapterCallBack extends Callback<BookDetailChapterModule> {
        public boolean mSelectAll;

        public void setSelectAll(boolean selectAll) {
            mSelectAll = selectAll;
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mIsLoading = true;
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Once no pages remain, the footer is hidden.
            if (!mIsChapterHasMore) {
                mLvDownChapterList.setFootVisibility(View.GONE);
            }
            // Because onResponse chains the next request while more pages exist, this runs the
            // select-all toggle only after the final page, then dismisses the dialog and clears
            // the flag.
            if (mSelectAll && !mIsChapterHasMore) {
                checkAllOrCancel();
                mCustomDialog.dismiss();
                mSelectAll = false;
            }
        }

        @Override
        public BookDetailChapterModule parseNetworkResponse(Response response, int id) throws Exception {
            BookDetailChapterModule bookDetailChapterModule = null;
            String json = response.body().string();
            // An empty body gives null, which onResponse treats as a failure.
            if (!TextUtils.isEmpty(json)) {
                bookDetailChapterModule = JSON.parseObject(json, BookDetailChapterModule.class);
            }
            return bookDetailChapterModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any failure ends a pending select-all without toggling and clears mIsLoading, so a
            // later scroll can retry the same mCurrentPage.
            mLvDownChapterList.setFootVisibility(View.GONE);
            mCustomDialog.dismiss();
            mSelectAll = false;
            mIsLoading = false;
        }

        @Override
        public void onResponse(BookDetailChapterModule response, int id) {
            // Cleared before the checks, so failed or empty responses do not block the scroll
            // listener.
            mIsLoading = false;
            if (response == null || !response.isSuccess()) {
                mCustomDialog.dismiss();
                mSelectAll = false;
                return;
            }
            List<BookDetailChapterModule.DataBean.PageInfoBean> pageInfoBeen = response.getData().getPageInfo();
            mIsChapterHasMore = response.getData().isHasMore();
            // The page counter advances on any successful response, even one with no chapters.
            mCurrentPage++;

            if (!StringUtils.isListEmpty(pageInfoBeen)) {
                for (BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean : pageInfoBeen) {
                    // Each chapter gets the book name before it is turned into DownItemModule rows
                    // and cached under mBookId.
                    pageInfoBean.bookName = StringUtils.isStrEmptyInit(mBookName);
                }
                List<DownItemModule> downItemModules = DownItemModule.createList(pageInfoBeen);
                mDownItemList.addAll(downItemModules);
                mBookDetailChapterDM.saveDatasToDB(pageInfoBeen, mBookId);
            }
            mChapterListLvAdapter.setDatas(mDownItemList);
            mChapterListLvAdapter.notifyDataSetChanged();
            if (!mIsChapterHasMore) {
                mLvDownChapterList.changeFootState(false);
            } else {
                // While more pages exist, the next one is requested at once, so loading continues
                // until the server reports none left or a request fails.
                BookDetailHM.postChapter2(mBookId, mCurrentPage, mBookDetailChapterCallBack);
            }
        }
    }

    /**
     * onServiceConnected casts the binder to DownFunction, so DownService's binder must implement
     * it.
     */
    ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mDownFunction = (DownFunction) service;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // connection is nulled after unbinding, so a repeated onDestroy does not unbind again.
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }
        if (mDownFunction != null) {
            mDownFunction = null;
        }
    }
}
