/*
 * Generic ViewPager adapter base. For each page, instantiateItem gets a new holder from
 * getViewHolder, binds the item at that position, adds the holder's root view to the pager, and
 * returns that view as the page key. isViewFromObject and destroyItem both rely on that key. Pages
 * are never reused, since each call builds a fresh holder.
 */
package com.evdazo.f3.ec607713.android.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager适配器基类
 */
public abstract class BaseVpAdapter<T> extends PagerAdapter {
    public Context mContext;
    public List<T> mDatas;

    public BaseVpAdapter(Context context, List<T> data) {
        mContext = context;
        mDatas = data;
    }

    public BaseVpAdapter(Context context) {
        this(context, null);
    }

    /**
     * Pager的数据
     *
     * @return
     */
    public List<T> getDatas() {
        // Unlike the list adapter, this returns null when no list was set.
        return mDatas;
    }

    public void setDatas(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // Does not call notifyDataSetChanged, so the pager only shows the added pages after a
        // later notify.
        mDatas.addAll(datas);
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseViewHolder<T> holder = getViewHolder(position);
        // A null or empty list binds null instead of throwing. getCount is zero in that case, so
        // this path only runs if the pager asks for a page anyway.
        holder.setData(mDatas != null && mDatas.size() > 0 ? mDatas.get(position) : null, position);

        container.addView(holder.mRootView);
        return holder.mRootView;
    }

    /**
     * 获取ViewHolder
     * @return
     */
    public abstract BaseViewHolder<T> getViewHolder(int pos);

}
