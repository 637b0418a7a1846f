/*
 * Base for row and page holders. Its context constructor builds the view through initView, stores
 * the holder in the view's tag for recycling, and then runs initListener and initAdapter. The
 * adapters call setData for each bind. When the context is a MainActivity, the holder also exposes
 * that activity and its fragment manager.
 */
package com.evdazo.f3.ec607713.android.base;

import android.content.Context;
import android.view.View;

import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;

/**
 * ViewHolder基类，继承后需要实现数据初始化等
 */
public abstract class BaseViewHolder<T> {

    public Context mContext;
    public int mPosition; //位置
    public T mData;//数据

    public View mRootView;//ViewHolder的父View


    public AppFragmentManager mFragmentManager;
    public MainActivity mActivity;

    public void setPosition(int position) {
        mPosition = position;
    }

    public BaseViewHolder(Context context) {
        this.mContext = context;
        if(mContext instanceof MainActivity){
            mActivity = (MainActivity) mContext;
            mFragmentManager = mActivity.getAppFragmentManager();
        }
        // Runs inside the superclass constructor, before a subclass's own field initializers, so
        // initView must not rely on subclass fields.
        mRootView = initView();
        //将ViewHolder缓存到View中
        mRootView.setTag(this);
        initListener();
        initAdapter();
    }

    /**
     * Leaves mRootView null, and no tag is set.
     */
    public BaseViewHolder() {

    }

    /**
     * 初始化View
     *
     * @return
     */
    protected abstract View initView();

    /**
     * 设置正在使用的数据
     * @param data
     * @param position
     */
    public void setData(T data,int position) {
        this.mPosition = position;
        mData=data;
    }

    protected void initListener() {
    }

    protected void initAdapter() {
    }
}
