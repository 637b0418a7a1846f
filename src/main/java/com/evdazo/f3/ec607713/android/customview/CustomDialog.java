/*
 * Builds a loading dialog from the dialog_custom_loading layout through the static createDialog
 * factory. One flag controls both back-key and outside-touch cancelling.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;

/**
 * 加载中对话框：转圈加一行提示文字，文字为空时只显示转圈。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * @param cancelable 是否可以按返回键或点外部取消
     * @param message    提示文字
     */
    public static CustomDialog createDialog(Context context, boolean cancelable, String message) {
        CustomDialog dialog = new CustomDialog(context);
        // The content view must be set before findViewById, or the message view is not found.
        dialog.setContentView(R.layout.dialog_custom_loading);
        dialog.setCancelable(cancelable);
        // The same flag controls both the back key and touches outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.custom_dialog_message);
        // A null or empty message hides the text with GONE, so it takes no space next to the
        // spinner.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        return dialog;
    }
}
