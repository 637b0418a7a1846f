package com.evdazo.f3.ec607713.android.customview.address.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter contract for a wheel list: items are addressed by index, and getEmptyItem supplies the
 * filler views shown above and below the real data.
 */
public interface WheelViewAdapter {

    /**
     * 获取在轮循列表中显示item数目
     */
    int getItemsCount();

    /**
     * 指定某项list数据
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * list顶部或下面空数据
     * @param convertView the old view to reuse if possible. Note: You should check that this view is non-null and of an appropriate type before using.
     *             If it is not possible to convert this view to display the correct data, this method can create a new view.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个观察者广播数据更改而不需要接收属性的详细信息
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个观察者广播数据更改而不需要接收属性的详细信息
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
