/*
 * Shows one top-level category as a page: a vertical radio group of its sub-categories and a grid
 * of books for the selected one. setData first draws the sub-categories cached in the local
 * database, then asks the server for a fresh list through ClassifyTopicCallback, which rebuilds
 * the buttons and caches the result. Picking a sub-category shows its cached books at once and
 * fetches page 1 from the server unless that id is already in mBuffId. Scrolling to the grid's end
 * fetches further pages through one shared ClassifyTopicListCallBack; its mIsLoading flag blocks a
 * second scroll load while one is pending, and its failures roll the page counter back.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.gvadapter.ClassifyGvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.BaseGridView;
import com.evdazo.f3.ec607713.android.customview.ScrollTouchListener;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyListModule;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicDetailModule;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.classfiy.ClassfiyListDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.classfiy.ClassfiyListDetailDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.ClassifyHM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ClassifyViewHolder extends BaseViewHolder<ClassifyTopicModule.DataBean.PageInfoBean> {
    /**
     * View id of the checked radio button. Button ids are list indices, so 0 is the first
     * sub-category, the one initButton checks.
     */
    public int mCurrtyId = 0;
    /**
     * Sub-category ids the server has already answered during this holder's life; getTopicDetailsa
     * skips the network for these. An id is added on every successful response, so duplicates can
     * occur, and contains still works with them.
     */
    public ArrayList<Integer> mBuffId = new ArrayList<>();
    /**
     * Books shown in the grid for the selected sub-category; load-more pages are appended to this
     * list.
     */
    List<ClassifyTopicDetailModule.DataBean.PageInfoBean> mTopicList;
    /**
     * Sub-category list from the latest successful server response, used by jumpClassify to match
     * names.
     */
    private List<ClassifyListModule.DataBean.PageInfoBean> mClassifyPageInfo;
    private ClassifyGvAdapter mClassifyGvAdapter;
    private ClassifyTopicModule.DataBean.PageInfoBean mPageInfo;
    /**
     * Id of the selected sub-category, sent as bookTypeId when more pages are loaded.
     */
    private int mTopicListId;
    /**
     * Last page requested for mTopicListId; it is reset to 1 on each new selection.
     */
    private int mPageNumber = 1;
    /**
     * The server's hasMore flag from the last successful page; load-more only runs while it is
     * true.
     */
    private boolean mHasMore;
    /**
     * True from a request's onBefore until its error or response arrives; while true, load-more is
     * blocked.
     */
    private boolean mIsLoading;
    private int lastItemIndex;
    /**
     * Database cache of book lists, keyed by sub-category id and page number.
     */
    private final ClassfiyListDetailDM mManager;
    /**
     * Database cache of sub-category lists, keyed by the parent category id.
     */
    private final ClassfiyListDM mClassfiyListDM;
    private final ClassifyTopicListCallBack mClassifyTopicListCallBack;
    RadioGroup mPageClassiftRg;
    BaseGridView mPageClassiftGv;

    /**
     * pageInfo is kept as the parent category for every later load; setData reads its id, not the
     * id of its own argument.
     */
    public ClassifyViewHolder(Context context, ClassifyTopicModule.DataBean.PageInfoBean pageInfo) {
        super(context);
        this.mPageInfo = pageInfo;
        mManager = new ClassfiyListDetailDM(mContext);
        mClassfiyListDM = new ClassfiyListDM(mContext);
        mClassifyTopicListCallBack = new ClassifyTopicListCallBack();
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.page_classify, null);
        ButterKnife.bind(this, view);
        mPageClassiftGv.setScrollTouchListener(new ScrollTouchListener(mContext));
        mPageClassiftGv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: page 1 is shown, hasMore is true and no request is pending, so page 2
                // is requested. If that request fails, the callback sets mPageNumber back to 1.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == mClassifyGvAdapter.getCount() - 1 && mHasMore && !mIsLoading) {
                    // The next page: mPageNumber is the page last loaded.
                    getBookTopicList(mTopicListId, ++mPageNumber, true);
                    Logger.d("分类加载更多");
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return view;
    }

    @Override
    public void setData(ClassifyTopicModule.DataBean.PageInfoBean pageInfo, int position) {
        super.setData(pageInfo, position);
        // Cached sub-categories are drawn first, so the page is usable before the network answers.
        List<ClassifyListModule.DataBean.PageInfoBean> dateFormDb = mClassfiyListDM.getDatasFormDb(mPageInfo.getId());
        initButton(dateFormDb);
        Callback callback = new ClassifyTopicCallback();
        // The fresh list arrives in ClassifyTopicCallback, which redraws the buttons.
        ClassifyHM.getClassify(callback, mPageInfo.getId());
    }

    /**
     * Rebuilds the radio group from datas and selects the first entry, loading its books from page
     * 1. A null or empty list leaves the group empty and the grid unchanged.
     */
    public void initButton(List<ClassifyListModule.DataBean.PageInfoBean> datas) {
        mPageClassiftRg.removeAllViews();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; datas.size() > i; i++) {
                ClassifyListModule.DataBean.PageInfoBean bean = datas.get(i);
                getRadioButton(i, bean);
            }
            mTopicListId = datas.get(0).getId();
            mPageNumber = 1;
            getTopicDetailsa(mTopicListId);
        }
    }

    @Override
    protected void initAdapter() {
        // The clicked cell's tag must be its ClassifyTopicViewHolder; the id of that holder's data
        // is the book id that gets opened.
        mClassifyGvAdapter = new ClassifyGvAdapter(mContext, new ClassifyTopicViewHolder.Click() {
            @Override
            public void onClick(View view) {
                OnClickSoundUtil.playOnClickSound();
                ClassifyTopicViewHolder holder = (ClassifyTopicViewHolder) view.getTag();
                mFragmentManager.openBookDetail(holder.mData.getId());
            }
        });
        mPageClassiftGv.setAdapter(mClassifyGvAdapter);
    }

    @Override
    protected void initListener() {
        mPageClassiftRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-checking the current button returns here, so no reload happens.
                if (mCurrtyId == checkedId) {
                    return;
                }
                // mCurrtyId still holds the previous button at this point, so that button is
                // grayed before the new one is highlighted; mCurrtyId is updated only at the end.
                RadioButton radioButton = (RadioButton) group.findViewById(mCurrtyId);
                radioButton.setTextColor(mContext.getResources().getColor(R.color.text_color_9f));
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                rb.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
                // Each button's tag is its sub-category bean, set in getRadioButton.
                ClassifyListModule.DataBean.PageInfoBean info = (ClassifyListModule.DataBean.PageInfoBean) rb.getTag();
                mTopicListId = info.getId();
                mPageNumber = 1;
                getTopicDetailsa(mTopicListId);
                mCurrtyId = checkedId;
            }
        });
    }

    /**
     * Adds one styled button for bean, with a view id equal to its list index; this lets mCurrtyId
     * and jumpClassify's check(i) map ids to list positions. The button at index 0 is checked and
     * given the highlight color.
     */
    public void getRadioButton(int id, ClassifyListModule.DataBean.PageInfoBean bean) {
        RadioButton rb = new RadioButton(mContext);
        rb.setId(id);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 40));
        rb.setLayoutParams(params);
        rb.setText(bean.getName());
        rb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_line);
        rb.setTag(bean);
        rb.setGravity(Gravity.CENTER);
        rb.setButtonDrawable(android.R.color.transparent);
        rb.setTextColor(mContext.getResources().getColor(R.color.text_color_9f));
        rb.setBackgroundResource(R.drawable.selector_classify_rb_bg);
        rb.setTextSize(12);
        try {
            mPageClassiftRg.addView(rb);
            if (id == 0) {
                rb.setChecked(true);
                rb.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cached books for topicListId right away. Unless this id was already loaded, it
     * then requests page mPageNumber from the server, and that page replaces the list rather than
     * being appended.
     */
    public void getTopicDetailsa(int topicListId) {
        mTopicList = mManager.getDatasFromDb(topicListId);
        mClassifyGvAdapter.setDatas(mTopicList);
        if (!mBuffId.contains(topicListId)) {
            getBookTopicList(topicListId, mPageNumber, false);
        }
    }

    private void getBookTopicList(int id, int pageNumber, boolean isPullDown) {
        // One callback object serves every request, so this flag is read back by whichever
        // response arrives next.
        mClassifyTopicListCallBack.setPullDown(isPullDown);
        OkHttpUtils
                .post()
                .url("https://api.example/bookInfoClient/nl/findBookInfoMapPageByTypeId")
                .addParams("bookTypeId", id + "")
                .addParams("pageNumber", pageNumber)
                .addParams("pageSize", "1000")
                .addParams("orderColumn", "1")
                .addParams("orderType", "2")
                .build()
                .execute(mClassifyTopicListCallBack);
    }

    /**
     * Checks the sub-category whose name equals tag, which fires the checked-change listener and
     * loads its books. Only the holder at position 0 with data set reacts, and only once a server
     * list is held. If several names match, the last one stays checked. A null name throws inside
     * the try, and that entry is skipped.
     */
    public void jumpClassify(String tag) {
        if (mPosition != 0) {
            return;
        }
        if (mData == null) {
            return;
        }

        if (mClassifyPageInfo != null && mClassifyPageInfo.size() > 0) {
            for (int i = 0; i < mClassifyPageInfo.size(); i++) {
                try {
                    String name = mClassifyPageInfo.get(i).getName();
                    if (name.equals(tag)) {
                        mPageClassiftRg.check(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Handles the sub-category list for the parent category; an empty body parses to null, which
     * onResponse ignores.
     */
    public class ClassifyTopicCallback extends Callback<ClassifyListModule> {
        @Override
        public ClassifyListModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!TextUtils.isEmpty(string)) {
                return JSON.parseObject(string, ClassifyListModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On failure, the cached buttons drawn by setData stay in place.
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(ClassifyListModule classifyListModule, int id) {
            if (classifyListModule == null || !classifyListModule.isSuccess()) {
                return;
            }
            mClassifyPageInfo = classifyListModule.getData().getPageInfo();
            // A successful response with an empty list still replaces mClassifyPageInfo, but it
            // leaves the buttons and the cache untouched.
            if (mClassifyPageInfo.size() > 0) {
                initButton(mClassifyPageInfo);
                getTopicDetailsa(mClassifyPageInfo.get(0).getId());
                // Cached under the parent id, so the next setData can draw the list before the
                // network answers.
                mClassfiyListDM.saveDatasToDb(mClassifyPageInfo, mPageInfo.getId());

            }
        }
    }

    /**
     * Handles book pages for a sub-category. isPullDown separates a load-more page, which is
     * appended, from a first page, which replaces the list.
     */
    private class ClassifyTopicListCallBack extends Callback<ClassifyTopicDetailModule> {
        @Override
        public void onBefore(Request request, int id) {
            mIsLoading = true;
        }

        @Override
        public ClassifyTopicDetailModule parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            if (!StringUtils.isStringEmpty(result)) {
                return JSON.parseObject(result, ClassifyTopicDetailModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mIsLoading = false;
            NetUtils.showNetWorkError();
            // A failed next page is asked for again on the next scroll.
            if (isPullDown()) {
                mPageNumber--;
            }
        }

        @Override
        public void onResponse(ClassifyTopicDetailModule module, int id) {
            mIsLoading = false;
            if (module == null || !module.isSuccess()) {
                // A failed or unsuccessful load-more page rolls the counter back, so the same page
                // is asked for again.
                if (isPullDown()) {
                    mPageNumber--;
                }
                return;
            }
            mHasMore = module.getData().isHasMore();
            List<ClassifyTopicDetailModule.DataBean.PageInfoBean> pageInfo = module.getData().getPageInfo();
            // An empty page leaves the grid as it is, but the id is still marked as loaded below.
            if (!StringUtils.isListEmpty(pageInfo)) {
                if (isPullDown()) {
                    mTopicList.addAll(pageInfo);
                } else {
                    mTopicList = pageInfo;
                }
                mClassifyGvAdapter.setDatas(mTopicList);
                mClassifyGvAdapter.notifyDataSetChanged();
                // Cached under the sub-category id and the page number in mPageNumber.
                mManager.saveDatasToDb(pageInfo, module.getData().getBookTypeId(), mPageNumber);
            }
            mBuffId.add(module.getData().getBookTypeId());
        }
    }
}
