/*
 * A topic actions menu with delete, stick and essence entries, laid out from
 * dialog_sns_topic_more. Before showing the menu, showDialog chooses which entries appear and what
 * they say, based on the admin flag, the stick and essence states and the topic's author. A tap
 * plays a sound, closes the dialog and passes the tapped id to the listener. setTopicId lets the
 * caller keep the topic together with the dialog.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class DialogMore extends Dialog {
    TextView mTvDelete;
    TextView mTvStick;
    TextView mTvEssence;
    private DialogClickListener mDialogClickListener;
    public int mTopicId;

    public void setCallBack(DialogClickListener dialogClickListener) {
        this.mDialogClickListener = dialogClickListener;
    }

    public DialogMore(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_sns_topic_more, null);
        setContentView(view);

        // Runs after setContentView so that the views it looks up already exist.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus 200 px; for example, 720 gives 520.
        lp.width = ScreenUtils.getScreenWidth(getContext()) - 200;
        dialogWindow.setAttributes(lp);
    }

    public void changeStickStatus(String msg) {
        mTvStick.setText(msg);
    }

    public void changeEssenceState(String msg) {
        mTvEssence.setText(msg);
    }

    public void showAdmin(boolean isAdmin) {
        mTvDelete.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        mTvStick.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        mTvEssence.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
    }

    public void showDelete(boolean show) {
        mTvDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * An admin (any non-zero value) sees all three entries, and each label flips when its value is
     * 1; for example, isStick 1 shows "取消置顶". Other users see only the delete entry, and only when
     * userId matches the stored user id; isStick and isEssence are then unused.
     */
    public void showDialog(int admin, int isStick, int userId, int isEssence) {
        if (admin != 0) {
            showAdmin(true);
            changeStickStatus(isStick == 1 ? "取消置顶" : "置顶");
            changeEssenceState(isEssence == 1 ? "取消精华" : "精华");
        } else {
            showAdmin(false);
            // Runs after showAdmin(false) so that it can show the delete entry again on its own.
            showDelete(userId == PreferencesManager.getUserId());
        }
        show();
    }

    /**
     * Each branch dismisses the dialog before notifying the listener; any other id is ignored.
     */
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.tv_delete:
                dismiss();
                mDialogClickListener.onClick(R.id.tv_delete);
                break;
            case R.id.tv_stick:
                dismiss();
                mDialogClickListener.onClick(R.id.tv_stick);
                break;
            case R.id.tv_essence:
                dismiss();
                mDialogClickListener.onClick(R.id.tv_essence);
                break;
        }
    }

    public int getTopicId() {
        return mTopicId;
    }

    public void setTopicId(int topicId) {
        this.mTopicId = topicId;
    }
}
