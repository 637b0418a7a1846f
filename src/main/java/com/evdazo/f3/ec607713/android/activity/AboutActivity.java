/*
 * About screen. initUI inflates the layout, binds the views and turns two ranges of the agreement
 * text into links, and initData shows the version name with a "v" prefix. Tapping a link opens
 * AppWebActivity with a title, a URL and more_visible set to false. Tapping the back area finishes
 * the activity.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.utils.Utils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.setting_about_version_name)
    TextView mSettingAboutVersionName;

    @Override
    public void initData() {
        //版本名
        String versionName = Utils.getVersionName(AboutActivity.this);
        mSettingAboutVersionName.setText("v" + versionName);
    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.setting_about_title));
        TextView protocolDes = (TextView) this.findViewById(R.id.protocol_des);
        // The offsets index into whatever text the layout gives protocol_des: characters 0–3 and
        // 7–10 become links. If that string changes, the offsets must change too, and text shorter
        // than 11 characters makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder style = new SpannableStringBuilder(protocolDes.getText());
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AboutActivity.this, AppWebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://portal.example/agreements.jsp");
                intent.putExtra("more_visible", false);
                startActivity(intent);
            }
        }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AboutActivity.this, AppWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://portal.example/privacy.jsp");
                intent.putExtra("more_visible", false);
                startActivity(intent);
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so the
        // links would not respond.
        protocolDes.setMovementMethod(new LinkMovementMethod());
        protocolDes.setText(style);
    }


    @OnClick(R.id.title_left_back)
    public void onClick() {
        finish();
    }

}
