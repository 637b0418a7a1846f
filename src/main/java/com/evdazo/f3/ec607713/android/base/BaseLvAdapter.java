/*
 * Generic ListView adapter base. It holds the item list and notifies the list after each change.
 * For each row, getView either creates a holder through getViewHolder or reuses the one stored in
 * a recycled row's tag, then binds the item at that position. getDatas and the add methods create
 * the list if it is missing, and an adapter without a list reports zero rows.
 */
package com.evdazo.f3.ec607713.android.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLvAdapter<T> extends BaseAdapter {

    public Context mContext;
    public List<T> mDatas;

    public BaseLvAdapter(Context context, List<T> data) {
        this.mContext = context;
        mDatas = data;
    }

    public BaseLvAdapter(Context context) {
        this(context, null);
    }

    /**
     * ListView的数据
     *
     * @return
     */
    public List<T> getDatas() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    public void setDatas(List<T> data) {
        // Accepts null, in which case the count becomes zero.
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        this.mDatas.remove(data);
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addDataToFirst(T data) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(0, data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // A negative position returns null, as does a missing or empty list.
        if (position < 0) {
            return null;
        }
        return mDatas != null && mDatas.size() != 0 ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids shift when an item is inserted, for example
        // by addDataToFirst.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        if (convertView == null) {
            holder = getViewHolder();
        } else {
            // Recycled rows carry their holder in the view tag, which the BaseViewHolder
            // constructor sets.
            holder = (BaseViewHolder) convertView.getTag();
        }
        // If binding throws, the error is only logged and the row view is still returned.
        try{
            holder.setData(mDatas.get(position),position);
        }catch (Exception e){
            e.printStackTrace();
        }
        return holder.mRootView;
    }

    /**
     * 获取ViewHolder
     * @return
     */
    public abstract BaseViewHolder<T> getViewHolder();
}
