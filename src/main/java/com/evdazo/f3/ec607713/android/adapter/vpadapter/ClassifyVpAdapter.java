/*
 * Serves one ClassifyViewHolder per category, with an extra 全部 entry put in front of whatever list
 * setDatas receives. notifyDataSetChanged records the page count so that getItemPosition answers
 * POSITION_NONE that many times, which makes the pager rebuild its pages after each data change.
 * The holder for position 0 is kept so goToClassify can forward a category to it.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.base.BaseVpAdapter;
import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicModule;
import com.evdazo.f3.ec607713.android.viewholder.ClassifyViewHolder;

import java.util.List;

public class ClassifyVpAdapter extends BaseVpAdapter<ClassifyTopicModule.DataBean.PageInfoBean> {
    private int mChildCount;
    /**
     * Holder created for position 0; getViewHolder clears it again whenever a position above 2 is
     * built.
     */
    private ClassifyViewHolder mAllClassifyViewHodler;

    public ClassifyViewHolder getAllClassifyViewHodler() {
        return mAllClassifyViewHodler;
    }

    /**
     * 导航到指定Tab
     *
     * @param category
     */
    public void goToClassify(String category) {
        // Does nothing while no position-0 holder is stored.
        if (mAllClassifyViewHodler != null)
            mAllClassifyViewHodler.jumpClassify(category);
    }

    public ClassifyVpAdapter(Context context) {
        super(context);
    }

    /**
     * 重写父类方法，添加一个 默认的 全部
     *
     * @param datas
     */
    @Override
    public void setDatas(List<ClassifyTopicModule.DataBean.PageInfoBean> datas) {
        super.setDatas(datas);
        //添加第一个为全部
        ClassifyTopicModule.DataBean.PageInfoBean first = new ClassifyTopicModule.DataBean.PageInfoBean();
        // The added entry gets id -1 and name 全部 and sits at index 0, so every received entry
        // moves up one position, e.g. a list of 4 becomes 5 pages.
        first.setId(-1);
        first.setName("全部");
        mDatas.add(0, first);
        // Goes through the overridden notifyDataSetChanged, so mChildCount is reset to the new
        // count.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<ClassifyTopicModule.DataBean.PageInfoBean> getViewHolder(int position) {
        ClassifyTopicModule.DataBean.PageInfoBean pageInfoBean = mDatas.get(position);
        ClassifyViewHolder classifyViewHolder = new ClassifyViewHolder(mContext, pageInfoBean);
        if (position == 0) {
            mAllClassifyViewHodler = classifyViewHolder;
        }
        if (position > 2) {
            mAllClassifyViewHodler = null;
        }
        return classifyViewHolder;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas.get(position).getName();
    }

    //数据变化后，让所有页面重新创建
    @Override
    public int getItemPosition(Object object) {
        // Each call uses up one of the counts stored by notifyDataSetChanged: with 5 pages the
        // first 5 calls return POSITION_NONE and later calls fall back to the parent's answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    public int checkTopic(String topic) {
        // Returns the index of the first entry whose name equals topic, counting 全部 at 0, or -1
        // when the list is null, empty or has no match.
        if (mDatas == null || mDatas.size() <= 0) return -1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getName().equals(topic)) {
                return i;
            }
        }
        return -1;
    }
}
