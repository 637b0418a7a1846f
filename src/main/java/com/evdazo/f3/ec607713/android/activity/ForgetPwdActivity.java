/*
 * Drives the forgot-password screen: the user enters a phone number, requests a captcha by HTTP
 * POST, and a 60-second countdown locks the get-code label. On confirm, the entered code is
 * checked on the server; if it passes, ResetPwdActivity opens with the phone and captcha, and its
 * OK result is passed back to this screen's caller. The view fields are set by the generated
 * ForgetPwdActivity_ViewBinding. Text watchers and the get-code tap all route through
 * setBtnNextEnabled, so the confirm button's state is always recomputed from the flag and both
 * fields.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.module.CaptchaModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.viewinterface.RegisterI;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPwdActivity extends BaseActivity implements RegisterI{


    /**
     * These view fields are assigned by ForgetPwdActivity_ViewBinding and are null again after
     * unbind.
     */
    Button mBtnRegisterComfirm;
    EditText etRegisterPhone;
    EditText etVerifyCode;
    TextView tvGetVerifyCode;
    RelativeLayout rlBack;
    private TimeCount timeCount;
    /**
     * This flag is set to true on the first get-code tap and is never reset here; it is one input
     * to the confirm-button check.
     */
    private boolean isVerifyCodeClick;
    /**
     * This is the request code for ResetPwdActivity, matched again in onActivityResult.
     */
    private int REGISTER_SUCCESS = 1;
    protected ActivityManager mActivityManager = ActivityManager.getActivityManager(this);
    private boolean mResetPwd;

    public void onBackClick(View view) {
        onBack();
    }

    public void onGetVerifyClick(View view) {
        // The flag is set before the re-check so the button reflects the tap without waiting for a
        // text change.
        isVerifyCodeClick = true;
        setBtnNextEnabled(isVerifyCodeClick,etRegisterPhone.getText().toString().trim(),etVerifyCode.getText().toString().trim());
        getVerifyCode();
    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // Each watcher passes the field's new text untrimmed and reads the other field trimmed.
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setBtnNextEnabled(isVerifyCodeClick,charSequence.toString(),etVerifyCode.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setBtnNextEnabled(isVerifyCodeClick,etRegisterPhone.getText().toString().trim(),charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initData() {
        // The extra defaults to false when the launching intent does not carry it.
        mResetPwd = getIntent().getBooleanExtra("resetPwd",false);
    }



    @Override
    public void getVerifyCode(){
        String phone = etRegisterPhone.getText().toString().trim();
        // Input that is empty or shorter than nine characters returns silently with no toast;
        // longer input must also pass isMobilePhone or an error toast is shown.
        if (StringUtils.isStringEmpty(phone)||phone.length()<9) {
            return;
        }
        if (StringUtils.isMobilePhone(phone)){
            //发送验证码
            getCaptcha(phone,2);
            // The countdown runs 60,000 ms in 1,000 ms ticks and starts right after the request is
            // sent, whatever the response turns out to be.
            timeCount = new TimeCount(60 * 1000, 1000);
            timeCount.start();
        }else {
            EasyToast.showShort(R.string.phone_error);
        }
    }


    /**
     * The phone and operType are posted, and GetCaptchaCallBack handles the reply.
     */
    private void getCaptcha(String phone, int operType){
        OkHttpUtils.post()
                .url("https://app-server.example/getCaptcha")
                .addParams("phone", phone)
                .addParams("operType", operType)
                .build()
                .execute(new GetCaptchaCallBack());
    }


    /**
     * Sends both trimmed fields; only a successful reply with code 1 moves on to registerNet.
     */
    private void checkCaptcha() {
        OkHttpUtils.post()
                .url("https://app-server.example/checkCaptcha")
                .addParams("phone", etRegisterPhone.getText().toString().trim())
                .addParams("captcha", etVerifyCode.getText().toString().trim())
                .build()
                .execute(new CheckCaptchaCallBack());
    }


    /**
     * The inner class uses tvGetVerifyCode from the enclosing activity, so the views must still be
     * bound while it runs.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown finishes, the label text is restored and the label becomes
            // clickable again for another request.
            tvGetVerifyCode.setText(getString(R.string.get_verify_code_again));
            tvGetVerifyCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the label and shows whole seconds left using integer division,
            // e.g. 42,500 ms left shows 42.
            tvGetVerifyCode.setClickable(false);
            tvGetVerifyCode.setText((millisUntilFinished / 1000) + getString(R.string.get_verify_code_again_1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The confirm button is bound to this method through the generated binding.
     */
    public void onClick() {
        checkCaptcha();
    }


    private void setBtnNextEnabled(boolean verifyCodeClick,String phone,String verifyCode) {
        // The background and enabled state are changed together so the button never looks active
        // while disabled.
        if (StringUtils.isRegisterNext(verifyCodeClick,phone,verifyCode)) {
            mBtnRegisterComfirm.setBackgroundResource(R.mipmap.ic_login_enable);
            mBtnRegisterComfirm.setEnabled(true);
        } else {
            mBtnRegisterComfirm.setBackgroundResource(R.mipmap.ic_login_gray);
            mBtnRegisterComfirm.setEnabled(false);
        }
    }
    private void registerNet(){
        // The verified phone and captcha go to the reset screen, and isFromWelcome is passed on
        // from this screen's own intent.
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra("phone", etRegisterPhone.getText().toString().trim());
        intent.putExtra("captcha", etVerifyCode.getText().toString().trim());
        intent.putExtra("isFromWelcome", getIntent().getBooleanExtra("isFromWelcome", false));
        startActivityForResult(intent,REGISTER_SUCCESS);
    }

    private void onBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code closes the screen; a cancelled reset leaves the
        // user here to try again.
        if (resultCode==RESULT_OK && requestCode == REGISTER_SUCCESS) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private class CheckCaptchaCallBack extends Callback<CaptchaModule> {

        @Override
        public CaptchaModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string; an empty body yields null, which onResponse
            // ignores.
            String result = response.body().string();
            if (!StringUtils.isStringEmpty(result)) {
                return JSON.parseObject(result, CaptchaModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CaptchaModule bean, int id) {
            if (bean != null) {
                // Concatenating with an empty string turns a null message into the text "null", so
                // msg is never null.
                String msg = bean.getMessage() + "";
                // A success flag with any code other than 1 is treated as a failure and its
                // message is shown.
                if (bean.isSuccess()) {
                    if (bean.getCode() == 1) {
                        registerNet();
                    } else {
                        EasyToast.showShort(msg);
                    }
                } else {
                    EasyToast.showShort(msg);
                }

            }
        }
    }

    private class GetCaptchaCallBack extends Callback<CaptchaModule> {

        @Override
        public CaptchaModule parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            if (!StringUtils.isStringEmpty(result)) {
                return JSON.parseObject(result, CaptchaModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CaptchaModule bean, int id) {
            if (bean != null) {
                String msg = bean.getMessage() + "";
                if (bean.isSuccess()) {
                    if (bean.getCode() == 1) {
                        // On code 1 the returned data, when non-empty, is stored as the session
                        // value with the JSESSIONID= prefix.
                        String data = bean.getData();
                        if (!StringUtils.isStringEmpty(data)) {
                            PreferencesManager.setSession("JSESSIONID=" + data);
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
