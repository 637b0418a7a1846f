/*
 * Pages a list of BaseFragment instances through a FragmentStatePagerAdapter. setFragments removes
 * the old fragments from the fragment manager and runs that removal at once before swapping in the
 * new list, and getItemPosition always answers POSITION_NONE so the pager rebuilds every page
 * after notifyDataSetChanged.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.evdazo.f3.ec607713.android.base.BaseFragment;

import java.util.List;

public class DownVpAdapter extends FragmentStatePagerAdapter {

    List<BaseFragment> mFragments;
    private FragmentManager mFm;

    public DownVpAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
        mFm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    public void setFragments(List<BaseFragment> fragments) {
        if (mFragments != null) {
            FragmentTransaction fts = mFm.beginTransaction();
            for (Fragment f : mFragments) {
                fts.remove(f);
            }
            fts.commit();
            // Runs the removal synchronously, so it is finished before the new list is installed
            // and the pager is notified.
            mFm.executePendingTransactions();
        }
        mFragments = fragments;
        notifyDataSetChanged();
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;

    }
}
