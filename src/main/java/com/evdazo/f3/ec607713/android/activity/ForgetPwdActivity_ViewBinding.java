/*
 * Binds the forgot-password views onto ForgetPwdActivity and routes taps through debounced
 * listeners. The confirm button calls onClick with no argument, the get-code label calls
 * onGetVerifyClick, and the back layout calls onBackClick. Unbind nulls the five fields and
 * detaches the three listeners, so the activity must not touch those views afterward.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked views only so unbind can remove their listeners.
   */
  private View view2131165269;

  private View view2131166115;

  private View view2131165894;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than later
   * with a null field.
   */
  public ForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The confirm button's handler takes no view, so the tapped view is dropped before the call.
    view = finder.findRequiredView(source, R.id.btn_register_comfirm, "field 'mBtnRegisterComfirm' and method 'onClick'");
    target.mBtnRegisterComfirm = finder.castView(view, R.id.btn_register_comfirm, "field 'mBtnRegisterComfirm'", Button.class);
    view2131165269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etRegisterPhone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onGetVerifyClick'");
    target.tvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    view2131166115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onBackClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131165894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind throw instead of calling methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRegisterComfirm = null;
    target.etRegisterPhone = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.rlBack = null;

    // Detaching the listeners ends their reference to the target activity.
    view2131165269.setOnClickListener(null);
    view2131165269 = null;
    view2131166115.setOnClickListener(null);
    view2131166115 = null;
    view2131165894.setOnClickListener(null);
    view2131165894 = null;
  }
}
