/*
 * Drives the second registration step: the user types a password and nickname and ticks the
 * agreement box, then a register request is posted using the phone number handed in by the
 * starting Intent. A successful register (isSuccess and code 1) immediately chains into a login
 * request that sends the MD5Utils.encrypt digest of the same password. The login callback saves
 * the user's profile through PreferencesManager and broadcasts a login-success action. It also
 * opens MainActivity when the screen was entered from the welcome flow, then finishes with
 * RESULT_OK. The three input listeners share one gate, setBtnEnabled, so the confirm button always
 * reflects what the inputs currently hold.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.constants.Constants;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.module.LoginBean;
import com.evdazo.f3.ec607713.android.module.Register;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.MD5Utils;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterComfirmActivity extends BaseActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_nick_name)
    EditText etRegisterNickName;
    @BindView(R.id.btn_register_comfirm)
    Button btnRegisterComfirm;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    protected ActivityManager mActivityManager = ActivityManager.getActivityManager(this);

    /**
     * Phone number taken from the "phone" extra in initData; it is the login account for both
     * requests and is null if the extra was absent.
     */
    private String phone;
    /**
     * True only when the starter set "isFromWelcome"; it decides whether a successful login also
     * starts MainActivity.
     */
    private boolean mIsFromWelcome;
    /**
     * Progress dialog created in LoginCallBack.onBefore and dismissed in its onError or
     * onResponse; it stays null until a login starts, hence the null checks there.
     */
    private CustomDialog mCustomDialog;

    @OnClick(R.id.rl_back)
    public void onBackClick(View view) {
        onBack();
    }

    private void onBack() {
        this.finish();
    }

    @OnClick(R.id.btn_register_comfirm)
    public void onRegisterConfirmClick(View view) {
        register();
    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_register_confirm);
        ButterKnife.bind(this);
        //下划线
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreement.getPaint().setAntiAlias(true);// 抗锯齿

        //输入框变化，改变按钮状态
        etRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password arrives here as typed (untrimmed), while the nickname is read from
                // its field and trimmed.
                setBtnEnabled(s.toString(), etRegisterNickName.getText().toString().trim(), cbAgree.isChecked());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //输入框变化，改变按钮状态
        etRegisterNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnEnabled(etRegisterPwd.getText().toString().trim(), s.toString(), cbAgree.isChecked());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //选择框
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state, passed directly because it is the value that just
                // changed.
                setBtnEnabled(etRegisterPwd.getText().toString().trim(), etRegisterNickName.getText().toString().trim(), b);
            }
        });
    }

    /**
     * Lights and enables the confirm button only when StringUtils.isRegisterConfirm accepts the
     * password, nickname and agreement state; otherwise the button is greyed and disabled, so a
     * click cannot reach register() until the inputs pass.
     */
    private void setBtnEnabled(String etPwd, String etNickName, boolean isAgree) {
        if (StringUtils.isRegisterConfirm(etPwd, etNickName, isAgree)) {
            btnRegisterComfirm.setBackgroundResource(R.mipmap.ic_login_enable);
            btnRegisterComfirm.setEnabled(true);
        } else {
            btnRegisterComfirm.setBackgroundResource(R.mipmap.ic_login_gray);
            btnRegisterComfirm.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        // Defaults to false when the extra is missing.
        mIsFromWelcome = intent.getBooleanExtra("isFromWelcome",false);
    }

    /**
     * 注册
     */
    private void register() {
        // Sends the phone, the trimmed password as entered, the trimmed nickname, the device IMEI
        // from Utils.getIMEI and fixed userType and equipmentType values; ReigsterCallBack handles
        // the reply.
        OkHttpUtils.post().url("https://app-server.example/regist")
                .addParams("loginAccount", phone)//登录账号
                .addParams("loginPwd", etRegisterPwd.getText().toString().trim())//登录密码
                .addParams("userType", "1")
                .addParams("nickName", etRegisterNickName.getText().toString().trim())
                .addParams("imei", Utils.getIMEI(this))
                .addParams("equipmentType", "1")
                .addParams("ua", Constants.UA)
                .build()
                .execute(new ReigsterCallBack());
    }

    /**
     * Parses the register reply and starts login on success; unlike the login callback, it shows
     * no progress dialog.
     */
    private class ReigsterCallBack extends Callback<Register> {

        @Override
        public Register parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp body can be read only once, so it is read into a string here and parsed
            // from that.
            String string = response.body().string();
            // An empty body yields null, which onResponse ignores without any message.
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, Register.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are only logged; the user sees nothing and the button stays enabled for
            // another try.
            e.printStackTrace();
        }

        @Override
        public void onResponse(Register response, int id) {
            if (response != null) {
                // Prefixing "" keeps msg a non-null string; a null message would be shown as the
                // text "null".
                String msg = "" + response.getMessage();
                // Both isSuccess() and code 1 are needed to proceed; for example, isSuccess true
                // with code 0 toasts the server message and stays on this screen.
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        login();//登录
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
     * Logs in right after registering, sending the MD5 digest of the password instead of the raw
     * text, plus the push registration id read from PreferencesManager.getXmPushRegId.
     */
    private void login() {
        OkHttpUtils.post().url("https://app-server.example/login")
                .addParams("loginAccount", phone)
                .addParams("loginPwd", MD5Utils.encrypt(etRegisterPwd.getText().toString().trim()))
                .addParams("userType", "1")
                .addParams("equipmentType", Constants.EQUIPMENT_TYPE)
                .addParams("regid", PreferencesManager.getXmPushRegId())
                .build()
                .execute(new LoginCallBack());
    }

    /**
     * 登录
     */

    private class LoginCallBack extends Callback<LoginBean> {
        @Override
        public void onBefore(Request request, int id) {
            // The dialog is kept in the field so that onError and onResponse can dismiss it.
            mCustomDialog = CustomDialog.createDialog(RegisterComfirmActivity.this, false,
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
            // Closes the dialog so the screen is usable again; no message is shown.
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
        }

        @Override
        public void onResponse(LoginBean response, int id) {
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
            // A null reply (empty body) or an isSuccess of false ends here with the dialog closed
            // and no toast; only the code check and a missing user block show the message.
            if (response != null) {
                String msg = "" + response.getMessage();
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        // userLoginCustom carries the id and nickname; without it, the login
                        // counts as failed and only the message is shown.
                        LoginBean.DataBean.UserLoginCustomBean userLoginCustomBean = response.getData().getUserLoginCustom();
                        if (userLoginCustomBean != null) {
                            int userId = userLoginCustomBean.getUserId();
                            String nickName = userLoginCustomBean.getNickName();

                            // An empty or null nickname is stored as "" so later reads get a
                            // non-null value.
                            PreferencesManager.setNickName(StringUtils.isStringEmpty(nickName) ? "" : nickName);
                            PreferencesManager.setUserId(userId);
                            PreferencesManager.setPhone(phone);
                            // The stored password is the same MD5 digest sent in the login
                            // request, not the typed text.
                            PreferencesManager.setPassword(MD5Utils.encrypt(etRegisterPwd.getText().toString().trim()));
                            PreferencesManager.savePreference("loginType", 1);

                            // Profile extras are optional: when userInfoCustom is absent, the
                            // stored head image and signature are left untouched.
                            LoginBean.DataBean.UserInfoCustomBean userInfoCustomBean = response.getData().getUserInfoCustom();
                            if (userInfoCustomBean != null) {
                                String headimgUrl = userInfoCustomBean.getHeadimgUrl();
                                headimgUrl = StringUtils.isStringEmpty(headimgUrl) ? "" : headimgUrl;
                                PreferencesManager.setHeadImageUrl(headimgUrl);
                                String personSigna = userInfoCustomBean.getPersonSigna();
                                PreferencesManager.setPersonSigna(StringUtils.isStringEmpty(personSigna) ? "" : personSigna);
                            }
                            // The broadcast lets any component registered for this action react to
                            // the new login.
                            Intent intent = new Intent("com.evdazo.f3.ec607713.android.loginsuccess");
                            sendBroadcast(intent);
                            // MainActivity is started only for the welcome flow; otherwise
                            // finishing returns to whichever screen started this one.
                            if (mIsFromWelcome){
                                Intent mainIntent = new Intent(RegisterComfirmActivity.this,MainActivity.class);
                                startActivity(mainIntent);
                            }
                            // RESULT_OK tells a caller that used startActivityForResult that the
                            // account is now logged in.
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
