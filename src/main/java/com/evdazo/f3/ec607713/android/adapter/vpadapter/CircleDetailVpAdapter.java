/*
 * Supplies three fixed topic tabs for one circle's detail page, each a
 * TopicDetailClassfiyViewHolder built once in the constructor with the same circle id, name,
 * fragment manager and detail fragment but a different type argument. Pages are served from that
 * array by position, titles come from mTitles in the same order, and the helper methods forward
 * calls to one holder or to all of them.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;

import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.base.BaseVpAdapter;
import com.evdazo.f3.ec607713.android.fragment.main.CircleDetailFragment;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.viewholder.TopicDetailClassfiyViewHolder;

public class CircleDetailVpAdapter extends BaseVpAdapter {

    public TopicDetailClassfiyViewHolder[] mViewHolders;
    public AppFragmentManager mAppFragmentManager;
    public String mCricleName;
    public int mCircleId;

    public CircleDetailVpAdapter(Context context, int circleId, String cricleName, AppFragmentManager appFragmentManager, CircleDetailFragment detailFragment) {
        super(context);
        mCircleId = circleId;
        mCricleName = cricleName;
        mAppFragmentManager = appFragmentManager;
        // Array order fixes the tab order: type 1, then 0, then 2, matching the titles at the same
        // indexes.
        mViewHolders=new TopicDetailClassfiyViewHolder[]{
           new TopicDetailClassfiyViewHolder(mContext, mCircleId, mCricleName, mAppFragmentManager, 1,detailFragment),
          new TopicDetailClassfiyViewHolder(mContext, mCircleId, mCricleName, mAppFragmentManager, 0,detailFragment),
          new TopicDetailClassfiyViewHolder(mContext, mCircleId, mCricleName, mAppFragmentManager, 2,detailFragment),
        };
    }

    public String[] mTitles = {"热门", "最新", "精华"};

    @Override
    public BaseViewHolder getViewHolder(int position) {
        return mViewHolders[position];
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    public void upDataModule(TopicModule module) {
    }

    public boolean getCurrentViewHolderListState(int position) {
        // True when the holder at this position reports 0 from getVisibilityPosition; position
        // must be 0 to 2.
        return mViewHolders[position].getVisibilityPosition() == 0;
    }

    public void addNewTopic(TopicModule topicModule) {
        // New topics go only to index 1, the tab titled 最新.
        mViewHolders[1].addDatatoFirst(topicModule);
    }

    /**
     * Asks every one of the three holders to reload its data.
     */
    public void upDataTabs() {
        for (TopicDetailClassfiyViewHolder viewHolder : mViewHolders) {
            viewHolder.refreshDatas();
        }
    }
}
