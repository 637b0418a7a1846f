/*
 * Shows a two-button dialog, styled with R.style.dialog, that either just closes or closes and
 * reports the give-up choice to a listener. The constructor builds the layout and sizes the
 * window. setCallBack must supply the listener before the give-up button is tapped, since the
 * listener is called without a null check.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

public class GiveUpSendDialog extends Dialog implements View.OnClickListener {

    private DialogClickListener mDialogClickListener;

    public void setCallBack(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public GiveUpSendDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        View inflate = getLayoutInflater().inflate(R.layout.framework_dialog_give_up, null);
        TextView giveUpTv = (TextView) inflate.findViewById(R.id.give_up_tv);
        TextView continueEditTv = (TextView) inflate.findViewById(R.id.continue_edit_tv);

        giveUpTv.setOnClickListener(this);
        continueEditTv.setOnClickListener(this);

        setContentView(inflate);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the reported screen width minus 200; for example, 1080 becomes 880.
        lp.width = ScreenUtils.getScreenWidth(getContext()) - 200;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();

        // Each tap plays the click sound first. Continue only dismisses, while give-up dismisses
        // and then passes its own id to the listener.
        switch (v.getId()) {
            case R.id.continue_edit_tv:
                dismiss();
                break;
            case R.id.give_up_tv:
                dismiss();
                mDialogClickListener.onClick(R.id.give_up_tv);
                break;
            default:
                break;
        }
    }
}
