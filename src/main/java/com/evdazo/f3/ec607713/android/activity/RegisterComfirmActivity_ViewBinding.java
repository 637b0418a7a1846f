/*
 * Wires RegisterComfirmActivity's annotated fields and click handlers. The constructor looks up
 * each view by id in source, casts it to the field's type and assigns it to the target. It then
 * attaches debounced click listeners that call onRegisterConfirmClick and onBackClick. unbind
 * undoes this by nulling the target's fields, detaching both listeners and dropping the target,
 * and it may run only once.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class RegisterComfirmActivity_ViewBinding<T extends RegisterComfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The button and back views are kept here because unbind must remove their listeners after the
   * target's fields have been nulled.
   */
  private View btnRegisterComfirmView;

  private View rlBackView;

  public RegisterComfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvAgreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.cbAgree = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.etRegisterPwd = finder.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterNickName = finder.findRequiredViewAsType(source, R.id.et_register_nick_name, "field 'etRegisterNickName'", EditText.class);
    View view;
    // The view is looked up as a plain View first so the same reference can fill the field and
    // receive the click listener.
    view = finder.findRequiredView(source, R.id.btn_register_comfirm, "field 'btnRegisterComfirm' and method 'onRegisterConfirmClick'");
    target.btnRegisterComfirm = finder.castView(view, R.id.btn_register_comfirm, "field 'btnRegisterComfirm'", Button.class);
    btnRegisterComfirmView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // one tap does not send two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterConfirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onBackClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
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
    // A second call finds target null and throws, which guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgreement = null;
    target.cbAgree = null;
    target.etRegisterPwd = null;
    target.etRegisterNickName = null;
    target.btnRegisterComfirm = null;
    target.rlBack = null;

    btnRegisterComfirmView.setOnClickListener(null);
    btnRegisterComfirmView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
