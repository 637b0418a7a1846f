/*
 * Shows a centred, full-width dialog about an updated privacy policy, with agree and disagree
 * buttons and a text view in which the two bracketed policy titles are blue, tappable links. The
 * constructor does all the setup through init: it inflates the layout, wires both buttons to
 * onClick, builds the styled text and then sizes the window. Tapping either link opens
 * AppWebActivity with a fixed title and page address. The button outcomes go to the DialogListener
 * set through setmDialogListener.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.AppWebActivity;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

/**
 * 隐私政策更新的dialog
 */
public class PrivacyUpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional receiver of the button outcomes; when it is null, agree only closes the dialog and
     * disagree does nothing.
     */
    DialogListener mDialogListener;
    private TextView protocolLink;

    private final Context context;
    public PrivacyUpdateDialog(Context context) {
        super(context, R.style.dialog);
        // init() runs before context is assigned. This works because the link spans read the field
        // when tapped, which can only happen after the constructor has returned.
        init();
        this.context = context;
    }

    private void init() {
        setContentView(R.layout.dialog_privacy_update);
        ButterKnife.bind(this);
        findViewById(R.id.agree).setOnClickListener(this);
        findViewById(R.id.disagree).setOnClickListener(this);
        protocolLink = (TextView) findViewById(R.id.protocol_link);

        // The span offsets below are char indices into this text. 19 to 28 covers the first
        // bracketed policy title including both brackets, and 70 to 79 covers the second. Any edit
        // to the text must move these offsets too.
        SpannableStringBuilder ssb = new SpannableStringBuilder("为了更好的保障您的个人权益，我们更新了《蜗牛壳隐私政策》。我们非常重视您的个人信息和隐私保护，在使用我们的产品前，请你务必审慎阅读，充分理解《蜗牛壳隐私政策》。如您同意，请点击“同意”，开始接受我们的服务。");
        ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 19, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans open the same page. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the link.
        ssb.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, AppWebActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","https://app.example/privacy.jsp");
                intent.putExtra("more_visible",false);
                context.startActivity(intent);
            }
        }, 19, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 70, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, AppWebActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","https://app.example/privacy.jsp");
                intent.putExtra("more_visible",false);
                context.startActivity(intent);
            }
        }, 70, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans, so
        // the links would not respond.
        protocolLink.setMovementMethod(LinkMovementMethod.getInstance());
        protocolLink.setText(ssb);

        initAttribute();
    }

    /**
     * 初始化属性参数
     */
    private void initAttribute() {
        // Must run after setContentView. It stretches the dialog to the full screen width and
        // centres it vertically and horizontally.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.setNickNamedialogWindowAnim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree:
                // Agree closes the dialog before the listener runs. Disagree does not close it, so
                // the dialog stays open unless the listener closes it.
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
        }
    }

    public void setmDialogListener(DialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    /**
     * Contract for the two button outcomes: agree() arrives after the dialog has been dismissed,
     * and onDisAgree() arrives while it is still showing.
     */
    public interface DialogListener {
        void agree();
        void onDisAgree();
    }

}
