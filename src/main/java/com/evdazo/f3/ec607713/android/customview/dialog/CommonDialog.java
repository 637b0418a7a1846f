/*
 * A modal two-button dialog that shows a title, content and cancel and commit labels inflated from
 * dialog_common_layout. The constructor stores these values before init runs, and init writes only
 * the non-empty ones, so an empty string keeps the layout's own text. Both buttons go through
 * onClick, which plays a click sound and reports the tapped id to the listener set with
 * setCallBack.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;

 public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView tvDialogTitle, tvDialogContent, tvDialogCancel, tvDialogCommit;
    private CharSequence mContent;
    private String mTitle;
    private String mCancelContent;
    private String mCommitContent;
    private DialogClickListener mDialogClickListener;

    public void setCallBack(DialogClickListener dialogClickListener) {
        this.mDialogClickListener = dialogClickListener;
    }

    /**
     * All four values must be assigned before init, because init reads them.
     */
    public CommonDialog(Context context, String title, CharSequence content, String cancelContent, String commitContent) {
        super(context, R.style.dialog);
        this.mCancelContent = cancelContent;
        this.mCommitContent = commitContent;
        this.mTitle = title;
        this.mContent = content;
        init();
    }

    public CommonDialog(Context context, String title, String content) {
        // Uses "取消" and "确定" as the default button labels.
        this(context, title, content, "取消", "确定");
    }

    /**
     * 设置内容对齐方式
     *
     */
    public void setContentGravity(int gravity) {
        // The content view exists from construction onward, so this works before or after the
        // dialog is shown.
        if (tvDialogContent != null) {
            tvDialogContent.setGravity(gravity);
        }
    }


    public TextView getContentTextView() {
        return tvDialogContent;
    }

    private void init() {
        LayoutInflater inflater = getLayoutInflater();
        View myLayout = inflater.inflate(R.layout.dialog_common_layout, null);
        tvDialogTitle = (TextView) myLayout.findViewById(R.id.tv_dialog_title);
        tvDialogContent = (TextView) myLayout.findViewById(R.id.tv_content);
        tvDialogCancel = (TextView) myLayout.findViewById(R.id.tv_cancel);
        tvDialogCommit = (TextView) myLayout.findViewById(R.id.tv_commit);
        //设置内容
        if (!StringUtils.isStringEmpty(mTitle)) {
            tvDialogTitle.setText(mTitle);
        }
        // The content is checked through its string form but set as the original CharSequence, so
        // styled text keeps its spans.
        if (!StringUtils.isStringEmpty(mContent.toString())) {
            tvDialogContent.setText(mContent);
        }
        if (!StringUtils.isStringEmpty(mCancelContent)) {
            tvDialogCancel.setText(mCancelContent);
        }
        if (!StringUtils.isStringEmpty(mCommitContent)) {
            tvDialogCommit.setText(mCommitContent);
        }
        //设置事件
        tvDialogCancel.setOnClickListener(this);
        tvDialogCommit.setOnClickListener(this);

        setContentView(myLayout);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width less 200 px; for example, 1080 becomes 880.
        lp.width = Utils.getScreenWidth(getContext()) - 200;
        // The back key and taps outside do not close the dialog; only the buttons act on it.
        setCancelable(false);
        dialogWindow.setAttributes(lp);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the dialog first and then notifies the listener.
                dismiss();
                mDialogClickListener.onClick(R.id.tv_cancel);
                break;
            case R.id.tv_commit:
                // Commit does not dismiss the dialog; the listener decides whether to close it.
                mDialogClickListener.onClick(R.id.tv_commit);
                break;
        }
    }
}
