/*
 * Shows the audio chapter play list held by the AppAudioPlayer binder of PlayerService. The list,
 * its adapter and the title are set only in onServiceConnected, so handlers that use
 * mAppAudioPlayer or mPlayerListLvAdapter depend on the bind having completed. Pulling down asks
 * the player for more chapters, and the player's update listener ends the loading state. A
 * "play_change" broadcast marks the chapter now playing. Tapping a chapter either switches
 * playback and closes the screen, or shows a dialog when the chapter has no completed download and
 * NetUtils.checkNet() is true.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.PlayerLIstLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.player.AppAudioPlayer;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down.DownLoadDM;

import java.util.List;

public class PlayListActivity extends BaseActivity {



    /**
     * These fields are assigned by PlayListActivity_ViewBinding when ButterKnife.bind runs; they
     * are package-private so that the binding class can assign them.
     */
    LinearLayout        mTitleLeftBack;
    TextView            mTitleTvName;
    RelativeLayout      mTitleRoot;
    pulldownFreshenListView mFragmentPlaylistLv;
    EmptyView           mEmptyPage;

    private AppAudioPlayer                       mAppAudioPlayer;
    //    当前播放列表
    private List<BookDetailChapterModule.DataBean.PageInfoBean> mPlayList;
    //播放列表适配器
    private PlayerLIstLvAdapter mPlayerListLvAdapter;
    //播放列表变化广播
    private ListChangeBroadcast mListChangeBroadcast;
    private CommonDialog        mCommonDialog;

    /**
     * The binder is cast directly to AppAudioPlayer, so any other binder type from PlayerService
     * would throw ClassCastException here.
     */
    ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mAppAudioPlayer = (AppAudioPlayer) service;
            mPlayList = mAppAudioPlayer.getPlayList();
            mPlayerListLvAdapter = new PlayerLIstLvAdapter(PlayListActivity.this, mPlayList);
            mFragmentPlaylistLv.setAdapter(mPlayerListLvAdapter);
//            title标题
            if (mPlayList.size() > 0) {
                // The title is taken from the first chapter's bookName, with fixed text used when
                // the list is empty.
                mTitleTvName.setText(mPlayList.get(0).bookName);
            } else {
                mTitleTvName.setText("\u64ad\u653e\u5217\u8868");
            }
//            更新列表
            mAppAudioPlayer.setUpdataListListener(new AppAudioPlayer.UpdataListListener() {
                @Override
                public void updataList(boolean isSuccess) {
                    // Loading is cleared after both success and failure; only on success is the
                    // list refreshed and the no-more-data flag set from isHasMore.
                    mFragmentPlaylistLv.setDataIsLoading(false);
                    if (isSuccess) {
                        mPlayerListLvAdapter.notifyDataSetChanged();
                        mFragmentPlaylistLv.setHasNomoreData(!mAppAudioPlayer.isHasMore());
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @Override
    public void initUI() {
        setContentView(R.layout.fragment_playlist);
        // Bound views must be assigned before use, and setEmptyView below already uses
        // mFragmentPlaylistLv.
        ButterKnife.bind(this);
        initService();
        mFragmentPlaylistLv.setEmptyView(mEmptyPage);

        mListChangeBroadcast = new ListChangeBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("play_change");
        // The receiver registered here is unregistered in onDestroy; the two calls must stay
        // paired.
        registerReceiver(mListChangeBroadcast, filter);

        mCommonDialog = new CommonDialog(this, "", "\u60a8\u5df2\u8bbe\u7f6e\u975eWIFI\u73af\u5883\u4e0b\u4e0d\u64ad\u653e\u7f51\u7edc\u97f3\u9891", "\u53d6\u6d88\u8bbe\u7f6e", "\u786e\u5b9a");
    }

    @Override
    public void initData() {

    }

    private void initService() {
        Intent intent = new Intent(this, PlayerService.class);
        // Flags of 0 omit BIND_AUTO_CREATE, so the service is not created by this bind and
        // onServiceConnected arrives only while PlayerService exists.
        bindService(intent, mConnection, 0);

    }

    @Override
    public void initTitle() {
        setSystemTitleColor(R.color.text_color_66);
        mTitleRoot.setBackgroundResource(R.color.text_color_66);
    }


    @Override
    protected void initListener() {
        //      关闭
        titleExitOnclick(mTitleLeftBack);
        mFragmentPlaylistLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the last row returns early; with a count of 11, position 10 is ignored.
                if (parent.getCount() == position+1){
                    return;
                }
                if (mPlayList != null) {
                    // A null result from checkIsDownComplete counts as not downloaded; such a
                    // chapter opens the dialog instead of playing while the network check passes.
                    if (DownLoadDM.sDownLoadDM.checkIsDownComplete(
                            mPlayerListLvAdapter.getItem(position).getId()) == null
                            && NetUtils.checkNet()){
                        mCommonDialog.show();
                    }else {
                        // Switches the player to the tapped index, then closes the list.
                        mAppAudioPlayer.setCurrentIndex(position);
//                关闭
                        finish();
                    }
                }
            }
        });
        mCommonDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.tv_cancel:
                        // Cancel turns network playback back on through the preference; commit
                        // only dismisses the dialog.
                        PreferencesManager.setNetworkPlay(true);
                        EasyToast.showShort("\u6210\u529f\u53d6\u6d88\u8bbe\u7f6e");
                        break;
                    case R.id.tv_commit:
                        mCommonDialog.dismiss();
                        break;
                }
            }
        });

        mFragmentPlaylistLv.setOnPullDowmFreshenListener(new pulldownFreshenListView.OnPullDowmFreshenListener() {
            @Override
            public void pullDowmFreshen() {
                // Requests more chapters and marks the list as loading; updataList clears the flag
                // when the player replies.
                mAppAudioPlayer.getLastChapterList();
                mFragmentPlaylistLv.setDataIsLoading(true);
            }
        });
    }

    @Override
    public void initAdapter() {

    }


    @Override
    protected void onDestroy() {
        // Undoes the bindService and registerReceiver calls made in initUI.
        unbindService(mConnection);
        unregisterReceiver(mListChangeBroadcast);
        super.onDestroy();
    }

    /**
     * Broadcasts are ignored until the service has connected and the adapter exists.
     */
    public void changeListPlayState(int bookId, int chapterId) {
        if (mPlayerListLvAdapter == null) {
            return;
        }
        mPlayerListLvAdapter.changePlayState(bookId, chapterId);
    }

//    播放列表变化广播
    public class ListChangeBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras fall back to -1 before they are passed to the adapter.
            int bookId = intent.getIntExtra("bookId", -1);
            int chaptersId = intent.getIntExtra("chaptersId", -1);
            changeListPlayState(bookId, chaptersId);
        }
    }

}
