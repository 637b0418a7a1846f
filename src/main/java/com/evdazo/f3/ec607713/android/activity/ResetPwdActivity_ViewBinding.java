/*
 * Binds ResetPwdActivity's fields: the constructor finds each view by id in source, casts it and
 * assigns it to the target. It gives the confirm button and the back area debounced click
 * listeners that both call onViewClick, which tells them apart by id. unbind nulls the fields,
 * detaches both listeners and clears the target, and it throws if called again.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View btnResetPwdConfirmView;

  private View rlBackView;

  public ResetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEtResetPwdConfirm = finder.findRequiredViewAsType(source, R.id.et_reset_pwd_confirm, "field 'mEtResetPwdConfirm'", EditText.class);
    target.mEtResetPwd = finder.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'mEtResetPwd'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_reset_pwd_confirm, "field 'mBtnResetPwdConfirm' and method 'onViewClick'");
    target.mBtnResetPwdConfirm = finder.castView(view, R.id.btn_reset_pwd_confirm, "field 'mBtnResetPwdConfirm'", Button.class);
    btnResetPwdConfirmView = view;
    // Debouncing drops a click that arrives while a previous one is pending, so one tap sends one
    // reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtResetPwdConfirm = null;
    target.mEtResetPwd = null;
    target.mBtnResetPwdConfirm = null;
    target.rlBack = null;

    btnResetPwdConfirmView.setOnClickListener(null);
    btnResetPwdConfirmView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
