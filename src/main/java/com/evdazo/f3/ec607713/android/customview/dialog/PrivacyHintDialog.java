/*
 * Shows a full-width dialog asking the user to agree or disagree. Its text holds two tappable
 * titles, and each one opens AppWebActivity on a web page. The constructor builds everything
 * through init and initAttribute. The choice is reported through a DialogListener set with
 * setmDialogListener; without one, agree only dismisses and disagree does nothing.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.AppWebActivity;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

public class PrivacyHintDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = "tag";


    private final Context context;

    DialogListener mDialogListener;

    /**
     * init runs before the context field is assigned. This works because the link spans read that
     * field only when tapped, after the constructor has finished.
     */
    public PrivacyHintDialog(Context context) {
        super(context, R.style.dialog);
        init();
        this.context = context;
    }

    public interface DialogListener {
        void agree();

        void onDisAgree();
    }

    private TextView protocolLink;

    private void init() {
        setContentView(R.layout.dialog_privacy_hint);
        ButterKnife.bind(this);

        findViewById(R.id.agree).setOnClickListener(this);
        findViewById(R.id.disagree).setOnClickListener(this);
        protocolLink = (TextView) findViewById(R.id.protocol_link);
        // The spans use character offsets into the 17-character text. Offsets 4 to 10 cover the
        // first bracketed title, brackets included, and 11 to 17 cover the second, leaving the
        // single character at index 10 between them unlinked.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("点击查看《用户协议》或《隐私政策》");
        //用户协议
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG, "onClick: 用户协议");
                // Each span starts AppWebActivity from the dialog's context with a title, a url
                // and more_visible set to false.
                Intent intent = new Intent(context, AppWebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://service.example/agreements.jsp");
                intent.putExtra("more_visible",false);
                context.startActivity(intent);
            }
        };
        builder.setSpan(clickableSpan1, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG, "onClick: 隐私政策");
                Intent intent = new Intent(context, AppWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://service.example/privacy.jsp");
                intent.putExtra("more_visible",false);
                context.startActivity(intent);
            }
        };
        builder.setSpan(clickableSpan2, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the spans respond to taps.
        protocolLink.setMovementMethod(LinkMovementMethod.getInstance());
        protocolLink.setText(builder);
        initAttribute();

    }

    /**
     * Sets the width to the reported screen width, centres the window and applies the
     * setNickNamedialogWindowAnim animation style.
     */
    private void initAttribute() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.setNickNamedialogWindowAnim);
    }

    @Override
    public void onClick(View v) {
        // Agree dismisses before notifying. Disagree leaves the dialog showing, so the listener
        // decides what happens next.
        switch (v.getId()) {
            case R.id.agree:
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.agree();
                }
                break;
            case R.id.disagree:
                if (mDialogListener != null) {
                    mDialogListener.onDisAgree();
                }
                break;
            default:
                break;
        }
    }

    public void setmDialogListener(DialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }


}
