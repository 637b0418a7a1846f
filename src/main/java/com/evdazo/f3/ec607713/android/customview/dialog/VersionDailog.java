/*
 * Shows a full-screen update prompt whose inner views are sized from the screen dimensions at
 * construction. init sets the layout and stretches the window to the screen. It then sizes the
 * background, update area, button, scroll area, divider line and cancel view in that order,
 * because later sizes are derived from earlier ones. Clicks on the update button and the cancel
 * view both go to the single listener set through setOnClickListener, which must tell them apart
 * by the view.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

public class VersionDailog extends Dialog implements View.OnClickListener {
    /**
     * Null until setOnClickListener is called; clicks before that are dropped.
     */
    View.OnClickListener mOnClickListener;
    ImageView mRLBG;
    View IvCancle;
    private TextView tvUpdateNote;

    public VersionDailog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_check_version);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.height = ScreenUtils.getScreenHeight(getContext());
        window.setAttributes(lp);
        mRLBG = (ImageView) findViewById(R.id.dialog_select_bg);
        ViewGroup.LayoutParams mParams = mRLBG.getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // On a 1080x1920 screen the background becomes 810 wide and 960 high.
        mParams.width = screenWidth - screenWidth / 4;
        mParams.height = screenHeight - screenHeight / 2;
        mRLBG.setLayoutParams(mParams);
        RelativeLayout mRLUpdate = (RelativeLayout) findViewById(R.id.rl_dialog_update);
        ViewGroup.LayoutParams mUpdate = mRLUpdate.getLayoutParams();
        // Same screen: 1080 / 2.4 = 450, so the area is 630 wide and 960 / 3 = 320 high.
        mUpdate.width = screenWidth - (int) (screenWidth / 2.4);
        mUpdate.height = mParams.height / 3;
        mRLUpdate.setLayoutParams(mUpdate);
        tvUpdateNote = (TextView) findViewById(R.id.dialog_select_tv_update_content);
        TextView tvUpdate = (TextView) findViewById(R.id.dialog_select_tv_updata);
        ViewGroup.LayoutParams mBtn = tvUpdate.getLayoutParams();
        // The button is half the background width at a 5:1 ratio, e.g. 405 by 81.
        mBtn.width = mParams.width / 2;
        mBtn.height = mBtn.width / 5;
        tvUpdate.setLayoutParams(mBtn);
        ScrollView sv_dialog_update_content = (ScrollView) findViewById(R.id.sv_dialog_update_content);
        ViewGroup.LayoutParams mScroll = sv_dialog_update_content.getLayoutParams();
        mScroll.width = mParams.width;
        // mBtn.width / 5 equals the button height, so the scroll area fills the update area minus
        // the button, e.g. 320 - 81 = 239.
        mScroll.height = mUpdate.height - mBtn.width / 5;
        sv_dialog_update_content.setLayoutParams(mScroll);

        View dialog_select_updata_line = findViewById(R.id.dialog_select_updata_line);
        ViewGroup.LayoutParams mLine = dialog_select_updata_line.getLayoutParams();
        mLine.height = screenHeight / 4;
        dialog_select_updata_line.setLayoutParams(mLine);
        IvCancle = findViewById(R.id.dialog_select_updata_cancle);
        RelativeLayout.LayoutParams mCancle = (RelativeLayout.LayoutParams) IvCancle.getLayoutParams();
        // Uses the width from the layout params as declared, not a measured width, since no
        // measure pass has run yet.
        mCancle.topMargin = mCancle.width / 2;
        IvCancle.setLayoutParams(mCancle);
        tvUpdate.setOnClickListener(this);
        IvCancle.setOnClickListener(this);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;

    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    public void setUpdateNote(String updateNote) {
        // Null check on the note view only; the text is shown as given.
        if (tvUpdateNote != null) {
            tvUpdateNote.setText(updateNote);
        }
    }

    public void dissMissCancle() {
        // Call after construction to hide the cancel view, leaving update as the only button.
        IvCancle.setVisibility(View.GONE);
    }
}
