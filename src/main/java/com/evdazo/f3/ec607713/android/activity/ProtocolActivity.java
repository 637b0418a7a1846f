/*
 * Shows either the user agreement or the privacy policy on one screen. initUI binds views and sets
 * the shared title, and initData reads the type extra and fills the heading and body from it.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {

    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    TextView mTvProtocolDes;
    TextView mTvProtocolTitle;
    public int mType;
    public static final int TYPE_USER = 0;//用户协议
    public static final int TYPE_SECRET = 1;//隐私政策

    @Override
    public void initUI() {
        setContentView(R.layout.protocol_activity);
        ButterKnife.bind(this);
        titleExitOnclick(mTitleLeftBack);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.protocol_title));
    }

    @Override
    public void initData() {
        // A missing extra defaults to TYPE_USER. Any value other than 0 takes the else branch, so
        // type 1 and an unexpected 5 both show privacy_protocol.
        mType = getIntent().getIntExtra("type", TYPE_USER);
        int mDesId;
        String mTitle;
        if (mType == TYPE_USER) {
            mDesId = R.string.user_pro;
            mTitle = "用户协议";
        } else {
            mDesId = R.string.privacy_protocol;
            mTitle = "隐私政策";
        }
        // Needs the fields bound in initUI; these setText calls would hit null fields if it had
        // not run.
        mTvProtocolDes.setText(mDesId);
        mTvProtocolTitle.setText(mTitle);

    }

}
