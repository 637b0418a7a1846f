/*
 * Shows downloads in progress and lets the user start, pause or clear them through the bound
 * download service. initAdapter registers a local receiver and binds to DownService without
 * creating it. When the binder arrives, DownServiceConnection keeps it as mDownFunction and gives
 * the service's list to the adapter. The receiver refreshes the rows when data changes and
 * switches the start/pause label when the run state changes. Refreshes and connection also report
 * the item count in a second broadcast. Until the service connects, the start button does nothing
 * and confirming the clear dialog does not clear the list.
 */
package com.evdazo.f3.ec607713.android.fragment.down;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lidroid.xutils.http.HttpHandler;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.DowningLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.customview.DemoListView;
import com.evdazo.f3.ec607713.android.customview.ScrollTouchListener;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.service.DownFunction;
import com.evdazo.f3.ec607713.android.service.DownService;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

import java.util.List;

public class DowningFragment extends BaseFragment implements View.OnClickListener {


    private DemoListView mLv;
    private ImageView mEmptyView;

    private TextView mHeadviewDowningStart;
    private TextView mHeadviewDowningDelete;
    private DownFunction mDownFunction;
    /**
     * Set only from state broadcasts; true means downloads are running, so a tap on the header
     * button pauses them instead of starting them.
     */
    private boolean isAllDownload;
    private DownLoadDM mDownLoadDM;
    private LocalBroadcastManager mLocalBroadcastManager;
    private DowningBroast mDowningBroast;
    /**
     * Static, so every instance of this fragment shares the one field.
     */
    private static List<DownItemModule> mDatas;
    private CommonDialog mCommonDialog;
    public DownServiceConnection mConnection;
    private DowningLvAdapter mAdapter;
    private HttpHandler mHttpHandler;
    private View mTopView;


    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downing, container, false);
        mLv = (DemoListView) view.findViewById(R.id.fragment_downing_lv);
        mEmptyView = (ImageView) view.findViewById(R.id.fragment_downing_empty);
        Picasso.with(getActivity()).load(R.mipmap.ic_empty_down).fit().centerCrop().into(mEmptyView);

        mTopView = view.findViewById(R.id.top_view);
        mHeadviewDowningStart = (TextView) view.findViewById(R.id.headview_downing_start);
        mHeadviewDowningDelete = (TextView) view.findViewById(R.id.headview_downing_delete);
        mHeadviewDowningStart.setOnClickListener(this);
        mHeadviewDowningDelete.setOnClickListener(this);
        mDownLoadDM = new DownLoadDM(getActivity());
        mConnection = new DownServiceConnection();
        mCommonDialog = new CommonDialog(getActivity(), "操作提示", "确认清空和删除已下载列表?", "取消", "确定");
        mLv.setEmptyView(mEmptyView);


        return view;
    }

    @Override
    public void initAdapter() {
        //设置广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evdazo.f3.ec607713.android.updatadowning");
        mDowningBroast = new DowningBroast();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mLocalBroadcastManager.registerReceiver(mDowningBroast, filter);

        Intent intent = new Intent(getActivity(), DownService.class);
        // Flag 0 binds only to a service that is already running or is started elsewhere;
        // otherwise onServiceConnected is not called and mDownFunction stays null.
        getActivity().bindService(intent, mConnection, 0);
        // Starts with no data; the service's list is supplied on connection.
        mAdapter = new DowningLvAdapter(getActivity(), null);
        mLv.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mCommonDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int id) {
                // Only the confirm button acts here; other ids are ignored.
                if (id == R.id.tv_commit) {
                    if (mDownFunction != null) {
                        clearDownList();
                    }
                    // The count is reported even when the service is not connected and nothing was
                    // cleared.
                    sendUpdataDownCountBroad(mAdapter.getDatas().size());
                    mCommonDialog.dismiss();
                }
            }
        });
        mLv.setScrollTouchListener(new ScrollTouchListener(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
            case R.id.headview_downing_start:
                if (mDownFunction == null) {
                    break;
                }
                if (isAllDownload) {
                    // Only reached once the service has connected.
                    mDownFunction.pause();
                } else {
                    // Returns without starting when the network check fails.
                    if (!NetUtils.checkDownNet(getActivity())) {
                        return;
                    }
                    mDownFunction.start();
                }
                break;
            case R.id.headview_downing_delete:
                mCommonDialog.show();
                break;
        }
    }

    private void clearDownList() {
        mDownFunction.clearDownList();

    }

    public class DowningBroast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The default -1 is used when the extra is missing, and it matches neither case, so
            // the broadcast is ignored.
            int what = intent.getIntExtra("what", -1);
            switch (what) {
                //数据发生了变化
                case 0:
                    // Any exception during the refresh or count is printed, and the update is
                    // skipped.
                    try {
                        mAdapter.notifyDataSetChanged();
                        Logger.d("收到更新信号");
                        sendUpdataDownCountBroad(mAdapter.getDatas().size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //状态发生改变
                case 1:
                    // Defaults to false, so a state broadcast without the extra shows the start
                    // label.
                    isAllDownload = intent.getBooleanExtra("isDowning", false);
                    changeAllDownState();
                    mAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    public  void updataDatas() {

    }

    public void changeAllDownState() {
        // The label names the action a tap will take: start when idle, pause when running.
        if (!isAllDownload) {
            mHeadviewDowningStart.setText(getString(R.string.downing_star_or_start));
        } else {
            mHeadviewDowningStart.setText(getString(R.string.downing_star_or_pause));
        }
    }

    /**
     * Does nothing until the receiver setup in initAdapter has obtained mLocalBroadcastManager.
     */
    public void sendUpdataDownCountBroad(int count) {
        if (mLocalBroadcastManager != null) {
            Intent intent = new Intent("com.evdazo.f3.ec607713.android.updatadowncount");
            intent.putExtra("count", count);
            mLocalBroadcastManager.sendBroadcast(intent);
        }

    }

    public class DownServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mDownFunction = (DownFunction) service;
            // The returned list reference is kept as is and shared with the adapter, so later
            // changes show after notifyDataSetChanged.
            mDatas = mDownFunction.getDownList();
            if (!StringUtils.isListEmpty(mDatas)) {
                mAdapter.setDatas(mDatas);
                sendUpdataDownCountBroad(mDatas.size());
                mAdapter.notifyDataSetChanged();
            }
            // Set again outside the check so the adapter also receives an empty or null list; only
            // a non-empty list triggers the count broadcast and the refresh.
            mAdapter.setDatas(mDatas);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting both to null means a second onDestroy neither unbinds nor unregisters again.
        if (mConnection != null) {
            getActivity().unbindService(mConnection);
            mConnection = null;
        }
        if (mDowningBroast != null) {
            mLocalBroadcastManager.unregisterReceiver(mDowningBroast);
            mDowningBroast = null;
        }
    }
}
