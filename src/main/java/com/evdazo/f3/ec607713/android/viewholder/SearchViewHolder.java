/*
 * Shows one page of search results in a list with an empty-state view: books at position 0 and
 * circles at position 1. setData picks the list adapter for that position, and setSearchResult
 * then feeds the adapter the results. When there are none, setSearchResult fills the empty-state
 * text with the query and the page's title entry. A tap on a row opens the matching detail page
 * through mFragmentManager and passes the item's name to the SearcFragment's notifyFlowLayout.
 * initView, setData and setSearchResult must run in that order.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.CircleSearchLvAdapter;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.SearchLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.fragment.SearcFragment;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.book.SearchListModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;

import java.util.List;

public class SearchViewHolder extends BaseViewHolder {
    /**
     * Indexed by mPosition when building the empty-state text, so only positions 0 and 1 are valid
     * there.
     */
    public String[] title = {"童书", "圈子"};
    private final SearcFragment mSearcFragment;
    private ListView mListView;
    private BaseLvAdapter mBaseAdapter;
    private int mPosition;
    private String mContent;
    private TextView mEmptyContnet;
    private List mDatas;
    public SearchViewHolder(Context context, AppFragmentManager fragmentManager, SearcFragment searcFragment) {
        super(context);
        mSearcFragment = searcFragment;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.listview, null);
        mListView = (ListView) view.findViewById(R.id.listview);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 casts the item as a book entry and position 1 as a circle entry, so
                // the adapter chosen in setData for that position must hold those types.
                Object item = mBaseAdapter.getItem(position);
                String content = "";
                switch (mPosition) {
                    case 0:
                        SearchListModule.DataBean.PageInfoBean bookLsBean =
                                (SearchListModule.DataBean.PageInfoBean) item;
                        int bookId = bookLsBean.getId();
                        content = bookLsBean.getName();
                        mFragmentManager.openBookDetail(bookId);
                        break;
                    case 1:
                        CircleRecomModule.DataBean.PageInfoBean circleBean =
                                (CircleRecomModule.DataBean.PageInfoBean) item;
                        int cId = circleBean.getId();
                        content = circleBean.getName();
                        mFragmentManager.openCircleDetail(cId, content);
                        break;
                }
                // content stays empty, and no detail page opens, when mPosition is neither 0 nor
                // 1.
                mSearcFragment.notifyFlowLayout(content);
            }
        });

        initEmptyView();
        return view;
    }

    private void initEmptyView() {
        RelativeLayout emptyView = (RelativeLayout) View.inflate(mContext, R.layout.empty_seach, null);
       // Starts hidden; once it is passed to setEmptyView, the ListView takes over its visibility
       // and shows it while the adapter is null or empty.
       emptyView.setVisibility(View.GONE);
        mEmptyContnet = (TextView) emptyView.findViewById(R.id.empty_seach_content);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_seach_iv);
        Picasso.with(mContext).load(R.mipmap.ic_empty_search).fit().centerCrop().into(imageView);
        ViewGroup parent = (ViewGroup) mListView.getParent();
        parent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Child index 1 needs the parent to hold at least one child already; the list itself
        // counts.
        parent.addView(emptyView, 1);
        mListView.setEmptyView(emptyView);
    }

    @Override
    public void setData(Object data, int position) {
        super.setData(data, position);
        mPosition = position;

        // Any other position keeps the previous adapter, which is null if none was made yet.
        switch (mPosition) {
            case 0:
                mBaseAdapter = new SearchLvAdapter(mContext);
                break;
            case 1:
                mBaseAdapter = new CircleSearchLvAdapter(mContext);
                break;
        }
        mListView.setAdapter(mBaseAdapter);
    }

    public void setSearchResult(List datas, String content) {
        mContent = content;
        mDatas = datas;
        // datas is passed on as given, even when null. Example: query "abc" with no results at
        // position 1 formats search_empty_text with "abc" and title[1].
        mBaseAdapter.setDatas(datas);
        if (mDatas == null || mDatas.size() == 0) {
            mEmptyContnet.setText(Html.fromHtml(mContext.getString(R.string.search_empty_text, content, title[mPosition])));
        }
    }

}
