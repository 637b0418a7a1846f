/*
 * Lists the downloaded chapters of one book and plays them when a row is tapped. initActivityData
 * takes the item list from the fragment arguments. initData then titles the screen with the first
 * item's book name and converts the items into page info for the adapter. A row tap hands a copy
 * of that page info, with the tapped position, to MainActivity's player and then opens it.
 */
package com.evdazo.f3.ec607713.android.fragment.down;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.DownChapterListLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DownChapterListFragment extends BaseFragment {
    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    ListView mLvDownChapter;
    List<DownItemModule> mData;
    DownChapterListLvAdapter mDownChapterListLvAdapter;

    private List<BookDetailChapterModule.DataBean.PageInfoBean> mPageInfo;

    @Override
    protected void initData() {
        // With no items the title and adapter stay unset, and mPageInfo stays null, so row taps do
        // nothing.
        if (mData != null && !StringUtils.isListEmpty(mData)) {
            mTitleTvName.setText(mData.get(0).getBookName());
            mPageInfo = BookDetailChapterModule.createList(mData);
            mDownChapterListLvAdapter = new DownChapterListLvAdapter(getActivity(), mData, mPageInfo);
            mLvDownChapter.setAdapter(mDownChapterListLvAdapter);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_down_chapter_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initAdapter() {
        titleExitOnclick(mTitleLeftBack);
        mLvDownChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mPageInfo != null) {
                    // The row position is passed unchanged as the start index into the page info
                    // list.
                    setPlayerListOrPosition(position);
                }
            }
        });
    }

    public void setPlayerListOrPosition(int position) {
        if (mPageInfo != null) {
            // The player keeps the list it is given; a copy, so that deleting a row here does not
            // empty or shift the list the player is playing from.
            ((MainActivity) getActivity()).setPlayerListOrPositionToPlayer(new ArrayList<>(mPageInfo), position);
            ((MainActivity) getActivity()).startPlayerActivity();
        }
    }

    @Override
    public void initActivityData(Activity activity) {
        // Expects a serializable list under the key downCompleteModule; the cast to
        // List<DownItemModule> is unchecked.
        mData = (List<DownItemModule>) getArguments().getSerializable("downCompleteModule");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


}
