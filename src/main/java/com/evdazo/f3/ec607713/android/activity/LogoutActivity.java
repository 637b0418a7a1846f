/*
 * Shows the account-cancellation screen: a title bar, a protocol checkbox with a tappable
 * agreement link, and give-up and confirm buttons. The checkbox state lives only in ivProtocol's
 * tag, which onClick flips and the confirm branch reads before calling logout. logout sends the
 * cancel request, clears stored user data at once without waiting, opens the login screen and
 * calls the activity manager's exit. The reply arrives later in LoginOutCallBack, which clears the
 * session and sends a login broadcast.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.ActivityManager;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import okhttp3.Call;
import okhttp3.Response;

public class LogoutActivity extends BaseActivity implements View.OnClickListener{
    LinearLayout titleLeftBack;
    TextView titleTvName;
    ImageView ivProtocol;
    TextView tvProtocol;
    TextView tvGiveUp;
    TextView tvConfirm;

    @Override
    public void initUI() {
        // The layout must be set before ButterKnife.bind, which looks up the fields in it.
        setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);
        titleLeftBack.setVisibility(View.VISIBLE);
        titleTvName.setText(getString(R.string.personal_logout_account));
        tvGiveUp.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivProtocol.setOnClickListener(this);
        // A ClickableSpan only receives taps when its TextView has a link movement method. The
        // transparent highlight hides the tint that would otherwise be drawn on the tapped span.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.setText(protocolContent());
    }

    private CharSequence protocolContent() {
        String protocol = "我已阅读并同意《蜗牛壳账户注销协议》";
        SpannableString ss = new SpannableString(protocol);
        // Index 7 is the first character after the seven-character lead-in, so the colour and the
        // link cover the bracketed agreement title through the end of the text.
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 7, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LogoutActivity.this, AppWebActivity.class);
                intent.putExtra("title", "蜗牛壳账户注销协议");
                intent.putExtra("url", "http://service.example/privacy-1.jsp");
                intent.putExtra("more_visible", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // 设置部分文字点击事件
        ss.setSpan(clickableSpan, 7, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_give_up:
                finish();
                break;
            case R.id.tv_confirm:
                // Logout proceeds only when the checkbox tag is checked; otherwise a toast asks
                // the user to agree first.
                if (ivProtocol.getTag() == "checked") {
                    logout();
                } else {
                    EasyToast.showShort("请先阅读并同意《蜗牛壳账户注销协议》");
                }
                break;
            case R.id.iv_protocol:
                // Any tag other than checked counts as unchecked, so the first tap on a checkbox
                // with no tag checks it.
                if (v.getTag() == "checked") {
                    v.setTag("unchecked");
                    ivProtocol.setImageResource(R.drawable.ic_protocol_square_unchecked);
                } else {
                    v.setTag("checked");
                    ivProtocol.setImageResource(R.drawable.ic_protocol_square_checked);
                }
                break;
        }
    }

    private void logout() {
        // The request runs through a callback. The lines after it clear local user data and leave
        // this screen without waiting for the reply.
        OkHttpUtils.post()
                .url("https://service.example/logout")
                .build()
                .execute(new LoginOutCallBack());
        PreferencesManager.setUserId(0);
        PreferencesManager.setPersonSigna("");
        PreferencesManager.setPhone("");
        PreferencesManager.setHeadImageUrl("");
        PreferencesManager.setNickName("");
        PreferencesManager.savePreference("openId", "");
        Intent intent = new Intent(LogoutActivity.this, LoginActivity.class);
        // The login screen is opened with isFromWelcome set to true.
        intent.putExtra("isFromWelcome", true);
        startActivity(intent);
        ActivityManager.getActivityManager(LogoutActivity.this).exit();
    }

    private class LoginOutCallBack extends Callback {
        private Intent mLoginBroastAction;

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            EasyToast.showShort("账户注销失败，请检查网络后重试");
        }

        @Override
        public void onResponse(Object response, int id) {
            PreferencesManager.setSession("");
            mLoginBroastAction = new Intent();
            mLoginBroastAction.setAction("com.evdazo.f3.ec607713.android.login");
            sendBroadcast(mLoginBroastAction);
        }
    }
}
