/*
 * Binds RewardDialog's annotated fields and click handler. The constructor looks up each required
 * view by id in source and casts it into the matching target field. For the four clickable ids it
 * also installs a DebouncingOnClickListener that forwards to target.onClick. Those four views are
 * kept in private fields so that unbind can detach their listeners. unbind nulls every bound
 * field, removes the listeners and drops the target, after which a second unbind throws.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class RewardDialog_ViewBinding<T extends RewardDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind detaches listeners from the same view instances the constructor wired.
   */
  private View nextmoneyClickView;
  private View closeClickView;
  private View changeStateClickView;
  private View payClickView;

  /**
   * target is final so the anonymous listeners can call target.onClick. The description strings go
   * into the error Finder raises when a required view is missing or has the wrong type.
   */
  public RewardDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View nextmoneyView;
    nextmoneyView = finder.findRequiredView(source, R.id.dialog_reward_nextmoney, "field 'mDialogRewardNextmoney' and method 'onClick'");
    target.mDialogRewardNextmoney = finder.castView(nextmoneyView, R.id.dialog_reward_nextmoney, "field 'mDialogRewardNextmoney'", TextView.class);
    nextmoneyClickView = nextmoneyView;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a fast double tap runs onClick once.
    nextmoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDialogRewardMoney = finder.findRequiredViewAsType(source, R.id.dialog_reward_money, "field 'mDialogRewardMoney'", TextView.class);
    target.mDialogRewardRlRandom = finder.findRequiredViewAsType(source, R.id.dialog_reward_rl_random, "field 'mDialogRewardRlRandom'", RelativeLayout.class);
    target.mDialogRewardEtDefine = finder.findRequiredViewAsType(source, R.id.dialog_reward_et_define, "field 'mDialogRewardEtDefine'", EditText.class);
    View closeView;
    closeView = finder.findRequiredView(source, R.id.dialog_reward_close, "field 'mDialogRewardClose' and method 'onClick'");
    target.mDialogRewardClose = finder.castView(closeView, R.id.dialog_reward_close, "field 'mDialogRewardClose'", ImageView.class);
    closeClickView = closeView;
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View changeStateView;
    changeStateView = finder.findRequiredView(source, R.id.dialog_reward_tv_change_state, "field 'mDialogRewardTvChangeState' and method 'onClick'");
    target.mDialogRewardTvChangeState = finder.castView(changeStateView, R.id.dialog_reward_tv_change_state, "field 'mDialogRewardTvChangeState'", TextView.class);
    changeStateClickView = changeStateView;
    changeStateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View payView;
    payView = finder.findRequiredView(source, R.id.dialog_reward_tv_pay, "field 'mDialogRewardTvPay' and method 'onClick'");
    target.mDialogRewardTvPay = finder.castView(payView, R.id.dialog_reward_tv_pay, "field 'mDialogRewardTvPay'", TextView.class);
    payClickView = payView;
    payView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlDialogRewardEtDefine = finder.findRequiredViewAsType(source, R.id.rl_dialog_reward_et_define, "field 'mRlDialogRewardEtDefine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this check makes a second call fail with a clear
    // message instead of touching the cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogRewardNextmoney = null;
    target.mDialogRewardMoney = null;
    target.mDialogRewardRlRandom = null;
    target.mDialogRewardEtDefine = null;
    target.mDialogRewardClose = null;
    target.mDialogRewardTvChangeState = null;
    target.mDialogRewardTvPay = null;
    target.mRlDialogRewardEtDefine = null;

    // Detaching the listeners stops the views from holding references back to the target through
    // the anonymous classes.
    nextmoneyClickView.setOnClickListener(null);
    nextmoneyClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    changeStateClickView.setOnClickListener(null);
    changeStateClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;

    this.target = null;
  }
}
