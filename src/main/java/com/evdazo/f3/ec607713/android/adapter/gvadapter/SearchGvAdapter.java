/*
 * Grid adapter for recommended books on the search screen; BaseLvAdapter handles the data and
 * binding, and each cell gets a new SearchRecommendViewHolder.
 */
package com.evdazo.f3.ec607713.android.adapter.gvadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.viewholder.SearchRecommendViewHolder;

public class SearchGvAdapter extends BaseLvAdapter<RealmHomeLoveBean> {

    public SearchGvAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder getViewHolder() {
        return new SearchRecommendViewHolder(mContext);
    }
}
