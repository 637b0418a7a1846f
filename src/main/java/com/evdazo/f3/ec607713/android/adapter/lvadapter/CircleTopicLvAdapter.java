/*
 * Shows a circle's topics and keeps their order when a topic changes. Each row comes from a
 * CircleTopicViewHolder that receives the fragment manager, the circle name, the source flag and
 * this adapter. The name and the flag are read only when a holder is built, so setCircleName
 * affects only rows built afterwards. checkDatasPosition moves a topic to its slot by creation
 * time, with pinned items first; upDataModule swaps in a new copy of a topic by id.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evdazo.f3.ec607713.android.base.BaseLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.viewholder.CircleTopicViewHolder;

import java.util.List;

/**
 * 圈子主题的适配器
 */

public class CircleTopicLvAdapter extends BaseLvAdapter<TopicModule> {

    private AppFragmentManager appFragmentManager;
    public String mCircleName;
    public boolean mSource;

    public CircleTopicLvAdapter(Context context, List<TopicModule> datas, AppFragmentManager appFragmentManager, boolean source) {
        super(context, datas);
        this.appFragmentManager = appFragmentManager;
        mSource = source;
    }

    public void setCircleName(String circleName) {
        mCircleName = circleName;
    }

    public CircleTopicLvAdapter(Context context, List<TopicModule> datas, AppFragmentManager appFragmentManager, String circleName, boolean source) {
        // Delegates to the four-argument constructor, then sets the name.
        this(context, datas, appFragmentManager, source);
        mCircleName = circleName;
    }

    @Override
    public BaseViewHolder<TopicModule> getViewHolder() {
        return new CircleTopicViewHolder(mContext, appFragmentManager, mCircleName, mSource,this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            holder = getViewHolder();
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.setData(mDatas.get(position), position);
        return holder.mRootView;
    }

    /**
     * 改变位置
     *
     * @param topicModule
     */
    public void checkDatasPosition(TopicModule topicModule) {
        // Starts at 1 so each item is compared with the one before it, in a list ordered newest
        // first. Example: for [50, topic, 40, 30] with the topic now dated 35, the match comes at
        // i = 3 (35 lies between 40 and 30). oldIndex is 1, which is below 3, so the topic goes in
        // at 2, giving [50, 40, topic, 30].
        for (int i = 1; i < mDatas.size(); i++) {
            //1按创建时间插入到相邻两项之间
            if (topicModule.getCreateDt() > mDatas.get(i).getCreateDt() && topicModule.getCreateDt() < mDatas.get(i - 1).getCreateDt()) {
                int oldIndex = mDatas.indexOf(topicModule);
                mDatas.remove(topicModule);
                // The item is removed before it is inserted, so the pair shifts down by one only
                // when the item sat before it; otherwise it goes in at i, between the pair.
                mDatas.add(oldIndex >= 0 && oldIndex < i ? i - 1 : i, topicModule);
                notifyDataSetChanged();
                return;
            }
            //2在置顶项与普通项的交界处，按时间比较排序
            if (mDatas.get(i).getIsTop() == 0 && (mDatas.get(i - 1).getIsTop() == 1 || mDatas.get(i - 1) == topicModule)) {
                if (mDatas.get(i).getCreateDt() < topicModule.getCreateDt()) {
                    mDatas.remove(topicModule);
                    mDatas.add(i - 1, topicModule);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
        // If no position fits, no unpinned item is older than this one, so it goes to the end.
        mDatas.remove(topicModule);
        mDatas.add(topicModule);
        notifyDataSetChanged();


    }

    /**
     * 更新Module
     *
     * @param topicModule
     */
    public void upDataModule(TopicModule topicModule) {
        // Replaces the first item with the same id by the given object and refreshes the view. The
        // position is kept, and ordering is left to checkDatasPosition; if no id matches, nothing
        // changes.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId() == topicModule.getId()) {
                mDatas.set(i, topicModule);
                notifyDataSetChanged();
                return;
            }
        }
    }


}
