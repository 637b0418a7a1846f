/*
 * Lists the stories passed in through the "sleepList" intent extra. initUI finds the title, list
 * and empty view and sets the empty view on the list. initData copies the extra into a new list,
 * keeping each story once in the order it was first chosen, and gives that list to a
 * SleepListVpAdapter.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.SleepListVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.module.SleepListModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡前故事已选列表：SleepListActivity 用 "sleepList" 传来选中的故事（选几次就重复几次），
 * 这里每个故事只列一次，不带增减按钮。
 */
public class SleepListDetailActivity extends BaseActivity {

    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    ListView mSleepDetailListview;
    EmptyView mEmptyPage;

    SleepListVpAdapter mAdapter;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_sleep_list_detail);
        mTitleLeftBack = (LinearLayout) findViewById(R.id.title_left_back);
        mTitleTvName = (TextView) findViewById(R.id.title_tv_name);
        mSleepDetailListview = (ListView) findViewById(R.id.sleep_detail_listview);
        mEmptyPage = (EmptyView) findViewById(R.id.empty_page);

        titleExitOnclick(mTitleLeftBack);
        mTitleTvName.setText(getString(R.string.sleep_list_detail_title));
        mSleepDetailListview.setEmptyView(mEmptyPage);
    }

    @Override
    public void initData() {
        // The cast is unchecked; if the extra is absent the list stays null, the adapter gets an
        // empty list, and the empty page is shown.
        List<SleepListModule.DataBean.PageInfoBean> sleepList =
                (List<SleepListModule.DataBean.PageInfoBean>) getIntent().getSerializableExtra("sleepList");
        List<SleepListModule.DataBean.PageInfoBean> datas = new ArrayList<>();
        if (sleepList != null) {
            for (SleepListModule.DataBean.PageInfoBean sleepInfo : sleepList) {
                // 重复选中的是同一个对象，只留第一次出现的
                if (!datas.contains(sleepInfo)) {
                    datas.add(sleepInfo);
                }
            }
        }
        mAdapter = new SleepListVpAdapter(this, datas, null, false);
        mSleepDetailListview.setAdapter(mAdapter);
    }
}
