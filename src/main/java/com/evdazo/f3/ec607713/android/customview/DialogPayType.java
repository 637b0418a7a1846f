/*
 * Presents a bottom-anchored, full-width payment chooser with two payment rows and a cancel label.
 * Construction inflates the layout, makes this dialog the click listener for all three views, and
 * fixes the window size, gravity and slide animation; showDialog then displays it. A tap plays the
 * click sound and dismisses the dialog. Only the two payment rows pass their view id to the
 * DialogClickListener.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

public class DialogPayType extends Dialog implements View.OnClickListener {

    private RelativeLayout mRlAlipay;
    private RelativeLayout mRlWeixinPay;
    private TextView mTvPayCancel;
    private DialogClickListener mDialogClickListener;

    public DialogPayType(Context context) {
        super(context, R.style.dialog);
        init();
    }

    /**
     * Must be called before the user taps a payment row, since onClick invokes the listener
     * without a null check.
     */
    public void setDialogClickListener(DialogClickListener mDialogClickListener) {
        this.mDialogClickListener = mDialogClickListener;
    }

    private void init() {
        View inflate = getLayoutInflater().inflate(
                R.layout.dialog_paytype, null);
        mRlAlipay = (RelativeLayout) inflate.findViewById(R.id.rl_alipay);
        mRlWeixinPay = (RelativeLayout) inflate.findViewById(R.id.rl_weixin_pay);
        mTvPayCancel = (TextView) inflate.findViewById(R.id.tv_pay_cancel);
        mRlAlipay.setOnClickListener(this);
        mRlWeixinPay.setOnClickListener(this);
        mTvPayCancel.setOnClickListener(this);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置dialog宽度
        wl.width = ScreenUtils.getScreenWidth(getContext());
        // Fixed at 110 dp converted to pixels; the inflated layout must fit that height.
        wl.height = ScreenUtils.dip2px(getContext(), 110);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // 从底部弹出动画
        window.setWindowAnimations(R.style.setNickNamedialogWindowAnim);
        // Not cancelable, so back and outside taps are ignored and the dialog closes only through
        // one of its three views.
        setCancelable(false);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rl_alipay:
                dismiss();
                mDialogClickListener.onClick(R.id.rl_alipay);

                break;
            case R.id.rl_weixin_pay:
                dismiss();
                mDialogClickListener.onClick(R.id.rl_weixin_pay);

                break;
            // Cancel only closes the dialog; the listener is not told, so a caller waiting on a
            // result gets no callback.
            case R.id.tv_pay_cancel:
                dismiss();

                break;
        }

    }

    public interface DialogClickListener {
        void onClick(int id);
    }
}
