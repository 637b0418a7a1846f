/*
 * Drives a personal-center screen. A pull-to-zoom scroll view holds a header pager and a content
 * panel of tappable rows. Each row opens another screen, or a login screen when the stored user id
 * is not above zero. Stored preference values fill the screen at once; network posts then refresh
 * the money counts, the sign-in row and the header pager through their callbacks. A login
 * broadcast repeats those fetches and can reopen the screen a login prompt interrupted. Changing
 * the avatar is a chain of activity results: camera or gallery, crop to a fixed file, decode, save
 * and upload. The uri field carries the image location from one step to the next.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.ta.utdid2.android.utils.SystemUtils;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.PersonalHeaderPagerAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CirclePageIndicator;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.customview.DialogCompleteInfoSetHeader;
import com.evdazo.f3.ec607713.android.customview.ScrollViewPager;
import com.evdazo.f3.ec607713.android.customview.pulltozoomview.PullToZoomScrollViewEx;
import com.evdazo.f3.ec607713.android.module.personal.CheckSignedModule;
import com.evdazo.f3.ec607713.android.module.personal.SignModule;
import com.evdazo.f3.ec607713.android.module.personal.UserInfoModule;
import com.evdazo.f3.ec607713.android.utils.Bimp;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.FlieProviderUtil;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 个人中心
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult's switch.
     * LOGIN_OUT (1) is also a case there, so all these values must stay distinct; a duplicate
     * would not compile as a switch case.
     */
    public static final int REQUEST_COLLECT_CIRCLE = 105;//收藏的圈子
    public static final int USER_INFO = 100;//用户信息
    public static final int COMPLETE_INFO_HEADER_PICK_PHOTO = 111;
    public static final int SELECT_PIC_BY_TAKE_PHOTO = 112;
    public static final int CROP_PHOTO = 6;
    public static final int UPDATE_USER_INFO = 3;

    RelativeLayout mPersonalMyShopcartRl;
    RelativeLayout mRlPersonalMesage;
    private RelativeLayout rlPersonalMyOrderList;
    private RelativeLayout rlPersonalMyMoney;
    private TextView mTvMyMoneyCount;
    private TextView TvMyBalanceCount;
    private RelativeLayout rlPersonalSign;
    private TextView tvPersonalSigned;
    ImageView mPersonalMyShopcartRedDotIv;
    private ImageView mIvHeadBg;
    private ScrollViewPager personalHeaderViewpager;
    private CirclePageIndicator personalHeaderViewpagerIndicator;
    private PersonalHeaderPagerAdapter headerPagerAdapter;
    private RelativeLayout rlPersonalCollect;
    private RelativeLayout rlPersonalBalance;
    private TextView mAddMoney;
    /**
     * Reward animation for a successful sign-in. It is built once in initUI and restarted by
     * SignCallBack.
     */
    private ObjectAnimator mTranslationY;
    private RelativeLayout rlSystemSetting;
    private RelativeLayout rlPersonalRecentlyListen;
    private RelativeLayout rlMySleepList;
    PullToZoomScrollViewEx ptzScrollView;
    ProgressBar pbPersonalLoading;
    private DialogCompleteInfoSetHeader mDialogPicSelect;

    /**
     * Carries the image location between the avatar steps. takePhoto sets it from
     * FlieProviderUtil. startPhotoZoom replaces it with the crop output's file uri, which the
     * CROP_PHOTO result then decodes.
     */
    private Uri uri;
    /**
     * Handed out through getPermissions to PermissionDialogClickListener, which requests them as a
     * group.
     */
    private final String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * mIntent holds the last screen the user tried to open. After a login, the receiver starts it
     * again only when mIsSwitchActivity is true. goToLogin sets that flag; the direct-navigation
     * paths clear it.
     */
    Intent mIntent = null;
    boolean mIsSwitchActivity;
    /**
     * LOGIN_OUT is the request code used when opening SettingActivity. A RESULT_OK under this code
     * resets the screen to its logged-out look.
     */
    private static final int LOGIN_OUT = 1;
    final int GO_TO_LOGIN_SUCCESS = 2;
    final int UPDATE_HEAD_BG = 1;
    private int screenWidth;
    private CustomDialog mCustomDialog;
    private FrameLayout mFlPersonalHeadview;
    ImageView mIvMessageRedDot;

    /**
     * Bitmap decoded from the crop output. It is kept so UpdateUserHeadCallBack can show it in the
     * header once the upload succeeds, without downloading the new image.
     */
    Bitmap mBmp;
    protected ActivityManager mActivityManager;

    public PersonalActivity() {
        // Assigned in the constructor, so it is set before any lifecycle callback runs.
        mActivityManager = ActivityManager.getActivityManager(this);
    }

    /**
     * 处理返回按钮的点击
     *
     * @param view
     */
    public void onBackClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        finish();
    }

    @Override
    public void initUI() {
        // ButterKnife.bind must follow setContentView, because binding looks up views in the
        // layout just set.
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Only broadcasts with this exact action
        // reach the receiver.
        upDataUserBroadCast = new UpdataUserBroadCast();
        IntentFilter intentFilter = new IntentFilter("com.evdazo.f3.ec607713.android.loginsuccess");
        registerReceiver(upDataUserBroadCast, intentFilter);
        screenWidth = Utils.getScreenWidth(PersonalActivity.this);
        //获取布局文件
        LayoutInflater inflater = getLayoutInflater();
        // Header and content are inflated without a parent and handed to ptzScrollView, which
        // places them as its zoom view and its scrolling content.
        View headerLayout = inflater.inflate(R.layout.activity_personal_header, null);
        mIvHeadBg = (ImageView) headerLayout.findViewById(R.id.iv_head_bg);
        // Gives only this image view a software layer on system version 14 and above.
        if (SystemUtils.getSystemVersion() >= 14) {
            mIvHeadBg.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        View content = inflater.inflate(R.layout.activity_personal_content_view, null);
        ptzScrollView.setZoomView(headerLayout);
        ptzScrollView.setScrollContentView(content);
        // The header height is 0.56 of the screen width. For a width of 1080 px, (int)(1080 *
        // 0.56) = (int)604.8 = 604 px.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.56));
        ptzScrollView.setHeaderLayoutParams(headerParams);

        rlSystemSetting = (RelativeLayout) content.findViewById(R.id.personal_system_setting_rl);
        mPersonalMyShopcartRl = (RelativeLayout) content.findViewById(R.id.personal_my_shopcart_rl);
        rlPersonalMyOrderList = (RelativeLayout) content.findViewById(R.id.personal_my_book_order_rl);
        rlPersonalMyMoney = (RelativeLayout) content.findViewById(R.id.personal_my_money_rl);
        mTvMyMoneyCount = (TextView) content.findViewById(R.id.personal_my_money_count_tv);
        TvMyBalanceCount = (TextView) content.findViewById(R.id.personal_my_balance_count_tv);
        // Runs here because it writes the two count TextViews looked up just above; calling it
        // earlier would touch null fields.
        initProperty();
        rlPersonalBalance = (RelativeLayout) content.findViewById(R.id.personal_my_balance_rl);
        rlPersonalSign = (RelativeLayout) content.findViewById(R.id.rl_personal_sign);
        rlMySleepList = (RelativeLayout) content.findViewById(R.id.personal_my_sleep_list_rl);
        rlPersonalCollect = (RelativeLayout) content.findViewById(R.id.personal_my_collect_rl);
        rlPersonalRecentlyListen = (RelativeLayout) content.findViewById(R.id.personal_recently_listen_rl);
        mPersonalMyShopcartRedDotIv = (ImageView) content.findViewById(R.id.personal_my_shopcart_red_dot_iv);
        tvPersonalSigned = (TextView) content.findViewById(R.id.personal_my_money_sign);
        mAddMoney = (TextView) content.findViewById(R.id.personal_money_add);
        // Moves the label from 0 to -70 px on the Y axis over 1000 ms. The listener shows it at
        // the start and hides it at the end, so it is visible only while it floats up.
        mTranslationY = ObjectAnimator.ofFloat(mAddMoney, "translationY", 0, -70);
        mTranslationY.setDuration(1000);
        mTranslationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mAddMoney.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mAddMoney.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        rlSystemSetting.setOnClickListener(this);
        mPersonalMyShopcartRl.setOnClickListener(this);
        rlPersonalMyOrderList.setOnClickListener(this);
        rlPersonalMyMoney.setOnClickListener(this);
        rlPersonalBalance.setOnClickListener(this);
        rlMySleepList.setOnClickListener(this);
        rlPersonalSign.setOnClickListener(this);
        content.findViewById(R.id.personal_system_privacy_rl).setOnClickListener(this);
        content.findViewById(R.id.personal_logout_rl).setOnClickListener(this);
        content.findViewById(R.id.personal_contact_rl).setOnClickListener(this);
        content.findViewById(R.id.personal_my_circle).setOnClickListener(this);
        rlPersonalCollect.setOnClickListener(this);
        rlPersonalRecentlyListen.setOnClickListener(this);
        // The sign row stays disabled until CheckSignedCallBack reports "not yet signed" and calls
        // setSignStatus(true).
        rlPersonalSign.setEnabled(false);
        personalHeaderViewpager = (ScrollViewPager) headerLayout.findViewById(R.id.personal_header_viewpager);
        personalHeaderViewpagerIndicator = (CirclePageIndicator) headerLayout.findViewById(R.id.personal_header_viewpager_indicator);
        findViewById(R.id.personal_my_topics).setOnClickListener(this);
        // A stored id above zero means logged in and shows two header pages. Otherwise there is
        // one page, and the sign row is made INVISIBLE, which keeps its space in the layout.
        if (PreferencesManager.getUserId() > 0) {
            setViewPager(2);
            mRlPersonalMesage.setVisibility(View.GONE);
            tvPersonalSigned.setVisibility(View.GONE);
        } else {
            setViewPager(1);
            mRlPersonalMesage.setVisibility(View.GONE);
            rlPersonalSign.setVisibility(View.INVISIBLE);
            tvPersonalSigned.setVisibility(View.GONE);
        }
        // Created here because initListener attaches its click handler to this instance, so it
        // must already exist by then.
        mDialogPicSelect = new DialogCompleteInfoSetHeader(this);

    }

    /**
     * 設置我的财产
     */
    private void initProperty() {
        // Only a logged-in user gets the cached values. Logged-out users keep whatever text the
        // layout inflated with.
        if (PreferencesManager.getUserId() > 0) {
            String shellMoney = PreferencesManager.getSnailShellMoney();
            String balance = PreferencesManager.getBalance();
            setPropertu(shellMoney, balance);
        }
    }

    /**
     * 设置余额、蜗牛币
     * @param shellMoney
     * @param balance
     */
    private void setPropertu(String shellMoney, String balance) {
        TvMyBalanceCount.setText(StringUtils.isStrEmptyInitZero(balance));
        setMyMoneyCount(shellMoney);
    }

    /**
     * 设置我的蜗牛币
     *
     * @param moneyCount
     */
    private void setMyMoneyCount(String moneyCount) {
        mTvMyMoneyCount.setText(StringUtils.isStrEmptyInitZero(moneyCount));
    }

    @Override
    public void initData() {
        //首先检查是否签到，如果已经签到过，则隐藏签到按钮，显示已签到标识
        checkSigned();
        if (PreferencesManager.getUserId() > 0) {
            getUserInfo();
        }
    }

    @Override
    protected void initListener() {
        //点击选取头像按钮
        mDialogPicSelect.setDialogClickListener(new DialogCompleteInfoSetHeader.DialogClickListener() {
            @Override
            public void onClick(int id) {
                OnClickSoundUtil.playOnClickSound();
                switch (id) {
                    case R.id.tv_take_photo_icon:
                        takePhoto(SELECT_PIC_BY_TAKE_PHOTO);
                        break;
                    case R.id.tv_select_header_picture:
                        pickPhoto();
                        break;
                }

            }
        });
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto(int requestCode) {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The directory is created first so the camera can write temp.jpg into it. The resulting
        // uri is stored in the field because the SELECT_PIC_BY_TAKE_PHOTO result reads it back.
        String SaveImagePath = FileUtils.TT_DOWNLOAD_ROOT;
        File file = new File(SaveImagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        uri = FlieProviderUtil.getUriForFile(this, new File(SaveImagePath, "temp.jpg"));//图片保存到的uri
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, requestCode);
        startActivityForResult(openCameraIntent, requestCode);
    }

    /**
     * 从图库选取图片
     */
    private void pickPhoto() {
        // Ensures the directory exists, because the crop step later writes its output under this
        // same root.
        String SaveImagePath = FileUtils.TT_DOWNLOAD_ROOT;
        File file = new File(SaveImagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, COMPLETE_INFO_HEADER_PICK_PHOTO);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        int userId = PreferencesManager.getUserId();
        // The reply goes to GetUserInfoCallBack, which updates the money counts, the stored user
        // info and the header pager.
        if (userId > -1) {
            OkHttpUtils.post()
                    .url("https://api.app.example/userInfoClient/getUserInfoById")
                    .addParams("id", userId)
                    .build()
                    .execute(new GetUserInfoCallBack());
        }
    }

    /**
     * 上传头像
     */
    private void updateUserHeadIcon() {
        int userId = PreferencesManager.getUserId();
        // Reads temp.jpg from getTempPath, the same path the CROP_PHOTO branch saves to. Nothing
        // is sent if that file is absent or no user id above zero is stored.
        File tempFile = new File(FileUtils.getTempPath(PersonalActivity.this) + "temp.jpg");
        if (tempFile.exists()) {
            if (userId > 0) {
                OkHttpUtils.post()
                        .url("https://api.app.example/userInfoClient/uploadUserImg")
                        .addParams("id", userId)
                        .addFile("headimg", userId + "_temp.jpg", tempFile)
                        .build()
                        .execute(new UpdateUserHeadCallBack());
            }
        }
    }

    /**
     * 检查是否签到过
     */
    private void checkSigned() {
        // Sends no parameters. The reply decides whether the sign row or the signed label is
        // shown.
        OkHttpUtils.post()
                .url("https://api.app.example/userInfoClient/validateDoSign")
                .build()
                .execute(new CheckSignedCallBack());
    }

    /**
     * 执行签到操作
     */
    private void sign() {
        // The reply goes to SignCallBack. The row was disabled by the caller, and the callback
        // re-enables it on every path except a code-1 success.
        OkHttpUtils.post()
                .url("https://api.app.example/userInfoClient/doSign")
                .build()
                .execute(new SignCallBack());
    }

    /**
     * 签到按钮设置签到状态
     *
     * @param enable
     */
    private void setSignStatus(boolean enable) {
        // title_bg marks the row active and gray marks it inactive. The enabled flag also decides
        // whether taps reach onClick at all.
        if (enable) {
            rlPersonalSign.setBackgroundColor(getResources().getColor(R.color.title_bg));
        } else {
            rlPersonalSign.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        rlPersonalSign.setEnabled(enable);
    }

    private UpdataUserBroadCast upDataUserBroadCast;

    /**
     * Handles the login broadcast. For a stored id above zero it rebuilds the two-page header and
     * re-sends the sign-in check and the user-info fetch. It then reopens any screen the login
     * prompt interrupted.
     */
    class UpdataUserBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d("刷新用户数据");
            if (PreferencesManager.getUserId() > 0) {
                setViewPager(2);
                checkSigned();
                getUserInfo();
            }
            // mIsSwitchActivity is true only after goToLogin. The paths that open the login screen
            // directly set it to false, so the login screen itself is never started a second time.
            if (mIntent != null && mIsSwitchActivity) {
                startActivity(mIntent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initUI; the null check skips unregistering when the receiver
        // was never created.
        if (upDataUserBroadCast != null) {
            unregisterReceiver(upDataUserBroadCast);
        }
    }

    public void jumpToLoginActivity() {
        // Stores the login intent in mIntent but clears mIsSwitchActivity, so the receiver does
        // not relaunch the login screen after a successful login.
        mIntent = new Intent(PersonalActivity.this, LoginActivity.class);
        mIsSwitchActivity = false;
        mIntent.putExtra("isFromPersonal", true);
        startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
            case R.id.headPhoto:
                if (PreferencesManager.getUserId() > 0) {
                    mIntent = new Intent(PersonalActivity.this, UserInfoActivity.class);
                    mIsSwitchActivity = false;
                    startActivityForResult(mIntent, USER_INFO);
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.userInfoLayout:
                if (PreferencesManager.getUserId() > 0) {
                    mIntent = new Intent(PersonalActivity.this, UserInfoActivity.class);
                    mIsSwitchActivity = false;
                    startActivityForResult(mIntent, USER_INFO);
                }
                break;
            case R.id.rl_personal_sign:
                // The row is disabled and grayed before the reply arrives, so a second tap cannot
                // send another doSign in the meantime.
                sign();
                rlPersonalSign.setEnabled(false);
                //设置背景为灰色
                rlPersonalSign.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
            case R.id.tv_personal_login:
                mIntent = new Intent(PersonalActivity.this, LoginActivity.class);
                mIsSwitchActivity = false;
                mIntent.putExtra("isFromPersonal", true);
                startActivity(mIntent);
                break;
            case R.id.tv_signature:
                mIntent = new Intent(PersonalActivity.this, UpdateUserInfoActivity.class);
                mIntent.putExtra("isEditNickName", false);
                mIntent.putExtra("title", getString(R.string.userinfo_my_userinfo_signture));
                // The current signature is passed as the editor's starting text. The
                // UPDATE_USER_INFO result later reads the saved signature back from preferences.
                mIntent.putExtra("content", StringUtils.isStrEmptyInit(PreferencesManager.getPersonSigna()));
                startActivityForResult(mIntent, UPDATE_USER_INFO);
                break;
            case R.id.personal_system_setting_rl:
                mIntent = new Intent(PersonalActivity.this, SettingActivity.class);
                // Opened for a result: a RESULT_OK under LOGIN_OUT resets the screen to the
                // logged-out state.
                startActivityForResult(mIntent, LOGIN_OUT);
                break;
            case R.id.personal_my_shopcart_rl://购物车
                // mIntent is set before the login check, so a login that follows goToLogin can
                // start this same screen from the receiver.
                mIntent = new Intent(PersonalActivity.this, CartActivity.class);
                if (isLogin()) {
                    startActivity(mIntent);
                } else {
                    goToLogin(true);
                }
                break;
            case R.id.personal_my_book_order_rl://我的订单
                mIntent = new Intent(PersonalActivity.this, OrderListActivity.class);
                if (isLogin()) {
                    startActivity(mIntent);
                } else {
                    goToLogin(true);
                }
                break;
            case R.id.personal_my_money_rl://我的蜗牛币
                mIntent = new Intent(PersonalActivity.this, MyMoneyActivity.class);
                if (isLogin()) {
                    startActivity(mIntent);
                } else {
                    goToLogin(true);
                }
                break;
            case R.id.personal_my_balance_rl://我的余额
                mIntent = new Intent(PersonalActivity.this, MyBalanceActivity.class);
                if (isLogin()) {
                    startActivity(mIntent);
                } else {
                    goToLogin(true);
                }
                break;

            case R.id.personal_system_privacy_rl://系统权限
                Intent privacyIntent = new Intent(this, PrivacySetting.class);
                startActivity(privacyIntent);
                break;
            case R.id.personal_logout_rl://安全退出
                startActivity(new Intent(this, LogoutActivity.class));
                break;
            case R.id.personal_contact_rl://联系我们
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + "000-00000000"));
                // Dials only when some app can handle ACTION_DIAL; otherwise the tap does nothing.
                if (dialIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(dialIntent);
                break;
            case R.id.personal_recently_listen_rl:
                mIntent = new Intent(PersonalActivity.this, HistoryPlayActivity.class);
                startActivity(mIntent);
                break;
            case R.id.personal_my_sleep_list_rl://我的睡眠单
                mIntent = new Intent(PersonalActivity.this, SleepListActivity.class);
                if (isLogin()) {
                    startActivity(mIntent);
                } else {
                    goToLogin(true);
                }
                break;
            case R.id.personal_my_collect_rl:
                // Opens the collect list only when checkLoginState returns false. Any login
                // handling on the other branch is left to that call.
                if (!PreferencesManager.checkLoginState(PersonalActivity.this)) {
                    mIntent = new Intent(PersonalActivity.this, CollectListActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.personal_my_circle:
                mIntent = new Intent(PersonalActivity.this, CollectCircleActivity.class);
                if (isLogin()) {
                    startActivityForResult(mIntent, REQUEST_COLLECT_CIRCLE);
                } else {
                    goToLogin(true);
                }
                break;
            case R.id.personal_my_topics:
                if (isLogin()) {
                    Intent intent = new Intent(PersonalActivity.this, UserTopicActivity.class);
                    startActivity(intent);
                } else {
                    goToLogin(true);
                }
                break;
        }
    }

    private boolean isLogin() {
        // Any id above zero counts as logged in; zero and negative ids count as logged out.
        if (PreferencesManager.getUserId() > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void goToLogin(boolean isSwitch) {
        // This local Intent shadows the field, so mIntent keeps the target screen the caller
        // stored for the receiver. isSwitch travels as the isFromPersonal extra.
        Intent mIntent = new Intent(PersonalActivity.this, LoginActivity.class);
        mIntent.putExtra("isFromPersonal", isSwitch);
        mIsSwitchActivity = true;
        startActivity(mIntent);
    }

    /**
     * 供权限申请弹窗读取所需权限
     */
    static String[] getPermissions(PersonalActivity activity) {
        // Package-level static accessor, because the permission array is private to this class.
        return activity.permissions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Clearing mIntent here stops a later login broadcast
        // from reopening an old target.
        if (resultCode == RESULT_OK) {
            mIntent = null;
            switch (requestCode) {
                case LOGIN_OUT:
                    setViewPager(1);
                    rlPersonalSign.setVisibility(View.INVISIBLE);
                    tvPersonalSigned.setVisibility(View.GONE);
                    mTvMyMoneyCount.setText("");
                    TvMyBalanceCount.setText("");
                    break;
                case COMPLETE_INFO_HEADER_PICK_PHOTO:
                    //获取图片
                    Uri pickedUri = data.getData();
                    // The gallery's uri goes straight to cropping. startPhotoZoom then overwrites
                    // the uri field with the crop output location.
                    startPhotoZoom(pickedUri);
                    break;
                case SELECT_PIC_BY_TAKE_PHOTO:
                    // Uses the uri stored by takePhoto, where the camera was told to write its
                    // picture.
                    startPhotoZoom(uri);
                    break;
                case CROP_PHOTO:
                    // The uri now points at the crop output set in startPhotoZoom. The decoded
                    // bitmap is re-saved to the temp path that updateUserHeadIcon uploads. If
                    // saving throws, the stack trace is printed and the upload is skipped.
                    if (uri != null) {
                        ContentResolver cr = this.getContentResolver();
                        mBmp = Bimp.decodeUriAsBitmap(uri, cr);
                        try {
                            if (mBmp != null) {
                                FileUtils.saveBitmap2(mBmp, FileUtils.getTempPath(this) + "temp.jpg");
								/**上传头像*/
                                updateUserHeadIcon();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case UPDATE_USER_INFO:
                    String signature = PreferencesManager.getPersonSigna();
                    // Only the signature is refreshed, from the value the edit screen stored in
                    // preferences.
                    headerPagerAdapter.setUserSigna(signature);
                    break;
                case USER_INFO://个人信息修改返回用户用户信息
                    // The signature and nickname are refreshed from local data first, then the
                    // full user info is fetched again from the server.
                    String signa = PreferencesManager.getPersonSigna();
                    headerPagerAdapter.setUserSigna(signa);
                    headerPagerAdapter.setUserNickName();
                    getUserInfo();
                    break;
            }
        }
    }

    public void startPhotoZoom(Uri uri) {
        // Requests a square crop (aspect 1:1) scaled to 640 × 640. With return-data false, the
        // result is written to the output uri instead of being returned in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 24 (N) onward, the cropping app gets temporary read and write access to the
        // passed uri.
        if (sdkInt >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        //指定输出到文件时候的路径
        this.uri = Uri.parse("file://" + FileUtils.TT_DOWNLOAD_ROOT + "temp.jpg");
        intent.putExtra("output", this.uri);//MediaStore.EXTRA_OUTPUT
        startActivityForResult(intent, CROP_PHOTO);
    }

    private void setImageHeadBg() {
        if (PreferencesManager.getUserId() > 0) {
            PreferencesManager.getHeadImageUrl();
        }
    }

    //设置viewpager
    private void setViewPager(int pageCount) {
        // Every call builds a new adapter. A pageCount of 1 hides the indicator and shows the
        // default background; any other count shows the indicator. The indicator is then reset to
        // page 0 with the new item count.
        headerPagerAdapter = new PersonalHeaderPagerAdapter(PersonalActivity.this, pageCount, PersonalActivity.this);
        if (pageCount == 1) {
            personalHeaderViewpagerIndicator.setVisibility(View.GONE);
            mIvHeadBg.setImageResource(R.mipmap.ic_personal_bg);
        } else {
            personalHeaderViewpagerIndicator.setVisibility(View.VISIBLE);
            setImageHeadBg();
        }
        personalHeaderViewpager.setAdapter(headerPagerAdapter);
        personalHeaderViewpagerIndicator.setViewPager(personalHeaderViewpager);
        personalHeaderViewpagerIndicator.setCurrentItem(0);
        personalHeaderViewpagerIndicator.setItemCount(pageCount);
    }

    /**
     * 获取用户信息
     */
    private class GetUserInfoCallBack extends Callback<UserInfoModule> {

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public UserInfoModule parseNetworkResponse(Response response, int id) throws Exception {
            // The whole body is read as a string. An empty body gives null, and onResponse treats
            // null as "no result".
            String jsonString = response.body().string();
            UserInfoModule userInfoModule = null;
            if (!StringUtils.isStringEmpty(jsonString)) {
                userInfoModule = JSON.parseObject(jsonString, UserInfoModule.class);
            }
            return userInfoModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(UserInfoModule response, int id) {
            // Nothing is updated unless the reply is a success with code 1. A failure shows the
            // server message as a toast, and a success with any other code is ignored. Exceptions
            // while applying the data are swallowed.
            if (response != null) {
                String errorMsg = "" + response.getMessage();
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        try {
                            UserInfoModule.DataBean.UserInfoCustomBean userInfo = response.getData().getUserInfoCustom();
                            if (userInfo != null) {
                                setPropertu(userInfo.getSnailshellMoney(), userInfo.getBalance());
                                PreferencesManager.saveUserInfo(userInfo);
                                headerPagerAdapter.setUserInfo(userInfo.getNickName(), StringUtils.isStrEmptyInit(userInfo.getHeadimgUrl()));
                                // Runs after setUserInfo, and replaces the adapter with a fresh
                                // two-page one.
                                setViewPager(2);
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    EasyToast.showShort(errorMsg);
                }
            }
        }
    }

    /**
     * 更新用户头像的回调
     */
    private class UpdateUserHeadCallBack extends Callback<UserInfoModule> {

        @Override
        public void onBefore(Request request, int id) {
            // The progress dialog opens as the request starts and is dismissed in both onError and
            // onResponse.
            mCustomDialog = CustomDialog.createDialog(PersonalActivity.this, false, "正在上传...");
            mCustomDialog.show();
        }

        @Override
        public UserInfoModule parseNetworkResponse(Response response, int id) throws Exception {
            String jsonString = response.body().string();
            UserInfoModule userUpdateHeadIconModule = null;
            if (!StringUtils.isStringEmpty(jsonString)) {
                userUpdateHeadIconModule = JSON.parseObject(jsonString, UserInfoModule.class);
            }
            return userUpdateHeadIconModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
        }

        @Override
        public void onResponse(UserInfoModule response, int id) {
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
            if (response != null) {
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {//更新成功
                        UserInfoModule.DataBean data = response.getData();
                        if (data != null) {
                            // Stores the new head-image URL, shows the local bitmap in the header,
                            // then deletes temp.jpg under TT_DOWNLOAD_ROOT, the crop output file.
                            PreferencesManager.setHeadImageUrl(data.getUserInfoCustom().getHeadimgUrl());
                            if (mBmp != null && headerPagerAdapter != null) {
                                headerPagerAdapter.setUpdateHead(mBmp);
                            }
                            //删掉本地临时文件
                            FileUtils.deleteFile(FileUtils.TT_DOWNLOAD_ROOT + "temp.jpg");
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查是否已经签到回调
     */
    private class CheckSignedCallBack extends Callback<CheckSignedModule> {


        @Override
        public CheckSignedModule parseNetworkResponse(Response response, int id) throws Exception {
            String jsonString = response.body().string();
            CheckSignedModule checkSignedModule = null;
            if (!StringUtils.isStringEmpty(jsonString)) {
                checkSignedModule = JSON.parseObject(jsonString, CheckSignedModule.class);
            }
            return checkSignedModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            setSignStatus(false);
        }

        @Override
        public void onResponse(CheckSignedModule response, int id) {
            // A success whose code is not 1 means the user has already signed in: the button is
            // hidden and the signed label shown. A failure or a null reply leaves the row
            // disabled.
            if (response != null) {
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {//没有签到
                        tvPersonalSigned.setVisibility(View.GONE);
                        rlPersonalSign.setVisibility(View.VISIBLE);
                        setSignStatus(true);
                    } else {//已经签过到
                        rlPersonalSign.setVisibility(View.INVISIBLE);
                        tvPersonalSigned.setVisibility(View.VISIBLE);
                        setSignStatus(false);
                    }
                } else {
                    setSignStatus(false);
                }
            } else {
                setSignStatus(false);
            }
        }
    }

    /**
     * 签到回调
     */
    private class SignCallBack extends Callback<SignModule> {


        @Override
        public SignModule parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            SignModule signModule = null;
            if (!StringUtils.isStringEmpty(json)) {
                signModule = JSON.parseObject(json, SignModule.class);
            }
            return signModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Undoes the disable-and-gray done in onClick, so the user can retry after a network
            // error.
            rlPersonalSign.setEnabled(true);
            rlPersonalSign.setBackgroundColor(getResources().getColor(R.color.title_bg));
        }

        @Override
        public void onResponse(SignModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    // The reward animation plays only when signing succeeded and data is present.
                    if (response.getCode() == 1 && response.getData() != null) {
                        mAddMoney.setText("+" + response.getData().getGetCount() + " 蜗牛币");
                        mTranslationY.start();
                    }
                    try {
                        // A missing data object or a parse problem throws here and is swallowed,
                        // so the visibility update below still runs.
                        int snailShellMoney = response.getData().getUserInfo();
                        PreferencesManager.setSnailShellMoney(snailShellMoney+"");
                        setMyMoneyCount(snailShellMoney+"");
                    } catch (Exception e) {

                    }
                    // Code 1 swaps the button for the signed label. Any other code restores the
                    // button, shows the server message when there is one, and re-enables the row.
                    int code = response.getCode();
                    String message = response.getMessage();
                    if (code == 1) {//签到成功，则显示已签到标识
                        rlPersonalSign.setVisibility(View.INVISIBLE);
                        tvPersonalSigned.setVisibility(View.VISIBLE);
                    } else {
                        tvPersonalSigned.setVisibility(View.GONE);
                        rlPersonalSign.setVisibility(View.VISIBLE);
                        if (!StringUtils.isStringEmpty(message)) {
                            EasyToast.showLong(message);
                        }
                        setSignStatus(true);
                    }
                } else {
                    setSignStatus(true);
                }
            } else {
                setSignStatus(true);
            }
        }
    }

}
