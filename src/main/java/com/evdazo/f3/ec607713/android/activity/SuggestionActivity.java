/*
 * Sends a feedback form to the server. initListener routes the commit button to onClick, which
 * plays the click sound and calls commit for that button. commit rejects empty content and
 * otherwise posts the user id, the content and the contact text. SuggestionCallBack disables the
 * button while the request runs, parses the JSON reply, and either closes the page on success or
 * shows a failure toast with the form left as it was.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.constants.URLConstants;
import com.evdazo.f3.ec607713.android.module.CommonModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 意见反馈：填写内容和联系方式（选填），提交到 URLConstants.SUGGESTION，成功后关闭页面。
 */
public class SuggestionActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    EditText mEtSuggestionContent;
    EditText mEtSuggestionContact;
    TextView mTvSuggestionCommit;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_suggestion);
        mTitleLeftBack = (LinearLayout) findViewById(R.id.title_left_back);
        mTitleTvName = (TextView) findViewById(R.id.title_tv_name);
        mEtSuggestionContent = (EditText) findViewById(R.id.et_suggestion_content);
        mEtSuggestionContact = (EditText) findViewById(R.id.et_suggestion_contact);
        mTvSuggestionCommit = (TextView) findViewById(R.id.tv_suggestion_commit);

        titleExitOnclick(mTitleLeftBack);
        mTitleTvName.setText(getString(R.string.suggestion_title));
    }

    /**
     * super runs first so that listeners set by the base class are kept alongside the commit
     * button.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mTvSuggestionCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The sound plays for every click routed here, before the id is checked.
        OnClickSoundUtil.playOnClickSound();
        if (v.getId() == R.id.tv_suggestion_commit) {
            commit();
        }
    }

    private void commit() {
        // Trimming makes content of only whitespace count as empty: "   " becomes "", which shows
        // the empty toast and sends no request.
        String content = mEtSuggestionContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            EasyToast.showShort(R.string.suggestion_empty);
            return;
        }
        // The contact field is optional, so it is sent even when it trims to an empty string.
        OkHttpUtils
                .post()
                .url(URLConstants.SUGGESTION)
                .addParams("userId", PreferencesManager.getUserId())
                .addParams("content", content)
                .addParams("contact", mEtSuggestionContact.getText().toString().trim())
                .build()
                .execute(new SuggestionCallBack());
    }

    private class SuggestionCallBack extends Callback<CommonModule> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // 请求中不能重复提交
            mTvSuggestionCommit.setEnabled(false);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Re-enabled after both error and response, so the user can retry after a failure;
            // after a success the page is finishing anyway.
            mTvSuggestionCommit.setEnabled(true);
        }

        @Override
        public CommonModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body parses to null, and onResponse then treats it as a failure.
            String string = response.body().string();
            CommonModule commonModule = null;
            if (!StringUtils.isStringEmpty(string)) {
                commonModule = JSON.parseObject(string, CommonModule.class);
            }
            return commonModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network errors show the shared network-error message rather than suggestion_failed.
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CommonModule response, int id) {
            // All three checks must pass; a success flag of false, a code other than 1, or a null
            // reply each keep the page open with the typed text intact.
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                EasyToast.showShort(R.string.suggestion_success);
                finish();
            } else {
                EasyToast.showShort(R.string.suggestion_failed);
            }
        }
    }
}
