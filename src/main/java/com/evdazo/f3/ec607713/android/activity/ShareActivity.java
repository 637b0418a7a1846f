/*
 * Lets the user pick a circle into which to share a book or a chapter. initData reads the share
 * type and its serialized payload from the launching intent, and leaves if no type was given. It
 * then builds a ShareVpAdapter around mItemOnClickListener and attaches the pager to the tab
 * indicator. When an item is chosen, that listener starts CircleSendTopicActivity with the circle
 * id, a share flag, the type and the payload under the same key it arrived with. The adapter takes
 * the listener when built, so it is null there unless initListener has already run.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.ShareVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.viewholder.ShareViewHolder;

public class ShareActivity extends BaseActivity {

    LinearLayout mTitleLeftBack;
    ViewPager mActivityShareVp;
    TabPageIndicator mActivityShareIndicator;
    TextView mTitleTvName;
    private ShareVpAdapter mShareVpAdapter;
    public ShareViewHolder.ItemOnClickListener mItemOnClickListener;
    /**
     * Holds the type read from the intent; -1 means none was supplied.
     */
    public int mShareType;
    private BookDetailModule.DataBean.BookInfoBean mBookDetailModule;
    private BookDetailChapterModule.DataBean.PageInfoBean mChapterModule;
    /**
     * These keys are used both to read the incoming intent and to write the outgoing one, so
     * sender and receiver must agree on them.
     */
    public static final String SHARE_TYPE = "shareType";
    public static final String SHARE_BOOK = "shareBook";
    public static final String SHARE_CHAPTER = "shareChapter";
    /**
     * Only these two type values carry a payload; any other value still opens the screen but
     * shares no book or chapter.
     */
    public static final int SHARE_TYPE_BOOK = 4;
    public static final int SHARE_TYPE_CHAPTER = 5;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        titleExitOnclick(mTitleLeftBack);
        mTitleTvName.setText("\u5206\u4eab\u5230\u8bf4\u8bf4");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Built here but handed to the adapter only in initData.
        mItemOnClickListener = new ShareViewHolder.ItemOnClickListener() {
            @Override
            public void onItemonClick(CircleRecomModule.DataBean.PageInfoBean pageInfoBean) {
                Intent toTopic = new Intent(ShareActivity.this, CircleSendTopicActivity.class);
                // The chosen circle's id is passed under the literal key circleId, and isShare
                // marks the topic screen as opened for sharing.
                toTopic.putExtra("circleId", pageInfoBean.getId());
                toTopic.putExtra("isShare", true);
                toTopic.putExtra(SHARE_TYPE, mShareType);
                // The payload is forwarded under the same key it arrived under; for an unknown
                // type only the type number is sent.
                switch (mShareType) {
                    case SHARE_TYPE_BOOK:
                        toTopic.putExtra(SHARE_BOOK, mBookDetailModule);
                        break;
                    case SHARE_TYPE_CHAPTER:
                        toTopic.putExtra(SHARE_CHAPTER, mChapterModule);
                        break;
                }
                startActivity(toTopic);
            }
        };
    }

    @Override
    public void initData() {
        Intent data = getIntent();
        // -1 is the default when the extra is absent, matching the check below.
        mShareType = data.getIntExtra(SHARE_TYPE, -1);
        // Finishes and returns early, so the adapter and pager are never set up for a missing
        // type.
        if (mShareType == -1) {
            EasyToast.showShort("\u975e\u6cd5\u5206\u4eab");
            finish();
            return;
        }
        switch (mShareType) {
            case SHARE_TYPE_BOOK:
                // The cast throws ClassCastException if the extra holds a different Serializable
                // type; a missing extra yields null.
                mBookDetailModule = (BookDetailModule.DataBean.BookInfoBean) data.getSerializableExtra(SHARE_BOOK);
                break;
            case SHARE_TYPE_CHAPTER:
                mChapterModule = (BookDetailChapterModule.DataBean.PageInfoBean) data.getSerializableExtra(SHARE_CHAPTER);
                break;
        }
        // mItemOnClickListener must already be set, or the adapter receives null.
        mShareVpAdapter = new ShareVpAdapter(this, mItemOnClickListener);
        mActivityShareVp.setAdapter(mShareVpAdapter);
        // The indicator is attached after the adapter so it can read the pager's pages.
        mActivityShareIndicator.setViewPager(mActivityShareVp);
    }
}
