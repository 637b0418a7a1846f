/*
 * Hosts the main screen: a fragment area run by AppFragmentManager and a bottom mini-player bar
 * that shows the player's state. initUI builds the UI, the fragment manager and the two
 * presenters. initData then checks the app version, starts and binds PlayerService through MainP's
 * connection, and asks for runtime permissions. MainP drives the bar through the MainI callbacks
 * for play state, progress and chapter name, while clicks on the bar open the player, play list or
 * history screens, whose results return through onActivityResult.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.base.ServiceCompat;
import com.evdazo.f3.ec607713.android.fragment.manager.AppFragmentManager;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.player.PlayerService;
import com.evdazo.f3.ec607713.android.presenter.MainP;
import com.evdazo.f3.ec607713.android.presenter.VersionP;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.easypermissions.EasyPermissions;
import com.evdazo.f3.ec607713.android.viewinterface.MainI;

import java.util.List;

public class MainActivity extends BaseActivity implements MainI ,VersionP.CheckVerionListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request codes that onActivityResult uses to tell the player screen's result from the history
     * screen's.
     */
    public static final int PLAYER_REQUEST = 100;
    public static final int HISTORY_REQUEST = 101;
    TextView mBottomPlayerTvName;
    ImageView mBottomPlayerIvPlay;
    ImageView mBottomPlayerIvMenu;
    ImageView mBottomPlayerIvOpen;
    ImageView mBottomPlayerIvRecent;
    ProgressBar mBottomPlayerProgressBar;
    FrameLayout mActivityHomeContent;
    LinearLayout mActivityBottomPlayer;
    private MainP mMainP;
    private AppFragmentManager mManager;
    private MainP.PlayServiceConnection mConnection;
    private VersionP mVersionP;
    private String[] mPers;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The fragment manager must exist before initContent, and mMainP must exist before
        // initData, which takes its connection in initService.
        mManager = new AppFragmentManager(this);
        initContent();
        mBottomPlayerTvName.requestFocus();
        mMainP = new MainP(this);
        mVersionP = new VersionP(this);
        // This activity receives the version check's callbacks, including forceUpdateOper.
        mVersionP.setCheckVerionListener(this);
        mActivityHomeContent.setAnimationCacheEnabled(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }

    private void initContent() {
        mManager.initMainFragment();
    }

    public void openSearch() {
        mManager.openSearch();
    }

    @Override
    public void initData() {
        // The version name gets a v prefix, so a version name of 2.1 is sent as v2.1.
        mVersionP.checkAppVersion("v" + Utils.getVersionName(this), true);
        initService();
        mPers = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        };
        // Denied permissions come back through onPermissionsDenied, which asks for them again.
        EasyPermissions.requestPermissions(this, "蜗牛壳需要请求一些权限", android.R.string.ok,
                android.R.string.cancel, RC_CAMERA_AND_LOCATION, mPers);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initService() {
        Intent intent = new Intent(this, PlayerService.class);
        // The service is started first because the bind uses flags 0, which does not create the
        // service; the bind only attaches to the one already started.
        ServiceCompat.startService(this, intent);
        mConnection = mMainP.getConnection();
        bindService(intent, mConnection, 0);
    }

    @Override
    public void forceUpdateOper() {
        // A forced update exits through the activity manager and finishes this activity.
        mActivityManager.exit();
        finish();
    }

    public void onClick(View view) {
        // Every click plays the click sound before dispatch. The name label and the open icon both
        // lead to the player screen.
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.bottom_player_tv_name:
                startPlayerActivity();
                break;
            case R.id.bottom_player_iv_play:
                mMainP.start();
                break;
            case R.id.bottom_player_iv_menu:
                startPlayListActivity();
                break;
            case R.id.bottom_player_iv_open:
                startPlayerActivity();
                break;
            case R.id.bottom_player_iv_recent:
                startPlayHistoryActivity();
                break;
        }
    }

    public void startPlayerActivity() {
        Intent playerIntent = new Intent(this, PlayerActivity.class);
        startActivityForResult(playerIntent, PLAYER_REQUEST);
    }

    public void startPlayListActivity() {
        Intent playerIntent = new Intent(this, PlayListActivity.class);
        startActivity(playerIntent);
    }

    public void startPlayHistoryActivity() {
        Intent playerIntent = new Intent(this, HistoryPlayActivity.class);
        startActivityForResult(playerIntent, HISTORY_REQUEST);
    }

    public AppFragmentManager getAppFragmentManager() {
        return mManager;
    }

    @Override
    protected void onDestroy() {
        // mConnection is set only in initService, so this relies on initData having run.
        unbindService(mConnection);
        super.onDestroy();
    }

    @Override
    public void changeStartState(boolean b) {
        if (b) {
            mBottomPlayerIvPlay.setImageResource(R.mipmap.music_player_state_pause);
        } else {
            mBottomPlayerIvPlay.setImageResource(R.mipmap.music_player_state_play);
        }
    }

    @Override
    public void initProgress(int duration, BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean) {
        // The bar's maximum is set to the chapter duration first, so later setMusicProgress
        // positions are measured against it.
        setMaxProgress(duration);
        mBottomPlayerTvName.setText(pageInfoBean.getName());
    }

    @Override
    public void setMaxProgress(int duration) {
        mBottomPlayerProgressBar.setMax(duration);
    }

    @Override
    public void setMusicProgress(int position) {
        mBottomPlayerProgressBar.setProgress(position);
    }

    @Override
    public void initMusicInfo(BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean) {
        mBottomPlayerTvName.setText(pageInfoBean.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result, whatever its code, before this activity's own
        // handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PLAYER_REQUEST:
                    mMainP.checkState();
                    break;
                case HISTORY_REQUEST:
                    // -100 marks a missing bookId: a result without the extra yields -100 and
                    // opens nothing.
                    int bookId = data.getIntExtra("bookId", -100);
                    if (bookId != -100) {
                        getAppFragmentManager().openBookDetail(bookId);
                    }
                    break;
            }
        }
    }

    public void setPlayerListOrPositionToPlayer(List<BookDetailChapterModule.DataBean.PageInfoBean> page, int position) {
        mMainP.setPlayerListOrPositionToPlayer(page, position);
    }

    @Override
    public void changeMainFTitleState(boolean visible) {
        mManager.getMainFragment().changeTitleState(visible);
    }

    //禁止返回键退出应用
    @Override
    public void onBackPressed() {
        // With an empty fragment back stack, the task is sent to the background instead of this
        // activity finishing; otherwise Back pops the top fragment as usual.
        if (mManager.getManager().getBackStackEntryCount() <= 0) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    private static final int RC_CAMERA_AND_LOCATION = 10011;
    /**
     * Counts how many times denied permissions have been requested again; it starts at 0.
     */
    int retryCount;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The check comes before the increment, so re-requests happen at counts 0 through 5, six
        // in all. At the seventh denial retryCount is 6 and nothing more is asked.
        if (retryCount > 5)
            return;
        retryCount++;
        // Only the permissions just denied are requested again.
        EasyPermissions.requestPermissions(this, "蜗牛壳需要请求一些权限", android.R.string.ok,
                android.R.string.cancel, RC_CAMERA_AND_LOCATION, perms.toArray(new String[perms.size()]));
    }

}
