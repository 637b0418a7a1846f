/*
 * Serves a fixed list of BaseFragment pages through a FragmentPagerAdapter, returning the fragment
 * at each position and counting a null list as zero pages.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.evdazo.f3.ec607713.android.base.BaseFragment;

import java.util.List;

public class MainVpAdapter extends FragmentPagerAdapter {
    List<BaseFragment> mFragments;

    public MainVpAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Defers to FragmentPagerAdapter, which detaches the fragment instead of destroying it.
        super.destroyItem(container, position, object);
    }
}
