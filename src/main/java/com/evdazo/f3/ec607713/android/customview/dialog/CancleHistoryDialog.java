/*
 * A full-screen-width confirmation dialog for removing a history entry. The caller stores the list
 * position with setPosition and a callback with setCallBack. A tap on the bound text view passes
 * that position back and then closes the dialog.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

public class CancleHistoryDialog extends Dialog {
    TextView mDialogTvCancleHistory;
    CancleHistoryCB mCallBack;
    public int mPosition;

    public CancleHistoryDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    private void init() {
        setContentView(R.layout.dialog_cancle_history);
        // Runs after setContentView so that mDialogTvCancleHistory can be found and its click
        // routed to onClick.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
    }

    /**
     * With no callback set, the dialog only closes; the position is 0 if it was never set.
     */
    public void onClick() {
        if (mCallBack != null) {
            mCallBack.cancleHisotry(mPosition);
        }
        dismiss();
    }

    public void setCallBack(CancleHistoryCB mCallBack) {
        this.mCallBack = mCallBack;
    }


    public interface CancleHistoryCB {
        void cancleHisotry(int position);
    }
}
