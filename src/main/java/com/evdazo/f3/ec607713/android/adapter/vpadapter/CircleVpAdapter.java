/*
 * Builds the circle pager's pages from a list of page infos: the first page is a
 * CirclePageViewHolder and every other page is a CircleListViewHolder, both given the shared
 * fragment manager. Titles come from the name of the page info at the same position in mDatas.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.base.BaseVpAdapter;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.circle.CircleSubjectModule;
import com.evdazo.f3.ec607713.android.viewholder.CircleListViewHolder;
import com.evdazo.f3.ec607713.android.viewholder.CirclePageViewHolder;

import java.util.List;

public class CircleVpAdapter extends BaseVpAdapter<CircleSubjectModule.DataBean.PageInfoBean> {

    private AppFragmentManager mAppFragmentManager;

    public CircleVpAdapter(Context context, List<CircleSubjectModule.DataBean.PageInfoBean> pageInfos, AppFragmentManager appFragmentManager) {
        super(context, pageInfos);
        mAppFragmentManager = appFragmentManager;
    }

    @Override
    public BaseViewHolder<CircleSubjectModule.DataBean.PageInfoBean> getViewHolder(int position) {

        // A new holder is created on each call rather than cached, so the holder class depends
        // only on the position.
        if (position == 0) {
            return new CirclePageViewHolder(mContext,mAppFragmentManager);
        }

            return new CircleListViewHolder(mContext,mAppFragmentManager);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas.get(position).getName();
    }
}
