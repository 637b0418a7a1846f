/*
 * Connects LoginActivity's view fields and click handling to an inflated layout for Butter Knife.
 * The constructor looks up each view through the Finder, casts it to the field's type and stores
 * it on the target. Views that also take clicks are kept in the view-prefixed fields and given a
 * debouncing listener that forwards every click to the target's onViewClick. unbind reverses this:
 * it clears the target's fields, detaches the stored listeners and drops the target, so it can
 * succeed only once.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ant.liao.GifView;
import com.evdazo.f3.ec607713.android.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each view-prefixed field keeps a view that got a click listener, so unbind can detach it
   * later; views bound only as fields need no such slot.
   */
  private View view2131755153;

  private View view2131755154;

  private View view2131755155;

  private View view2131755181;

  private View view2131755182;

  private View view2131755183;

  private View view2131755185;

  private View view2131755186;

  private View view2131755187;

  private View view2131755118;

  /**
   * target is final because each anonymous listener captures it. Every lookup is required: if a
   * view is missing or has the wrong type, the Finder throws and uses the description string to
   * name the field or method. The layout must therefore contain all of these ids.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once, then cast for the field and
    // reused for the listener.
    view = finder.findRequiredView(source, R.id.login_wechat_rl, "field 'mLoginWechatRl' and method 'onViewClick'");
    target.mLoginWechatRl = finder.castView(view, R.id.login_wechat_rl, "field 'mLoginWechatRl'", RelativeLayout.class);
    view2131755153 = view;
    // The debouncing listener drops clicks that come too close after another. All clickable views
    // share one handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_weibo_rl, "field 'mLoginWeiboRl' and method 'onViewClick'");
    target.mLoginWeiboRl = finder.castView(view, R.id.login_weibo_rl, "field 'mLoginWeiboRl'", RelativeLayout.class);
    view2131755154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_qq_rl, "field 'mLoginQqRl' and method 'onViewClick'");
    target.mLoginQqRl = finder.castView(view, R.id.login_qq_rl, "field 'mLoginQqRl'", RelativeLayout.class);
    view2131755155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.mRlThirdLogin = finder.findRequiredViewAsType(source, R.id.rl_third_login, "field 'mRlThirdLogin'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClick'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131755182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlLoginLayout = finder.findRequiredViewAsType(source, R.id.ll_login_layout, "field 'mLlLoginLayout'", LinearLayout.class);
    target.mEtRegisterPhone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode' and method 'onViewClick'");
    target.mTvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", TextView.class);
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mLlRegisterLayout = finder.findRequiredViewAsType(source, R.id.ll_register_layout, "field 'mLlRegisterLayout'", LinearLayout.class);
    target.mTvCommit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mIvLoginEye = finder.findRequiredViewAsType(source, R.id.iv_login_eye, "field 'mIvLoginEye'", GifView.class);
    target.mIvRegisterEye = finder.findRequiredViewAsType(source, R.id.iv_register_eye, "field 'mIvRegisterEye'", GifView.class);
    target.mIvLoginEyeClose = finder.findRequiredViewAsType(source, R.id.iv_login_eye_close, "field 'mIvLoginEyeClose'", ImageView.class);
    target.mIvRegisterEyeClose = finder.findRequiredViewAsType(source, R.id.iv_register_eye_close, "field 'mIvRegisterEyeClose'", ImageView.class);
    target.ivWeixinLogin = finder.findRequiredViewAsType(source, R.id.iv_weixin_login, "field 'ivWeixinLogin'", ImageView.class);
    target.ivQqLogin = finder.findRequiredViewAsType(source, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    target.ivSinaLogin = finder.findRequiredViewAsType(source, R.id.iv_sina_login, "field 'ivSinaLogin'", ImageView.class);
    // btnLogin and the tv_login text view both forward to onViewClick, so that handler receives
    // both and must distinguish them by id.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131755183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etLoginPhone = finder.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPwd = finder.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'onViewClick'");
    target.ivProtocol = finder.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    view2131755187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvProtocol = finder.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // The close icon has no field on the activity. It is looked up only to attach the listener,
    // yet it still needs a stored reference so unbind can detach it.
    view = finder.findRequiredView(source, R.id.iv_login_close, "method 'onViewClick'");
    view2131755118 = view;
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
    // A second unbind finds target null and fails here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields stops the activity from holding views after unbind.
    target.mLoginWechatRl = null;
    target.mLoginWeiboRl = null;
    target.mLoginQqRl = null;
    target.mRlThirdLogin = null;
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mLlLoginLayout = null;
    target.mEtRegisterPhone = null;
    target.mTvGetVerifyCode = null;
    target.mEtVerifyCode = null;
    target.mLlRegisterLayout = null;
    target.mTvCommit = null;
    target.mIvLoginEye = null;
    target.mIvRegisterEye = null;
    target.mIvLoginEyeClose = null;
    target.mIvRegisterEyeClose = null;
    target.ivWeixinLogin = null;
    target.ivQqLogin = null;
    target.ivSinaLogin = null;
    target.btnLogin = null;
    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.tvForgetPassword = null;
    target.ivProtocol = null;
    target.tvProtocol = null;

    // Detaching each listener breaks the link from the view back to the target through the
    // captured reference; the stored view is then dropped too.
    view2131755153.setOnClickListener(null);
    view2131755153 = null;
    view2131755154.setOnClickListener(null);
    view2131755154 = null;
    view2131755155.setOnClickListener(null);
    view2131755155 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755182.setOnClickListener(null);
    view2131755182 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755183.setOnClickListener(null);
    view2131755183 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755187.setOnClickListener(null);
    view2131755187 = null;
    view2131755118.setOnClickListener(null);
    view2131755118 = null;

    // Clearing target last marks the binding as spent for the null check above.
    this.target = null;
  }
}
