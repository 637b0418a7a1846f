/*
 * Screen that inflates the playback-history layout and lets ButterKnife fill its four view fields
 * through the generated HistoryPlayFragment_ViewBinding.
 */
package com.evdazo.f3.ec607713.android.fragment.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.module.HistoryPlayModule;

import java.util.ArrayList;
import java.util.List;

public class HistoryPlayFragment extends BaseFragment {

    /**
     * These fields are package-private so the binding class in the same package can assign them.
     */
    ListView mFragmentHistoryLv;
    TextView mTitleRightTv;
    TextView mTitleTvLeft;
    TextView mTitleTvName;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_historyplay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initAdapter() {
        List<HistoryPlayModule> historyPlayModules = new ArrayList<>();
        // The do-while adds before it tests, and it stops once the size passes 7: sizes run from 1
        // to 8, so eight placeholder modules are built.
        do {
            historyPlayModules.add(new HistoryPlayModule());
        }
        while (historyPlayModules.size() <= 7);

    }

    @Override
    protected void initData() {

    }

}
