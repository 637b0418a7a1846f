/*
 * Runs one screen that switches between phone-and-password login and a phone-plus-captcha first
 * step of registration, and also offers QQ, WEIXIN and SINA sign-in through the share SDK. Text
 * watchers and the protocol checkbox decide whether btnLogin is enabled. On tap, isLogin routes it
 * to login() or checkCaptcha(). Phone login, and third-party sign-in after OAuth and profile
 * lookup, both post to the server with LoginCallBack. That callback reads mLoginType to decide
 * what to save in preferences before it broadcasts, sets RESULT_OK and finishes. mCustomDialog and
 * mThirdLoginEnable are shared across the asynchronous steps, so each step that shows the dialog
 * or blocks taps is matched by a later dismiss or re-enable.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.module.CaptchaModule;
import com.evdazo.f3.ec607713.android.module.LoginBean;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.easypermissions.EasyPermissions;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.PostFormBuilder;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the READ_PHONE_STATE request
 * result back to onPermissionsGranted and onPermissionsDenied.
 */
public class LoginActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * The GIF eyes and their "...Close" images are toggled in opposite pairs: when one of a pair
     * is VISIBLE, the other is INVISIBLE or GONE.
     */
    @BindView(R.id.iv_login_eye)
    GifView mIvLoginEye;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.login_qq_rl)
    RelativeLayout mLoginQqRl;
    @BindView(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(R.id.login_wechat_rl)
    RelativeLayout mLoginWechatRl;
    @BindView(R.id.iv_weixin_login)
    ImageView ivWeixinLogin;
    @BindView(R.id.login_weibo_rl)
    RelativeLayout mLoginWeiboRl;
    @BindView(R.id.iv_sina_login)
    ImageView ivSinaLogin;
    @BindView(R.id.rl_third_login)
    RelativeLayout mRlThirdLogin;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.tv_get_verify_code)
    TextView mTvGetVerifyCode;
    @BindView(R.id.iv_register_eye)
    GifView mIvRegisterEye;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.iv_login_eye_close)
    ImageView mIvLoginEyeClose;
    @BindView(R.id.iv_register_eye_close)
    ImageView mIvRegisterEyeClose;
    /**
     * Only one of these two layouts is visible at a time; loginCheck() shows the login one and the
     * tv_register case shows the register one.
     */
    @BindView(R.id.ll_login_layout)
    LinearLayout mLlLoginLayout;
    @BindView(R.id.ll_register_layout)
    LinearLayout mLlRegisterLayout;

    /**
     * Request code for both RegisterComfirmActivity and ForgetPwdActivity; a RESULT_OK under this
     * code finishes this screen in onActivityResult.
     */
    private final int REGISTER_SUCCESS = 1;
    /**
     * Read from intent extras in initData; after a successful login they decide whether to
     * broadcast or open MainActivity.
     */
    boolean mIsFromPersonal, mIsFromWelcome;
    /**
     * 1 phone, 2 WEIXIN, 3 QQ, 4 SINA. It is set before each request and read again when the
     * response arrives, so it must still match the login that is in flight.
     */
    private int mLoginType;
    private UMShareAPI mUMShareAPI;
    /**
     * Holds whichever dialog was shown last, either the third-login loading dialog or the
     * LoginCallBack one; each dismiss acts on this single reference.
     */
    private CustomDialog mCustomDialog;
    protected ActivityManager mActivityManager = ActivityManager.getActivityManager(this);
    private String mNickName;
    private String mHeadImageUrl;
    /**
     * True in login mode and false in register mode; btn_login uses it to choose between login()
     * and checkCaptcha().
     */
    private boolean isLogin;
    /**
     * Cleared when OAuth starts and restored by setThirdLoginEnable(), so repeated taps on a
     * platform row cannot start a second OAuth while one runs.
     */
    private boolean mThirdLoginEnable = true;
    /**
     * Counts re-requests in onPermissionsDenied so the permission prompt is not repeated forever.
     */
    int retryCount = 0;
    /**
     * Set only by the WEIXIN profile branch and sent as wxUnionId for userType 2.
     */
    private String mWxUnionId;
    /**
     * Built once in initUI and broadcast on every successful login response.
     */
    private Intent mLoginBroastAction;
    /**
     * The permissions asked for at startup: READ_PHONE_STATE only.
     */
    private String[] mPers;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_login);
        // Only the action is set, so any receiver registered for this action string gets the login
        // notice.
        mLoginBroastAction = new Intent();
        mLoginBroastAction.setAction("com.evdazo.f3.ec607713.android.login");
        isLogin = true;
        ButterKnife.bind(this);
        // COVER scaling plus showAnimation starts both eye GIFs looping right away; visibility
        // alone decides which one is seen.
        mIvLoginEye.setGifImageType(GifView.GifImageType.COVER);
        mIvLoginEye.setGifImage(R.drawable.gif_eye_open);
        mIvLoginEye.showAnimation();
        mIvRegisterEye.setGifImageType(GifView.GifImageType.COVER);
        mIvRegisterEye.setGifImage(R.drawable.gif_eye_open);
        mIvRegisterEye.showAnimation();
        // beforeTextChanged shows the closed eye and onTextChanged shows the open eye again, so
        // every edit of the phone field makes the eye blink once.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mIvLoginEye.setVisibility(View.INVISIBLE);
                mIvLoginEyeClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The field being edited passes its raw new text, while the other field is read
                // and trimmed, so each keystroke re-checks the login button against both values.
                setBtnLoginEnabled(charSequence.toString(), etLoginPwd.getText().toString().trim());
                mIvLoginEye.setVisibility(View.VISIBLE);
                mIvLoginEyeClose.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Focus on the phone field shows the open eye; leaving it shows the closed eye.
        etLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mIvLoginEye.setVisibility(View.VISIBLE);
                    mIvLoginEyeClose.setVisibility(View.INVISIBLE);
                } else {
                    mIvLoginEye.setVisibility(View.INVISIBLE);
                    mIvLoginEyeClose.setVisibility(View.VISIBLE);
                }
            }
        });
        // This is the reverse of the phone field: the eye closes while the password field has
        // focus.
        etLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mIvLoginEye.setVisibility(View.INVISIBLE);
                    mIvLoginEyeClose.setVisibility(View.VISIBLE);
                } else {
                    mIvLoginEye.setVisibility(View.VISIBLE);
                    mIvLoginEyeClose.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Only onTextChanged acts, re-checking the login button the same way as the phone watcher.
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setBtnLoginEnabled(etLoginPhone.getText().toString().trim(), charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // Register-mode counterpart: each edit of the phone field or the code field re-checks the
        // "next" button through setRegisterEnabled.
        mEtRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setRegisterEnabled(s.toString(), mEtVerifyCode.getText().toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setRegisterEnabled(mEtRegisterPhone.getText().toString().trim(), s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 初始化分享SDK
        mUMShareAPI = UMShareAPI.get(this);
        // The QQ and WEIXIN rows are shown only when the share SDK reports that app as installed;
        // the SINA row keeps whatever visibility the layout gives it.
        if (mUMShareAPI.isInstall(this, SHARE_MEDIA.QQ))
            mLoginQqRl.setVisibility(View.VISIBLE);
        else
            mLoginQqRl.setVisibility(View.GONE);
        if (mUMShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN))
            mLoginWechatRl.setVisibility(View.VISIBLE);
        else
            mLoginWechatRl.setVisibility(View.GONE);
        // Starts the screen in login mode and sets the initial button state.
        loginCheck();
        // LinkMovementMethod is what lets the ClickableSpans in protocolContent() receive taps;
        // the transparent highlight stops the tapped link from being shaded.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.setText(protocolContent());
        mPers = new String[]{Manifest.permission.READ_PHONE_STATE};
        // An explanation dialog is shown only when the permission is missing. Only the confirm
        // button (R.id.tv_commit) starts the system request, with code 10011, and dismisses the
        // dialog; the other button is not handled here.
        if (!EasyPermissions.hasPermissions(this, mPers)) {
            final CommonDialog commonDialog = new CommonDialog(this, "权限申请", "为您提供一键发送短信验证码", "拒绝", "确定");
            commonDialog.setCallBack(new DialogClickListener() {
                @Override
                public void onClick(int index) {
                    if (index == R.id.tv_commit) {
                        EasyPermissions.requestPermissions(LoginActivity.this, "为您提供一键发送短信验证码",
                                android.R.string.ok, android.R.string.cancel, 10011, mPers);
                        commonDialog.dismiss();
                    }
                }
            });
            commonDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls back into onPermissionsGranted
        // or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The button is enabled only when StringUtils.isLoginEnable accepts the pair and the protocol
     * image's tag is the literal "checked". A tag of "unchecked", or any other value, leaves it
     * grey and disabled.
     */
    private void setBtnLoginEnabled(String phone, String pwd) {
        if (StringUtils.isLoginEnable(phone, pwd) && ivProtocol.getTag() == "checked") {
            btnLogin.setBackgroundResource(R.mipmap.ic_login_enable);
            btnLogin.setEnabled(true);
            // mTvCommit gets the confirm label whenever login becomes possible.
            mTvCommit.setText(R.string.confirm);
        } else {
            btnLogin.setBackgroundResource(R.mipmap.ic_login_gray);
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Set on the first tap of the get-code text and never reset; it is passed to isRegisterNext,
     * so whether "next" can be enabled may depend on a code having been requested.
     */
    private boolean isVerifyCodeClick;

    /**
     * Uses the same btnLogin view as login mode but with "next" artwork and the register_next
     * label on mTvCommit.
     */
    private void setRegisterEnabled(String phone, String verify) {
        if (StringUtils.isRegisterNext(isVerifyCodeClick, phone, verify) && ivProtocol.getTag() == "checked") {
            btnLogin.setBackgroundResource(R.mipmap.ic_netxt_enable);
            btnLogin.setEnabled(true);
            mTvCommit.setText(R.string.register_next);
        } else {
            btnLogin.setBackgroundResource(R.mipmap.ic_netxt_gray);
            btnLogin.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean putTask() {
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Re-requests the denied permissions with the same code 10011. retryCount goes 0 to 6 across
     * calls, and once it is 6 the check returns early, so at most six re-requests are made.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (retryCount > 5) {
            return;
        }
        ++retryCount;
        EasyPermissions.requestPermissions(this, "蜗牛壳需要请求一些权限",
                android.R.string.ok, android.R.string.cancel, 10011, perms.toArray(new String[perms.size()]));
    }

    /**
     * Starts the captcha request and the 60-second countdown together; the timer does not wait for
     * the server reply.
     */
    public void getVerifyCode() {
        //判断是否为空
        String phone = mEtRegisterPhone.getText().toString().trim();
        // Input shorter than 9 characters returns silently with no toast; only input that passes
        // this length check and then fails isMobilePhone shows the phone_error message.
        if (StringUtils.isStringEmpty(phone) || phone.length() < 9)
            return;
        //判断是否是手机格式
        boolean isPhone = StringUtils.isMobilePhone(phone);
        if (isPhone) {
            // operType 1 is sent for this registration captcha.
            getCaptcha(phone, 1);
            timeCount = new TimeCount(60000, 1000);
            timeCount.start();
        } else {
            EasyToast.showShort(R.string.phone_error);
        }
    }

    /**
     * Posts phone and operType to getCaptcha; the reply is handled by GetCaptchaCallBack.
     */
    private void getCaptcha(String phone, int operType) {
        OkHttpUtils.post()
                .url("https://api.app.example/getCaptcha")
                .addParams("phone", phone)
                .addParams("operType", operType)
                .build()
                .execute(new GetCaptchaCallBack());
    }

    /**
     * On success the server returns a session id in data, which later requests can send as a
     * cookie.
     */
    private class GetCaptchaCallBack extends Callback<CaptchaModule> {

        @Override
        public CaptchaModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body gives null, which onResponse skips without any message.
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, CaptchaModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CaptchaModule response, int id) {
            if (response != null) {
                String msg = "" + response.getMessage();
                if (response.isSuccess()) {
                    // Both isSuccess() and code 1 are needed; every other case shows the server
                    // message. The "" + prefix turns a null message into the text "null" rather
                    // than failing.
                    if (response.getCode() == 1) {//success
                        String jsessionId = response.getData();
                        if (!StringUtils.isStringEmpty(jsessionId)) {
                            // Stored with its cookie name prefixed, for example "JSESSIONID=abc",
                            // and it replaces any earlier session.
                            PreferencesManager.setSession("JSESSIONID=" + jsessionId);
                        }
                    } else {
                        EasyToast.showShort(msg);
                    }
                } else {
                    EasyToast.showShort(msg);
                }
            }
        }
    }

    /**
     * Drives the get-code label. With 60000 ms and a 1000 ms step, onTick receives about 59000,
     * 58000, and so on, and shows 59, 58, and so on, followed by the suffix string.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // On finish the label reads "get again" and becomes tappable once more.
            mTvGetVerifyCode.setText(getString(R.string.get_verify_code_again));
            mTvGetVerifyCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Set on every tick, so the label stays blocked for the whole countdown.
            mTvGetVerifyCode.setClickable(false);//倒计时过程不可以点击
            mTvGetVerifyCode.setText(millisUntilFinished / 1000 + getString(R.string.get_verify_code_again_1));
        }
    }

    private TimeCount timeCount;

    @Override
    public void initData() {
        mIsFromPersonal = getIntent().getBooleanExtra("isFromPersonal", false);
        mIsFromWelcome = getIntent().getBooleanExtra("isFromWelcome", false);
    }

    /**
     * Moves on to the second registration step with the entered phone; a RESULT_OK from it
     * finishes this screen through onActivityResult.
     */
    private void register() {
        Intent intent = new Intent(this, RegisterComfirmActivity.class);
        intent.putExtra("phone", mEtRegisterPhone.getText().toString().trim());
        intent.putExtra("isFromWelcome", mIsFromWelcome);
        startActivityForResult(intent, REGISTER_SUCCESS);
    }

    private void login() {
        // 1: 手机号登录
        mLoginType = 1;
        // Sends the trimmed account, the MD5 of the trimmed password, userType 1, the push
        // registration id and the equipment type. LoginCallBack later saves the same MD5 value.
        OkHttpUtils
                .post()
                .url("https://api.app.example/login")
                .addParams("loginAccount", etLoginPhone.getText().toString().trim())
                .addParams("loginPwd", MD5Utils.encrypt(etLoginPwd.getText().toString().trim()))
                .addParams("userType", mLoginType)
                .addParams("regid", PreferencesManager.getXmPushRegId())
                .addParams("equipmentType", Constants.EQUIPMENT_TYPE)
                .build()
                .execute(new LoginCallBack());
    }

    /**
     * 校验验证码
     */
    private void checkCaptcha() {
        // Verifies the code the user typed; CheckCaptchaCallBack opens RegisterComfirmActivity
        // only when the server accepts it.
        OkHttpUtils.post()
                .url("https://api.app.example/checkCaptcha")
                .addParams("phone", mEtRegisterPhone.getText().toString().trim())
                .addParams("captcha", mEtVerifyCode.getText().toString().trim())
                .build()
                .execute(new CheckCaptchaCallBack());
    }

    /**
     * Parsing works the same as in GetCaptchaCallBack; onError ignores failures, so a network
     * error leaves the user on the form with no message.
     */
    private class CheckCaptchaCallBack extends Callback<CaptchaModule> {

        @Override
        public CaptchaModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, CaptchaModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CaptchaModule response, int id) {
            if (response == null) return;
            String msg = "" + response.getMessage();
            if (response.isSuccess()) {
                // Success needs both isSuccess() and code 1; every other case toasts the server
                // message.
                if (response.getCode() == 1) {
                    register();
                } else {
                    EasyToast.showShort(msg);
                }
            } else {
                EasyToast.showShort(msg);
            }
        }
    }

    /**
     * True only when the tag holds the literal "checked" set by onViewClick or agreeDialog.
     */
    private boolean protocolChecked() {
        return ivProtocol.getTag() == "checked";
    }

    /**
     * The span offsets are character indexes into the literal. 10..19 covers the bracketed
     * privacy-policy title (characters 10 to 18) and 20..26 covers the bracketed user-agreement
     * title (characters 20 to 25). Any change to the sentence means recounting these offsets.
     */
    private CharSequence protocolContent() {
        SpannableString text = new SpannableString("勾选即代表阅读并同意《蜗牛壳隐私政策》和《用户协议》");
        text.setSpan(new ForegroundColorSpan(Color.BLUE), 10, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Each link opens AppWebActivity with a title and URL; updateDrawState keeps the link blue
        // and removes the default underline.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AppWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://api.app.example/privacy.jsp");
                intent.putExtra("more_visible", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 10, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The second link, 20..26, starts one character after the first link's end, skipping the
        // joining character at index 19.
        text.setSpan(new ForegroundColorSpan(Color.BLUE), 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AppWebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://api.app.example/agreements.jsp");
                intent.putExtra("more_visible", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    private void onBack() {
        finish();

    }

    /**
     * Plays the click sound first, then dispatches on the view id. Ids not listed here do nothing
     * beyond the sound.
     */
    public void onViewClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                // Marked before getVerifyCode runs, even when the phone fails validation and no
                // request is sent.
                isVerifyCodeClick = true;
                getVerifyCode();
                break;
            case R.id.btn_login:
                // Uses the current mode: login mode posts credentials and register mode checks the
                // captcha.
                if (isLogin) {
                    login();
                } else {
                    checkCaptcha();
                }
                break;
            case R.id.tv_login:
                loginCheck();
                break;
            // Switches to register mode. It clears the password so it is not kept while the login
            // form is hidden, and re-checks the button against the register fields so the login
            // state is not carried over.
            case R.id.tv_register:
                isLogin = false;
                mLlLoginLayout.setVisibility(View.GONE);
                mLlRegisterLayout.setVisibility(View.VISIBLE);
                mIvLoginEye.setVisibility(View.GONE);
                mIvRegisterEye.setVisibility(View.VISIBLE);
                mTvRegister.setTextColor(getResources().getColor(R.color.text_color_fc0));
                mTvLogin.setTextColor(getResources().getColor(R.color.white));
                mTvLogin.setBackgroundColor(getResources().getColor(R.color.title_bg));
                mTvRegister.setBackgroundResource(R.drawable.shape_login_register_bg);
                mIvLoginEyeClose.setVisibility(View.INVISIBLE);
                etLoginPwd.setText("");
                mTvCommit.setText(R.string.register_next);
                setRegisterEnabled(mEtRegisterPhone.getText().toString().trim(), mEtVerifyCode.getText().toString().trim());
                break;
            case R.id.iv_login_close:
                onBack();
                break;
            // Reuses REGISTER_SUCCESS, so a RESULT_OK from the password reset also finishes this
            // screen.
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("resetPwd", true);
                intent.putExtra("isFromWelcome", mIsFromWelcome);
                startActivityForResult(intent, REGISTER_SUCCESS);
                break;
            // Flips the tag between "checked" and "unchecked". Any tag other than "checked",
            // including none, becomes "checked" on the first tap. The button is then re-checked
            // for the current mode.
            case R.id.iv_protocol:
                if (view.getTag() == "checked") {
                    view.setTag("unchecked");
                    ivProtocol.setImageResource(R.drawable.ic_protocol_unchecked);
                } else {
                    view.setTag("checked");
                    ivProtocol.setImageResource(R.drawable.ic_protocol_checked);
                }
                if (isLogin) {
                    setBtnLoginEnabled(etLoginPhone.getText().toString(), etLoginPwd.getText().toString());
                } else {
                    setRegisterEnabled(mEtRegisterPhone.getText().toString().trim(), mEtVerifyCode.getText().toString());
                }
                break;
            // Each platform row is ignored while a third-party OAuth is running; otherwise
            // agreeDialog makes sure the protocol is accepted first.
            case R.id.login_qq_rl:
                if (mThirdLoginEnable)
                    agreeDialog(SHARE_MEDIA.QQ);
                break;
            case R.id.login_wechat_rl:
                if (mThirdLoginEnable)
                    agreeDialog(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_weibo_rl:
                if (mThirdLoginEnable)
                    agreeDialog(SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * Mirrors the tv_register case: it swaps the layouts and tab colours, clears the verify code,
     * and recomputes the login button from the login fields.
     */
    private void loginCheck() {
        isLogin = true;
        mLlRegisterLayout.setVisibility(View.GONE);
        mLlLoginLayout.setVisibility(View.VISIBLE);
        mIvRegisterEye.setVisibility(View.GONE);
        mIvLoginEye.setVisibility(View.VISIBLE);
        mTvRegister.setTextColor(getResources().getColor(R.color.white));
        mTvLogin.setTextColor(getResources().getColor(R.color.text_color_fc0));
        mTvRegister.setBackgroundColor(getResources().getColor(R.color.title_bg));
        mTvLogin.setBackgroundResource(R.drawable.shape_login_register_bg);
        mEtVerifyCode.setText("");
        mTvCommit.setText(R.string.confirm);
        setBtnLoginEnabled(etLoginPhone.getText().toString().trim(), etLoginPwd.getText().toString().trim());
    }

    /**
     * If the protocol is already ticked, sign-in starts at once. Otherwise a dialog asks for
     * consent, and only its confirm button ticks the protocol and continues; the other button
     * leaves everything unchanged.
     */
    private void agreeDialog(final SHARE_MEDIA plat) {
        if (protocolChecked()) {
            thirdLogin(plat);
        } else {
            CommonDialog dialog = new CommonDialog(this, "温馨提示", agreeProtocolContent(), "不同意", "同意");
            dialog.setCallBack(new DialogClickListener() {
                @Override
                public void onClick(int index) {
                    if (index == R.id.tv_commit) {
                        ivProtocol.setTag("checked");
                        ivProtocol.setImageResource(R.drawable.ic_protocol_checked);
                        thirdLogin(plat);
                    }
                }
            });
            dialog.setContentGravity(Gravity.LEFT);
            // The dialog body uses the same LinkMovementMethod setup as tvProtocol, so the policy
            // links in agreeProtocolContent() can be tapped.
            dialog.getContentTextView().setMovementMethod(LinkMovementMethod.getInstance());
            dialog.getContentTextView().setHighlightColor(Color.TRANSPARENT);
            dialog.showDialog();
        }
    }

    /**
     * Clears the profile fields left from any earlier attempt, shows a loading dialog and blocks
     * further platform taps. It then starts OAuth, whose result reaches umAuthListener.
     */
    private void thirdLogin(SHARE_MEDIA plat) {
        mNickName = "";
        mHeadImageUrl = "";
        mUMShareAPI = UMShareAPI.get(this);
        mCustomDialog = CustomDialog.createDialog(this, true, getString(R.string.is_loading));
        mCustomDialog.show();
        mThirdLoginEnable = false;
        mUMShareAPI.doOauthVerify(this, plat, umAuthListener);
    }

    /**
     * A completed OAuth moves on to the profile lookup without re-enabling taps. Errors and
     * cancels dismiss the dialog and unblock the rows.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA plat, int i, Map<String, String> map) {
            getPlatFormInfo(plat);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            setThirdLoginEnable();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            setThirdLoginEnable();
        }
    };

    /**
     * The common exit for every third-login outcome: it dismisses whichever dialog mCustomDialog
     * holds and allows platform taps again.
     */
    private void setThirdLoginEnable() {
        if (mCustomDialog != null)
            mCustomDialog.dismiss();
        mThirdLoginEnable = true;
    }

    /**
     * Fetches the user profile for the platform; the result reaches umAuthInfoListener.
     */
    private void getPlatFormInfo(SHARE_MEDIA plat) {
        mUMShareAPI.getPlatformInfo(this, plat, umAuthInfoListener);
    }

    /**
     * Reads the account id, nickname and avatar under each platform's own map keys. It then posts
     * them with the matching userType (QQ 3, WEIXIN 2, SINA 4), or shows an auth error when the id
     * is empty.
     */
    private UMAuthListener umAuthInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String openId = "";
            // The profile step is over, so the loading dialog is dismissed and taps are allowed
            // before the server login begins; LoginCallBack shows its own dialog.
            setThirdLoginEnable();
            if (share_media == SHARE_MEDIA.QQ) {
                openId = map.get("openid");
                mHeadImageUrl = map.get("profile_image_url");
                mNickName = map.get("screen_name");
                if (!StringUtils.isStringEmpty(openId)) {//登录
                    mLoginType = 3;
                    thirdLogin(mLoginType, StringUtils.isStrEmptyInit(mNickName), StringUtils.isStrEmptyInit(mHeadImageUrl), openId);
                } else {
                    EasyToast.showLong(getString(R.string.third_login_auth_error));
                }
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                openId = map.get("openid");
                mNickName = map.get("screen_name");
                mHeadImageUrl = map.get("profile_image_url");
                // The union id is saved to preferences even when it is absent and no server login
                // follows.
                mWxUnionId = map.get("unionid");
                PreferencesManager.savePreference("unionid", mWxUnionId);
                if (!StringUtils.isStringEmpty(openId)) {//登录
                    mLoginType = 2;
                    thirdLogin(mLoginType, StringUtils.isStrEmptyInit(mNickName), StringUtils.isStrEmptyInit(mHeadImageUrl), openId);
                } else {
                    EasyToast.showLong(getString(R.string.third_login_auth_error));
                }
            } else if (share_media == SHARE_MEDIA.SINA) {
                // Uses "screen_name" and falls back to "name" when the first value is empty.
                mNickName = "" + map.get("screen_name");
                if (StringUtils.isStringEmpty(mNickName))
                    mNickName = "" + map.get("name");
                openId = map.get("id");
                mHeadImageUrl = map.get("avatar_large");
                if (!StringUtils.isStringEmpty(openId)) {//登录
                    mLoginType = 4;
                    thirdLogin(mLoginType, StringUtils.isStrEmptyInit(mNickName), StringUtils.isStrEmptyInit(mHeadImageUrl), openId);
                } else {
                    EasyToast.showLong(getString(R.string.third_login_auth_error));
                }
            }
            // The id is stored only when a platform branch produced a non-empty one; a platform
            // outside the three branches leaves openId empty.
            if (!TextUtils.isEmpty(openId))
                PreferencesManager.savePreference("openId", openId);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            setThirdLoginEnable();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            setThirdLoginEnable();
        }
    };

    // userType: 2 微信, 3 QQ, 4 新浪
    private void thirdLogin(int userType, String nickName, String headImgUrl, String openId) {
        // Server login for a third-party account. The id goes under a field that depends on the
        // platform: wxAppNum together with wxUnionId for 2, qqNum for 3 and wbNum for 4. Any other
        // userType sends no id field.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://api.app.example/loginAuth");
        builder.addParams("userType", userType);
        builder.addParams("nickName", nickName);
        builder.addParams("headimgUrl", headImgUrl);
        // sex is always sent as 2, whatever the platform profile holds.
        builder.addParams("sex", 2);
        if (userType == 2) {
            builder.addParams("wxAppNum", openId);
            builder.addParams("wxUnionId", StringUtils.isStrEmptyInit(mWxUnionId));
        } else if (userType == 3)
            builder.addParams("qqNum", openId);
        else if (userType == 4) {
            builder.addParams("wbNum", openId);
        }
        // Device identifiers and the push registration id go with every third-party login, as they
        // do with phone login.
        builder.addParams("imei", Utils.getIMEI(this));
        builder.addParams("equipmentType", Constants.EQUIPMENT_TYPE);
        builder.addParams("regid", PreferencesManager.getXmPushRegId());
        builder.addParams("ua", Constants.UA);
        builder.build().execute(new LoginCallBack());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful register or password-reset screen ends this one too.
        if (resultCode == Activity.RESULT_OK && requestCode == REGISTER_SUCCESS) {
            finish();
        }
        // Passes every activity result on to the share SDK, which needs it to finish the OAuth
        // flows started by doOauthVerify. mUMShareAPI is set in initUI, before any result can
        // arrive.
        mUMShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the consent dialog text. Offsets 6..12 cover the bracketed privacy title and 13..19
     * the bracketed agreement title, so editing the sentence means recounting them.
     */
    private CharSequence agreeProtocolContent() {
        SpannableString text = new SpannableString("请您认真阅读《隐私政策》和《用户协议》的全部条款，接受后可开始使用我们的服务");
        text.setSpan(new ForegroundColorSpan(Color.BLUE), 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AppWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://api.app.example/privacy.jsp");
                intent.putExtra("more_visible", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Starts one character after the first link, skipping the joining character at index 12.
        text.setSpan(new ForegroundColorSpan(Color.BLUE), 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AppWebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://api.app.example/agreements.jsp");
                intent.putExtra("more_visible", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * Shared by phone login and all three third-party logins. It uses mLoginType to tell them
     * apart when saving the account.
     */
    private class LoginCallBack extends Callback<LoginBean> {

        @Override
        public void onBefore(Request request, int id) {
            try {
                // Replaces mCustomDialog with a login-progress dialog. Any exception while showing
                // it is swallowed, so the request still goes ahead.
                mCustomDialog = CustomDialog.createDialog(LoginActivity.this, false, getString(R.string.logining));
                mCustomDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public LoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, LoginBean.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();
        }

        @Override
        public void onResponse(LoginBean response, int id) {
            if (mCustomDialog != null)
                mCustomDialog.dismiss();
            // Nothing is saved unless the response exists, isSuccess() holds, the code is 1 and
            // getUserLoginCustom() is non-null. A null login object ends quietly with no toast.
            if (response != null) {
                String msg = "" + response.getMessage();
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {//success
                        LoginBean.DataBean.UserLoginCustomBean customBean = response.getData().getUserLoginCustom();
                        if (customBean != null) {
                            // Sent before any preference is written, so receivers that read stored
                            // user data right away may see the previous values.
                            sendBroadcast(mLoginBroastAction);
                            int userId = customBean.getUserId();
                            // Phone login stores the phone number and the MD5 of the password.
                            // Third-party login stores the platform nickname and avatar and blanks
                            // the phone.
                            if (mLoginType == 1) {//手机号登录
                                String phone = etLoginPhone.getText().toString().trim();
                                String nickName = customBean.getNickName();
                                PreferencesManager.setNickName(StringUtils.isStringEmpty(nickName) ? "" : nickName);
                                PreferencesManager.setPhone(phone);
                                String pwd = etLoginPwd.getText().toString().trim();
                                PreferencesManager.setPassword(MD5Utils.encrypt(pwd));
                            } else if (mLoginType == 2
                                    || mLoginType == 3
                                    || mLoginType == 4) {//微信、QQ、新浪
                                PreferencesManager.setNickName(mNickName);
                                PreferencesManager.setHeadImageUrl(mHeadImageUrl);
                                PreferencesManager.setPhone("");
                            }
                            // The user id is stored for every login type.
                            PreferencesManager.setUserId(userId);

                            LoginBean.DataBean.UserInfoCustomBean userInfoCustom = response.getData().getUserInfoCustom();
                            String session = response.getData().getUserOtherCustom();
                            // This replaces any session saved by the captcha flow. An empty
                            // session is still stored, with just the cookie name.
                            PreferencesManager.setSession("JSESSIONID=" + (StringUtils.isStringEmpty(session) ? "" : session));
                            // When the server returns user info, its head image replaces the
                            // platform avatar stored just above, as "" if the server value is
                            // empty. The personal signature is stored the same way.
                            if (userInfoCustom != null) {
                                String headimgUrl = userInfoCustom.getHeadimgUrl();
                                headimgUrl = StringUtils.isStringEmpty(headimgUrl) ? "" : headimgUrl;
                                PreferencesManager.setHeadImageUrl(headimgUrl);
                                String personSigna = userInfoCustom.getPersonSigna();
                                PreferencesManager.setPersonSigna(StringUtils.isStringEmpty(personSigna) ? "" : personSigna);
                            }
                            PreferencesManager.savePreference("loginType", mLoginType);
                            // A caller from the personal page is told by broadcast, and a caller
                            // from the welcome screen gets MainActivity started; when both flags
                            // are set, only the broadcast happens.
                            if (mIsFromPersonal) {
                                Intent intent = new Intent("com.evdazo.f3.ec607713.android.loginsuccess");
                                sendBroadcast(intent);
                            } else if (mIsFromWelcome) {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                            // A caller that waits for the login (the book detail's add to cart) goes on.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        EasyToast.showShort(msg);
                    }
                } else {
                    EasyToast.showShort(msg);
                }
            }
        }
    }
}
