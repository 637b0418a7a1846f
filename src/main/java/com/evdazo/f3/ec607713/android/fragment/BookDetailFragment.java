/*
 * Shows one book's detail: a header with cover, synopsis and like, share, collect and download
 * counters, above a chapter list loaded page by page. initView reads the book id, initData reads
 * the local like and collect state and requests the book info and chapter page 1, and
 * BookInfoCallBack and ChapterCallBack fill the header and list as answers arrive. mCurrentPage,
 * mHasMore and mReverse are shared by paging, ordering, playing and downloading. The adapter holds
 * chapters in display order, and getChaptersInOrder restores ascending order for the player, the
 * database and the download screen. A receiver registered in initListener and removed in onDestroy
 * marks the playing chapter.
 */
package com.evdazo.f3.ec607713.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.BookDetailActivity;
import com.evdazo.f3.ec607713.android.activity.DownChapterListActivity;
import com.evdazo.f3.ec607713.android.activity.PlayerActivity;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.ChapterListLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.constants.URLConstants;
import com.evdazo.f3.ec607713.android.customview.dialog.BookShareDialog;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.LikeResult;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailCollectModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TextUtil;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailChapterDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.book.BookDetailHM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 书籍详情：头部是封面、简介和赞/分享/收藏/下载，下面是分页加载的章节列表。
 * 参数 "id" 为书籍 id。点击章节或“播放全部”时把已加载的章节作为播放列表发给播放器。
 */
public class BookDetailFragment extends BaseFragment {

    /**
     * 头部控件，由 ButterKnife 从 mHeadView 绑定
     */
    ImageView mBookdetailIvLaudc;
    ImageView mBookdetailIvSharec;
    ImageView mBookdetailIvFavoritec;
    ImageView mBookdetailIvDownc;
    ImageView mBookdetailIvIc;
    TextView mBookdetailTvDes;
    TextView mBookdetailTvSynopsis;
    TextView mBookdetailTvLaudc;
    TextView mBookdetailTvSharec;
    TextView mBookdetailTvFavoritec;
    TextView mBookdetailTvDownc;
    TextView mBookdetailTvVideoc;
    TextView mBookdetailTvPlayc;
    TextView mBookdetailTvFilter;
    TextView mBookdetailTvPlayall;

    private LinearLayout mTitleLeftBack;
    private TextView mTitleTvName;
    private pulldownFreshenListView mLvChapter;
    private View mHeadView;

    private ChapterListLvAdapter mChapterAdapter;
    private BookDetailFDM mBookDetailFDM;
    private BookDetailChapterDM mBookDetailChapterDM;
    private BookShareDialog mBookShareDialog;
    /**
     * One instance serves every chapter request, so the mAll flag that changeOrder sets is seen by
     * the answer to its own request.
     */
    private ChapterCallBack mChapterCallBack;
    private PlayChangeReceiver mPlayChangeReceiver;
    /**
     * The favourite icon as inflated from the layout, captured in initView before setCollectState
     * can replace it, so the uncollected state can put it back.
     */
    private Drawable mFavoriteNormal;

