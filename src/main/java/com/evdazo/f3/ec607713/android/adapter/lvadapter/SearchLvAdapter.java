/*
 * Lists book search results with a SearchListViewHolder for each new row. Only a context is passed
 * at construction, so the results are handed in later.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.book.SearchListModule;
import com.evdazo.f3.ec607713.android.viewholder.SearchListViewHolder;

public class SearchLvAdapter extends BaseLvAdapter<SearchListModule.DataBean.PageInfoBean> {

    public SearchLvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<SearchListModule.DataBean.PageInfoBean> getViewHolder() {
        return new SearchListViewHolder(mContext);
    }

}
