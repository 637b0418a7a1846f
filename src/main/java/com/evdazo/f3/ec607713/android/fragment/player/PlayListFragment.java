/*
 * Playlist screen: initView inflates the layout and keeps its ListView, found by id without
 * ButterKnife, and initAdapter builds a local list of placeholder modules.
 */
package com.evdazo.f3.ec607713.android.fragment.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.module.PlayerListModule;

import java.util.ArrayList;
import java.util.List;

public class PlayListFragment extends BaseFragment {

    /**
     * This is null until initView runs.
     */
    private ListView mListView;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        mListView = (ListView) view.findViewById(R.id.fragment_playlist_lv);
        return view;
    }

    @Override
    public void initAdapter() {
        List<PlayerListModule> arrayList = new ArrayList<>();
        // The check runs after each add, so the loop ends at size 8, giving eight entries.
        do {
            arrayList.add(new PlayerListModule());
        }
        while (arrayList.size() <= 7);
    }

    @Override
    protected void initData() {

    }
}
