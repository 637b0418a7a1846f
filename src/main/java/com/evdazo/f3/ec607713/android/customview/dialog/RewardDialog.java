/*
 * Reward dialog in which the user either takes a random amount or types a custom one; the amount
 * string is handed to a PayDialog and the dialog closes. mCurrentState selects the mode: false
 * shows the random-amount panel and true shows the custom-amount input. The text watcher and
 * changeState both feed checkMoney, which greys the pay button and clears mPayState when the input
 * is empty or above 10; setNormalState restores both. showDialog stores the ids that pay forwards,
 * and a success reported by PayDialog is relayed to the RewardSuccesCallBack.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;

import java.text.DecimalFormat;
import java.util.Random;

public class RewardDialog extends Dialog {

    @BindView(R.id.dialog_reward_nextmoney)
    TextView mDialogRewardNextmoney;
    @BindView(R.id.dialog_reward_money)
    TextView mDialogRewardMoney;
    @BindView(R.id.dialog_reward_rl_random)
    RelativeLayout mDialogRewardRlRandom;
    @BindView(R.id.dialog_reward_et_define)
    EditText mDialogRewardEtDefine;
    @BindView(R.id.dialog_reward_close)
    ImageView mDialogRewardClose;
    @BindView(R.id.dialog_reward_tv_change_state)
    TextView mDialogRewardTvChangeState;
    @BindView(R.id.dialog_reward_tv_pay)
    TextView mDialogRewardTvPay;
    @BindView(R.id.rl_dialog_reward_et_define)
    RelativeLayout mRlDialogRewardEtDefine;
    private boolean mCurrentState;//是否为自定义金额模式,默认为随机金额

    /**
     * Written by checkMoney and setNormalState. In custom mode, a pay click goes through only
     * while this is true.
     */
    public boolean mPayState = true;
    private int mToUserId;
    private int mCircleArticleId;
    /**
     * Optional; the PayDialog success callback invokes it, and a null value means success is
     * ignored.
     */
    RewardSuccesCallBack mRewardSuccesCallBack;
    private PayDialog mPayDialog;

    public RewardDialog(final Context context) {
        super(context, R.style.dialog);
        // Created once and reused by every pay(). Its callback reads mRewardSuccesCallBack at
        // success time, so a callback set after construction is still used.
        mPayDialog = new PayDialog(context,true);
        mPayDialog.setCallBack(new PayDialog.PaySuccessCallBack() {
            @Override
            public void paySuccess() {
                if (mRewardSuccesCallBack!=null){
                    mRewardSuccesCallBack.rewardSucces();
                }
            }
        });
        setContentView(R.layout.dialog_reward);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout. The watcher below also needs mDialogRewardEtDefine already bound.
        ButterKnife.bind(this);
        mDialogRewardEtDefine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString().trim();
                // A leading dot is rejected by clearing the field. setText re-enters onTextChanged
                // with empty text, and the outer call then re-reads the field, so it checks the
                // cleared value rather than s.
                if (name.startsWith(".")) {
                    mDialogRewardEtDefine.setText("");
                }
                String money = mDialogRewardEtDefine.getText().toString().trim();
                checkMoney(money);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.dialog_reward_nextmoney, R.id.dialog_reward_close, R.id.dialog_reward_tv_change_state, R.id.dialog_reward_tv_pay})
    public void onClick(View view) {
        OnClickSoundUtil.playOnClickSound();//播放音效
        switch (view.getId()) {
            case R.id.dialog_reward_nextmoney:
                //下一个金额
                Random random = new Random();
                // nextFloat is in [0,1), so the amount is in [0,10) and is shown with two
                // decimals. For example, 0.4567 gives 4.567, displayed as 4.57.
                float x = random.nextFloat() * 10;
                String result = new DecimalFormat("0.00").format(x);
                mDialogRewardMoney.setText(result);
                break;
            case R.id.dialog_reward_close:
                dismiss();
                break;
            case R.id.dialog_reward_tv_change_state:
                mCurrentState = !mCurrentState;
                changeState(mCurrentState);
                break;
            case R.id.dialog_reward_tv_pay:
                // In custom mode an invalid amount skips pay, but the dialog is still dismissed
                // below. Random mode pays whatever text the amount view currently holds.
                if (mCurrentState) {
                    if (mPayState) {
                        pay(mDialogRewardEtDefine.getText().toString());
                    }
                } else {
                    pay(mDialogRewardMoney.getText().toString());
                }

                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the ids that pay() forwards; plain show() leaves the previous values in place, which
     * are 0 before the first call.
     */
    public void showDialog(int toUserId, int circleArticleId) {
        mToUserId = toUserId;
        mCircleArticleId = circleArticleId;
        show();
    }


    /**
     * Swaps which input panel is visible and relabels the toggle. The branch below reads the field
     * mCurrentState, not the currentState parameter; onClick sets the field before calling, so the
     * two match there.
     */
    public void changeState(boolean currentState) {
        mRlDialogRewardEtDefine.setVisibility(currentState ? View.VISIBLE : View.GONE);
        mDialogRewardRlRandom.setVisibility(currentState ? View.GONE : View.VISIBLE);
        if (mCurrentState) {
            String money = mDialogRewardEtDefine.getText().toString();
            // Entering custom mode re-validates the text already in the input. For example, an
            // empty field disables pay at once.
            checkMoney(money);
            mDialogRewardTvChangeState.setText(getContext().getString(R.string.circle_reward_random));
        } else {
            // Leaving custom mode re-enables pay, since random amounts are always below 10.
            setNormalState();
            mDialogRewardTvChangeState.setText(getContext().getString(R.string.circle_reward_define));
        }
    }

    /**
     * Pay is allowed when the string is non-empty and parses to at most 10. For example, "9.99"
     * and "10" pass, while "10.01" and "" disable it. Text that Float.valueOf cannot parse throws
     * NumberFormatException.
     */
    public void checkMoney(String money) {
        if (!StringUtils.isStringEmpty(money) && Float.valueOf(money) <= 10) {
            setNormalState();
        } else {
            mDialogRewardTvPay.setBackgroundResource(R.color.text_color_d2);
            mDialogRewardEtDefine.setTextColor(getContext().getResources().getColor(R.color.text_color_d2));
            mPayState = false;
        }
    }

    public void setNormalState() {
        mPayState = true;
        mDialogRewardTvPay.setBackgroundResource(R.color.title_bg);
        mDialogRewardEtDefine.setTextColor(getContext().getResources().getColor(R.color.title_bg));
    }

    /**
     * Passes the amount as raw text together with the ids stored by showDialog. Success comes back
     * through the PayDialog callback set in the constructor.
     */
    public void pay(String money) {
        //pay
        mPayDialog.showRewardDialog(mToUserId,mCircleArticleId,money);

    }

    public void setRewardSuccesCallBack(RewardSuccesCallBack rewardSuccesCallBack) {
        mRewardSuccesCallBack = rewardSuccesCallBack;
    }

    /**
     * Called once for each success the shared PayDialog reports.
     */
    public interface RewardSuccesCallBack{
        void rewardSucces();
    }
}
