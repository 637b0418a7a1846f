/*
 * Lets the user edit one profile field, the nickname or the personal signature, chosen by the
 * "isEditNickName" extra, and saves it to the server. initData fills the visible edit box from the
 * "title" and "content" extras. The save button in the title bar sends the trimmed text through
 * updateUserInfo as a form POST. UpdateUserInfoCallBack shows a progress dialog during the request
 * and parses the JSON reply into UserInfoModule. On success code 1 it stores the server's value in
 * PreferencesManager, returns the entered text to the caller with RESULT_OK and closes.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.module.personal.UserInfoModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.PostFormBuilder;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateUserInfoActivity extends BaseActivity {

    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    TextView mTitleRightTv;
    EditText mEtUpdateNickname;
    EditText mEtUpdateSignture;
    TextView mTvSigntureCount;
    RelativeLayout mRlUpdateSignture;
    /**
     * Created by the callback's onBefore and dismissed when the request ends in a response or an
     * error.
     */
    private CustomDialog mCustomDialog;
    /**
     * 是否是修改昵称
     */
    boolean mIsEditNickName;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_update_userinfo);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleRightTv.setVisibility(View.VISIBLE);
        mTitleRightTv.setText(getString(R.string.save));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mIsEditNickName = intent.getBooleanExtra("isEditNickName", false);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        // A missing or empty "content" extra becomes "", so the length and setSelection calls
        // below always get a string; with no extra the box is empty and the cursor sits at 0.
        if (StringUtils.isStringEmpty(content)) {
            content = "";
        }
        mTitleTvName.setText(title);
        if (mIsEditNickName) {
            //          昵称编辑
            mRlUpdateSignture.setVisibility(View.GONE);
            mEtUpdateNickname.setVisibility(View.VISIBLE);
            mEtUpdateNickname.setText(content);
            // Selecting at content.length() puts the cursor after the existing text, e.g. "abc"
            // puts it at position 3.
            mEtUpdateNickname.setSelection(content.length());
        } else {
            //        签名编辑
            mRlUpdateSignture.setVisibility(View.VISIBLE);
            mEtUpdateNickname.setVisibility(View.GONE);
            mEtUpdateSignture.setText(content);
            int length = content.length();
            // Shows the character count against 60, e.g. a 12-character signature shows "12/60";
            // this code only displays the count.
            mTvSigntureCount.setText(length + "/60");
            mEtUpdateSignture.setSelection(content.length());
        }

        // Attached whatever the mode, the watcher rewrites the counter on every edit, so clearing
        // the box shows "0/60".
        mEtUpdateSignture.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvSigntureCount.setText(s.toString().length() + "/60");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Wired by the generated binding for the back and save views; back closes without setting a
     * result.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_tv:
//                保存修改
                if (mIsEditNickName) {
//                昵称修改
                    String nickName = mEtUpdateNickname.getText().toString().trim();
                    // An empty or all-space entry, as judged by StringUtils.isStringEmpty, makes
                    // save do nothing: no request and no message.
                    if (StringUtils.isStringEmpty(nickName)) {
                        return;
                    } else {
                        updateUserInfo(mIsEditNickName, nickName, "");
                    }
                } else {
//                签名修改
                    String signature = mEtUpdateSignture.getText().toString().trim();
                    if (StringUtils.isStringEmpty(signature)) {
                        return;
                    } else {
                        updateUserInfo(mIsEditNickName, "", signature);
                    }
                }

                break;
        }
    }

    /**
     * Posts the user id from PreferencesManager and just one field, nickName or personSigna per
     * the flag; the argument for the other field is ignored, so callers pass "". The reply is
     * handled by UpdateUserInfoCallBack.
     */
    private void updateUserInfo(boolean isEditNickName, String nickName, String signature) {
        int id = PreferencesManager.getUserId();
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.example/userInfoClient/updateUserInfoById");
        builder.addParams("id", id);
        if (isEditNickName) {
            builder.addParams("nickName", nickName);
        } else {
            builder.addParams("personSigna", signature);
        }
        builder.build().execute(new UpdateUserInfoCallBack());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private class UpdateUserInfoCallBack extends Callback<UserInfoModule> {
        @Override
        public void onBefore(Request request, int id) {
            mCustomDialog = CustomDialog.createDialog(UpdateUserInfoActivity.this, false, "正在修改...");
            mCustomDialog.show();
        }
        @Override
        public UserInfoModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read as one string; an empty body yields null, which onResponse ignores
            // without any message.
            String string = response.body().string();
            if (!StringUtils.isStringEmpty(string)) {
                return JSON.parseObject(string, UserInfoModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {//网络等异常
            // A network or parsing failure only closes the dialog; the screen stays open with the
            // user's text and nothing is shown.
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
        }

        @Override
        public void onResponse(UserInfoModule module, int id) {
            if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
            if (null != module) {
                // Prefixing "" keeps message a String even when getMessage returns null, which
                // then shows as "null".
                String message = "" + module.getMessage();
                if (module.isSuccess()) {
                    // Only code 1 is handled; a successful reply with any other code closes the
                    // dialog and does nothing more.
                    switch (module.getCode()) {
                        case 1:
                            try {
                                UserInfoModule.DataBean data = module.getData();
                                UserInfoModule.DataBean.UserInfoCustomBean userInfoCustom = data.getUserInfoCustom();
                                // If the reply carries no user info, nothing is stored and the
                                // screen stays open.
                                if (userInfoCustom != null) {
                                    Intent intent = new Intent();
                                    if (mIsEditNickName) {
                                        // The caller receives the trimmed text from the edit box,
                                        // while preferences receive the value the server returned.
                                        intent.putExtra("content", mEtUpdateNickname.getText().toString().trim());
                                        PreferencesManager.setNickName(StringUtils.isStrEmptyInit(userInfoCustom.getNickName()));
                                    } else {
                                        PreferencesManager.setPersonSigna(StringUtils.isStrEmptyInit(userInfoCustom.getPersonSigna()));
                                        intent.putExtra("content", mEtUpdateSignture.getText().toString().trim());
                                    }
                                    intent.putExtra("isEditNickName", mIsEditNickName);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } catch (Exception e) {

                            }
                            break;
                    }
                } else {//返回失败
                    EasyToast.showShort(message);
                }
            }
        }
    }

}