    /**
     * Book id from the "id" argument, or -1 when the argument or the whole bundle is missing;
     * every request and local lookup uses it.
     */
    private int mBookId;
    /**
     * Set only by a successful book info answer and null until then, so share, cover tap, counter
     * updates and fillBookInfo skip their work while it is null.
     */
    private BookDetailModule.DataBean.BookInfoBean mBookInfo;
    /** 下一次要请求的章节页 */
    private int mCurrentPage = 1;
    /**
     * Copied from the latest chapter answer; false until the first answer, so pull-down loading
     * does nothing before then.
     */
    private boolean mHasMore;
    /**
     * Once true, like() sends nothing more; it is read from the local record in initData and set
     * after a successful like.
     */
    private boolean mLiked;
    /**
     * Toggled by a synopsis tap: true shows every line, false clips the synopsis to three lines.
     */
    private boolean mSynopsisOpen;
    /** 章节倒序显示 */
    private boolean mReverse;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_detail, container, false);
        mTitleLeftBack = (LinearLayout) view.findViewById(R.id.title_left_back);
        mTitleTvName = (TextView) view.findViewById(R.id.title_tv_name);
        mLvChapter = (pulldownFreshenListView) view.findViewById(R.id.book_detail_lv);
        // The header is inflated with the list as parent but not attached, then added as a list
        // header; ButterKnife binds the header fields from this view, so they can be used only
        // after the bind call.
        mHeadView = inflater.inflate(R.layout.headview_book_detail, mLvChapter, false);
        ButterKnife.bind(this, mHeadView);
        mLvChapter.addHeaderView(mHeadView);
        mFavoriteNormal = mBookdetailIvFavoritec.getDrawable();

        Bundle bundle = getArguments();
        mBookId = bundle != null ? bundle.getInt("id", -1) : -1;
        mBookDetailFDM = new BookDetailFDM(getActivity());
        mBookDetailChapterDM = new BookDetailChapterDM(getActivity());
        mBookShareDialog = new BookShareDialog(getActivity());
        mChapterCallBack = new ChapterCallBack();
        return view;
    }

    @Override
    public void initTitle() {
        titleExitOnclick(mTitleLeftBack);
        mTitleTvName.setText(getString(R.string.book_detail_title));
    }

    @Override
    public void initAdapter() {
        mChapterAdapter = new ChapterListLvAdapter(getActivity(), new ArrayList<BookDetailChapterModule.DataBean.PageInfoBean>());
        mLvChapter.setAdapter(mChapterAdapter);
    }

    @Override
    public void initListener() {
        mLvChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 去掉头部；点到尾部时下标越界，不处理
                int index = position - mLvChapter.getHeaderViewsCount();
                if (index >= 0 && index < mChapterAdapter.getCount()) {
                    OnClickSoundUtil.playOnClickSound();
                    // play receives the index in display order and maps it to ascending order
                    // itself.
                    play(index);
                }
            }
        });
        mLvChapter.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // Runs only when the last answer reported more pages. It requests mCurrentPage,
                // the next unloaded page, and passes true so ChapterCallBack appends that page.
                if (mHasMore) {
                    mLvChapter.changeFootState(true);
                    BookDetailHM.postChapter(mBookId, mCurrentPage, mChapterCallBack, true);
                }
            }
        });
        // 点封面进入书籍商城页（加入购物车、立即购买）
        mBookdetailIvIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBookInfo != null) {
                    startActivity(new Intent(getActivity(), BookDetailActivity.class).putExtra("bookBean", mBookInfo));
                }
            }
        });
        mPlayChangeReceiver = new PlayChangeReceiver();
        // Registered on the activity context, not through the LocalBroadcastManager that play()
        // uses; onDestroy unregisters it.
        getActivity().registerReceiver(mPlayChangeReceiver, new IntentFilter(AppAudioPlayer.BROADCAST_PLAY_CHANGE));
    }

    @Override
    protected void initData() {
        // The local collect state is shown at once, before any network answer.
        setCollectState(BookDetailFDM.isCollectBook(mBookId));
        // 点赞接口是切换，已赞过的书不再发送
        mLiked = BookDetailFDM.isLikeBook(mBookId);
        BookDetailHM.postBookDetail(mBookId, new BookInfoCallBack());
        mCurrentPage = 1;
        // mCurrentPage was just reset, so this asks for page 1, and the false argument makes the
        // answer replace the list.
        BookDetailHM.postChapter(mBookId, mCurrentPage, mChapterCallBack, false);
    }

    @Override
    public void onDestroy() {
        if (mPlayChangeReceiver != null) {
            getActivity().unregisterReceiver(mPlayChangeReceiver);
            // Nulling it lets the check above skip a second unregister.
            mPlayChangeReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 头部点击，由 ButterKnife 绑定
     */
    public void onClickHeader(View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.bookdetail_tv_synopsis:
                mSynopsisOpen = !mSynopsisOpen;
                // Integer.MAX_VALUE lifts the clip completely.
                mBookdetailTvSynopsis.setMaxLines(mSynopsisOpen ? Integer.MAX_VALUE : 3);
                break;
            case R.id.bookdetail_tv_filter:
                changeOrder();
                break;
            case R.id.bookdetail_tv_playall:
                if (mChapterAdapter.getCount() > 0) {
                    // Example: with 10 chapters shown newest first, mReverse is true and play(9)
                    // is called. play maps 9 to 10 - 1 - 9 = 0, so "play all" starts at the first
                    // chapter in ascending order in either display order.
                    play(mReverse ? mChapterAdapter.getCount() - 1 : 0);
                }
                break;
            case R.id.headview_bookdeteail_like_ll:
                like();
                break;
            case R.id.headview_bookdeteail_share_ll:
                // The share dialog opens only after the book info has loaded.
                if (mBookInfo != null) {
                    mBookShareDialog.show(mBookInfo);
                }
                break;
            case R.id.headview_bookdeteail_collect_ll:
                collect();
                break;
            case R.id.headview_bookdeteail_down_ll:
                openDownList();
                break;
        }
    }

    private void setBookInfo(BookDetailModule.DataBean.BookInfoBean info) {
        mTitleTvName.setText(StringUtils.isStrEmptyInit(info.getName()));
        // When the URL fails isUrl, the layout's cover is kept; if loading fails, Picasso shows
        // ic_default.
        if (StringUtils.isUrl(info.getUrl())) {
            Picasso.with(getActivity()).load(info.getUrl()).error(R.mipmap.ic_default).fit().into(mBookdetailIvIc);
        }
        mBookdetailTvDes.setText(getString(R.string.bookdetail_author, StringUtils.isStrEmptyInit(info.getAuthor())));
        mBookdetailTvSynopsis.setText(StringUtils.isStrEmptyInit(info.getIntroduce()));
        mBookdetailTvLaudc.setText(TextUtil.changeCount(info.getLikedCount()));
        mBookdetailTvSharec.setText(TextUtil.changeCount(info.getShareCount()));
        mBookdetailTvFavoritec.setText(TextUtil.changeCount(info.getCollectionCount()));
        mBookdetailTvDownc.setText(TextUtil.changeCount(info.getDownloadCount()));
        mBookdetailTvVideoc.setText(getString(R.string.collect_chapter_count, info.getChapterCount()));
        mBookdetailTvPlayc.setText(getString(R.string.bookdetail_play_count, TextUtil.changeCount(info.getPlayCount())));
    }

    private void setCollectState(boolean collected) {
        if (collected) {
            mBookdetailIvFavoritec.setImageResource(R.mipmap.ic_book_detail_collect_pressed);
        } else {
            mBookdetailIvFavoritec.setImageDrawable(mFavoriteNormal);
        }
    }

    /**
     * 章节带上书名和封面，播放列表和下载列表都要用
     */
    private void fillBookInfo(List<BookDetailChapterModule.DataBean.PageInfoBean> list) {
        for (BookDetailChapterModule.DataBean.PageInfoBean bean : list) {
            // Without book info the chapters are left unchanged. BookInfoCallBack calls this again
            // on the loaded chapters, which covers a chapter answer that arrives before the book
            // info.
            if (mBookInfo != null) {
                bean.bookName = mBookInfo.getName();
                bean.setBookImgUrl(mBookInfo.getUrl());
            }
        }
    }

    /**
     * 已加载的章节，按正序
     */
    private List<BookDetailChapterModule.DataBean.PageInfoBean> getChaptersInOrder() {
        // Copies the adapter's list, so reversing the copy leaves what the list shows untouched.
        List<BookDetailChapterModule.DataBean.PageInfoBean> chapters = new ArrayList<>(mChapterAdapter.getDatas());
        if (mReverse) {
            Collections.reverse(chapters);
        }
        return chapters;
    }

    /**
     * 已加载的章节（正序）交给播放器，从 index 对应的章节开始播放，并打开播放页
     */
    private void play(int index) {
        List<BookDetailChapterModule.DataBean.PageInfoBean> playList = getChaptersInOrder();
        if (mReverse) {
            // Turns a display index into an ascending one: with 10 chapters reversed, display
            // index 2 becomes 10 - 1 - 2 = 7.
            index = playList.size() - 1 - index;
        }
        Intent intent = new Intent(Constants.CHANGE_SONG);
        intent.putExtra("index", index);
        // 播放器接着往后取章节时请求的是 pageNum + 1 页
        intent.putExtra("pageNum", mCurrentPage - 1);
        intent.putExtra("hasMore", mHasMore);
        // Only loaded chapters are sent; hasMore tells the receiver that more exist.
        intent.putExtra("playList", (Serializable) playList);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        BookDetailChapterModule.DataBean.PageInfoBean bean = playList.get(index);
        // Marks the chosen chapter right away rather than waiting for the player's change
        // broadcast.
        mChapterAdapter.changePlayState(bean.getBookId(), bean.getId());
        // Opens the player through the main activity when one exists, otherwise by starting
        // PlayerActivity directly.
        if (getMainActivity() != null) {
            getMainActivity().startPlayerActivity();
        } else {
            startActivity(new Intent(getActivity(), PlayerActivity.class));
        }
    }

    /**
     * 正序、倒序切换。还有没加载的章节时先取回全部章节再排
     */
    private void changeOrder() {
        mReverse = !mReverse;
        mBookdetailTvFilter.setText(getString(mReverse ? R.string.bookdetail_order_desc : R.string.bookdetail_order_asc));
        // With pages still unloaded, reversing only the loaded part would not bring the last
        // chapter to the top. So every chapter is fetched instead, and ChapterCallBack replaces
        // the list and reverses it when mReverse is set.
        if (mHasMore) {
            // Set before the request so its answer replaces the list and ends paging;
            // ChapterCallBack.onAfter clears it again.
            mChapterCallBack.mAll = true;
            BookDetailHM.postChapterAll(mBookId, 1, mChapterCallBack);
        } else {
            // Reverses the adapter's own list in place, which then matches the new mReverse.
            Collections.reverse(mChapterAdapter.getDatas());
            mChapterAdapter.notifyDataSetChanged();
        }
    }

    private void like() {
        // No request is sent when checkLoginState reports true or when the book is already liked.
        if (PreferencesManager.checkLoginState(getActivity()) || mLiked) {
            return;
        }
        OkHttpUtils.post()
                .url(URLConstants.BOOK_DETAIL_LOVE)
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("bookId", mBookId)
                .build()
                .execute(new LikeCallBack());
    }

    /**
     * 收藏接口收藏、取消收藏都用，按本地记录的状态切换
     */
    private void collect() {
        if (PreferencesManager.checkLoginState(getActivity())) {
            return;
        }
        OkHttpUtils.post()
                .url(URLConstants.BOOK_DETAIL_COLLECT)
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("bookId", mBookId)
                .build()
                .execute(new CollectCallBack(!BookDetailFDM.isCollectBook(mBookId)));
    }

    private void openDownList() {
        // Nothing opens when no chapter is loaded or when NetUtils.checkDownNet refuses.
        if (mChapterAdapter.getCount() == 0 || !NetUtils.checkDownNet(getActivity())) {
            return;
        }
        List<BookDetailChapterModule.DataBean.PageInfoBean> chapters = getChaptersInOrder();
        Intent intent = new Intent(getActivity(), DownChapterListActivity.class);
        intent.putExtra("bookId", mBookId);
        intent.putExtra("bookName", mBookInfo != null ? mBookInfo.getName() : "");
        intent.putExtra("isChapterHasMore", mHasMore);
        // Unlike play, this passes mCurrentPage itself, the next page to request.
        intent.putExtra("currentPage", mCurrentPage);
        // Chapters in ascending order, converted by DownItemModule.createList.
        intent.putExtra("downChapterList", (Serializable) DownItemModule.createList(chapters));
        startActivity(intent);
    }

    private class BookInfoCallBack extends Callback<BookDetailModule> {

        @Override
        public BookDetailModule parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            // If checkResponse fails, this returns null, which onResponse ignores.
            if (checkResponse(result)) {
                return JSON.parseObject(result, BookDetailModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(BookDetailModule response, int id) {
            // mDestroyState stops the callback from touching views after the fragment is
            // destroyed.
            if (mDestroyState || response == null || !response.isSuccess() || response.getData() == null) {
                return;
            }
            BookDetailModule.DataBean.BookInfoBean bookInfo = response.getData().getBookInfo();
            if (bookInfo == null) {
                return;
            }
            mBookInfo = bookInfo;
            // 播放器按书籍 id 从本地读取书籍信息，所以先存起来
            mBookDetailFDM.saveDataToDb(bookInfo, mBookId);
            setBookInfo(bookInfo);
            // Stamps the book name and cover onto chapters that were loaded before this answer
            // came.
            fillBookInfo(mChapterAdapter.getDatas());
        }
    }

    /**
     * 章节分页回调：isPullDown 为 true 是加载更多，追加在后面；否则替换列表。mAll 为取全部章节
     */
    private class ChapterCallBack extends Callback<BookDetailChapterModule> {
        /**
         * Set only by changeOrder before postChapterAll. onAfter resets it, so later page requests
         * are handled as ordinary pages.
         */
        boolean mAll;

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // The list is flagged as loading for the whole request, and the flag is cleared in
            // onAfter unless the fragment is gone.
            mLvChapter.setDataIsLoading(true);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            mAll = false;
            if (!mDestroyState) {
                mLvChapter.setDataIsLoading(false);
            }
        }

        @Override
        public BookDetailChapterModule parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            if (checkResponse(result)) {
                return JSON.parseObject(result, BookDetailChapterModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (!mDestroyState) {
                // On a network failure the footer is hidden; paging state is not changed.
                mLvChapter.setFootVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onResponse(BookDetailChapterModule response, int id) {
            if (mDestroyState) {
                return;
            }
            if (response == null || !response.isSuccess() || response.getData() == null) {
                // A null, unsuccessful or data-less answer is handled as a failure, and the list
                // is left as it is.
                onError();
                return;
            }
            List<BookDetailChapterModule.DataBean.PageInfoBean> pageInfo = response.getData().getPageInfo();
            if (pageInfo == null) {
                pageInfo = new ArrayList<>();
            }
            // Updated before the branches, so the footer state below reflects this answer.
            mHasMore = response.getData().isHasMore();
            fillBookInfo(pageInfo);
            if (mAll) {
                // 全部章节占一页，往后不再分页
                mCurrentPage = 2;
                mChapterAdapter.setDatas(pageInfo);
            } else if (isPullDown()) {
                // Example: after page 1, mCurrentPage is 2; a pull-down loads page 2 and raises it
                // to 3.
                mCurrentPage++;
                mChapterAdapter.addDatas(pageInfo);
            } else {
                // A reload of page 1 replaces the list and sets page 2 as the next one.
                mCurrentPage = 2;
                mChapterAdapter.setDatas(pageInfo);
            }
            // Only a replaced list is reversed; an appended page is added at the end in the order
            // it came.
            if (mReverse && (mAll || !isPullDown())) {
                Collections.reverse(mChapterAdapter.getDatas());
            }
            mChapterAdapter.notifyDataSetChanged();
            // Stored in ascending order, whatever the display order.
            mBookDetailChapterDM.saveDatasToDB(getChaptersInOrder(), mBookId);
            mLvChapter.setFootVisibility(View.VISIBLE);
            if (!mHasMore) {
                // When no more pages remain, the footer switches to its finished state.
                mLvChapter.changeFootState(false);
            }
        }
    }

    private class LikeCallBack extends Callback<LikeResult> {

        @Override
        public LikeResult parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            if (checkResponse(result)) {
                return JSON.parseObject(result, LikeResult.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(LikeResult response, int id) {
            if (mDestroyState || response == null || !response.isSuccess()) {
                return;
            }
            mLiked = true;
            // Kept locally, so initData on a later visit sets mLiked and no second like is sent.
            BookDetailFDM.saveUserLikeBook(mBookId);
            if (mBookInfo != null) {
                // The counter is raised locally instead of reloading the book info.
                mBookInfo.setLikedCount(mBookInfo.getLikedCount() + 1);
                mBookdetailTvLaudc.setText(TextUtil.changeCount(mBookInfo.getLikedCount()));
            }
        }
    }

    private class CollectCallBack extends Callback<BookDetailCollectModule> {
        private final boolean mCollect;

        CollectCallBack(boolean collect) {
            mCollect = collect;
        }

        @Override
        public BookDetailCollectModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!TextUtils.isEmpty(string)) {
                return JSON.parseObject(string, BookDetailCollectModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(BookDetailCollectModule response, int id) {
            // code 为 1 才算成功，本地状态和数量随之改变
            if (mDestroyState || response == null || response.getCode() != 1) {
                return;
            }
            if (mCollect) {
                BookDetailFDM.saveUserCollectBook(mBookId);
            } else {
                BookDetailFDM.cancleCollectBook(mBookId);
            }
            setCollectState(mCollect);
            if (mBookInfo != null) {
                // Example: a collection count of 5 shows 4 after uncollecting, and 6 after
                // collecting.
                mBookInfo.setCollectionCount(mBookInfo.getCollectionCount() + (mCollect ? 1 : -1));
                mBookdetailTvFavoritec.setText(TextUtil.changeCount(mBookInfo.getCollectionCount()));
            }
        }
    }

    /**
     * 播放器换歌时标出正在播放的章节
     */
    private class PlayChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mChapterAdapter != null) {
                // Missing extras fall back to -1 for both ids.
                mChapterAdapter.changePlayState(intent.getIntExtra("bookId", -1), intent.getIntExtra("chaptersId", -1));
            }
        }
    }
}
