/*
 * Lets the user set a new password after phone verification. The confirm button is enabled only
 * while StringUtils.isPwdEqual accepts the two entries. A click posts the phone and captcha from
 * the starting Intent, together with the new password, to the reset endpoint. A reply with
 * isSuccess and code 1 chains straight into a login that sends the MD5Utils.encrypt digest of the
 * new password, after which LoginCallBack stores the profile, broadcasts the login-success action,
 * opens MainActivity when "isFromWelcome" was set and finishes with RESULT_OK. One handler,
 * onViewClick, serves both the confirm button and the back area.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.module.LoginBean;
import com.evdazo.f3.ec607713.android.module.Register;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.et_reset_pwd_confirm)
    EditText mEtResetPwdConfirm;
    @BindView(R.id.et_reset_pwd)
    EditText mEtResetPwd;
    @BindView(R.id.btn_reset_pwd_confirm)
    Button mBtnResetPwdConfirm;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    protected ActivityManager mActivityManager = ActivityManager.getActivityManager(this);
    /**
     * Phone number from the "phone" extra; it is used both as the reset phone and as the login
     * account.
     */
    private String mPhone;
    /**
     * Progress dialog created when login starts and dismissed when it ends; it is null before the
     * first login.
     */
    private CustomDialog mCustomDialog;
    /**
     * Verification code from the "captcha" extra, sent with the reset request.
     */
    private String mCaptcha;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);

        //输入框变化，改变按钮状态
        mEtResetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The edited text is passed as typed, while the confirm field's value is trimmed.
                setBtnEnabled(s.toString(), mEtResetPwdConfirm.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //输入框变化，改变按钮状态
        mEtResetPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnEnabled(mEtResetPwd.getText().toString().trim(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Lights and enables the confirm button only when StringUtils.isPwdEqual accepts both entries;
     * otherwise the button is greyed and disabled, so a click cannot reach resetPwd.
     */
    private void setBtnEnabled(String etPwd, String etConfirmPwd) {
        if (StringUtils.isPwdEqual(etPwd, etConfirmPwd)) {
            mBtnResetPwdConfirm.setBackgroundResource(R.mipmap.ic_login_enable);
            mBtnResetPwdConfirm.setEnabled(true);
        } else {
            mBtnResetPwdConfirm.setBackgroundResource(R.mipmap.ic_login_gray);
            mBtnResetPwdConfirm.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras stay null if the starter did not supply them.
        mPhone = intent.getStringExtra("phone");
        mCaptcha = intent.getStringExtra("captcha");
    }

    /**
     * 重置密码
     */
    private void resetPwd() {
        // Here the new password is sent trimmed but otherwise as typed, whereas login below sends
        // its MD5 digest.
        OkHttpUtils.post().url("https://app-server.example/nl/resetPwd")
                .addParams("phone", StringUtils.isStrEmptyInit(mPhone))
                .addParams("captcha", StringUtils.isStrEmptyInit(mCaptcha))
                .addParams("pwd", mEtResetPwd.getText().toString().trim())
                .build()
                .execute(new ResetPwdCallBack());
    }

    private class ResetPwdCallBack extends Callback<Register> {

        @Override
        public Register parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once into a string; an empty body gives null, which onResponse
            // ignores.
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, Register.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Errors are only logged; the user sees no message and can tap confirm again.
            e.printStackTrace();
        }

        @Override
        public void onResponse(Register response, int id) {
            if (response != null) {
                String msg = "" + response.getMessage();
                // Only isSuccess with code 1 proceeds to login; for example, isSuccess true with
                // code 0 toasts the server message and stays on this screen.
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        login();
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
     * Logs in with the reset phone, the MD5 digest of the new password and the stored push
     * registration id, so the user does not have to sign in separately after resetting.
     */
    private void login() {
        OkHttpUtils.post().url("https://app-server.example/login")
                .addParams("loginAccount", mPhone)
                .addParams("loginPwd", MD5Utils.encrypt(mEtResetPwd.getText().toString().trim()))
                .addParams("userType", "1")
                .addParams("equipmentType", Constants.EQUIPMENT_TYPE)
                .addParams("regid", PreferencesManager.getXmPushRegId())
                .build()
                .execute(new LoginCallBack());
    }

    @OnClick({R.id.btn_reset_pwd_confirm, R.id.rl_back})
    public void onViewClick(View view) {
        // Both bound views route here; the switch picks the action by view id and ignores any
        // other id.
        switch (view.getId()) {
            case R.id.btn_reset_pwd_confirm:
                resetPwd();
                break;
            case R.id.rl_back:
                onBack();
                break;
        }
    }

    private void onBack() {
        this.finish();
    }

    /**
     * 登录
     */
    private class LoginCallBack extends Callback<LoginBean> {
        @Override
        public void onBefore(Request request, int id) {
            // Kept in the field so that onError and onResponse can dismiss it.
            mCustomDialog = CustomDialog.createDialog(ResetPwdActivity.this, false,
                    getString(R.string.logining_register));
            mCustomDialog.show();
        }

        @Override
        public LoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            if (!StringUtils.isStringEmpty(json)) {
                return JSON.parseObject(json, LoginBean.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Closes the dialog on failure; no message is shown.
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
        }

        @Override
        public void onResponse(LoginBean response, int id) {
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
            // A null reply or an isSuccess of false closes the dialog and shows nothing more.
            if (response != null) {
                String msg = "" + response.getMessage();
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        LoginBean.DataBean.UserLoginCustomBean userLoginCustomBean = response.getData().getUserLoginCustom();
                        // Without userLoginCustom, the login counts as failed and only the message
                        // is toasted.
                        if (userLoginCustomBean != null) {
                            int userId = userLoginCustomBean.getUserId();
                            String nickName = userLoginCustomBean.getNickName();

                            PreferencesManager.setNickName(StringUtils.isStringEmpty(nickName) ? "" : nickName);
                            PreferencesManager.setUserId(userId);
                            PreferencesManager.setPhone(mPhone);
                            // The stored password is the same digest that was sent in the login
                            // request.
                            PreferencesManager.setPassword(MD5Utils.encrypt(mEtResetPwd.getText().toString().trim()));
                            PreferencesManager.savePreference("loginType", 1);

                            LoginBean.DataBean.UserInfoCustomBean userInfoCustomBean = response.getData().getUserInfoCustom();
                            // Head image and signature are updated only when userInfoCustom is
                            // present; empty values are saved as "".
                            if (userInfoCustomBean != null) {
                                String headimgUrl = userInfoCustomBean.getHeadimgUrl();
                                headimgUrl = StringUtils.isStringEmpty(headimgUrl) ? "" : headimgUrl;
                                PreferencesManager.setHeadImageUrl(headimgUrl);
                                String personSigna = userInfoCustomBean.getPersonSigna();
                                PreferencesManager.setPersonSigna(StringUtils.isStringEmpty(personSigna) ? "" : personSigna);
                            }
                            Intent intent = new Intent("com.evdazo.f3.ec607713.android.loginsuccess");
                            sendBroadcast(intent);
                            // The flag is read from the Intent at this point rather than kept in a
                            // field, as initData does for phone and captcha.
                            if (getIntent().getBooleanExtra("isFromWelcome", false)) {
                                startActivity(new Intent(ResetPwdActivity.this, MainActivity.class));
                            }
                            // RESULT_OK tells a caller waiting for a result that the reset ended
                            // in a login.
                            setResult(RESULT_OK);
                            finish();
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
}
