/*
 * Binds LogoutActivity's six view fields from the source through the Finder, each one required and
 * cast to its field type, and clears them again in unbind. No click listeners are attached here;
 * LogoutActivity sets its own in initUI after binding.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class LogoutActivity_ViewBinding<T extends LogoutActivity> implements Unbinder {
  protected T target;

  public LogoutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    target.titleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'titleTvName'", TextView.class);
    target.tvGiveUp = finder.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvProtocol = finder.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.ivProtocol = finder.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, since the first call already cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleLeftBack = null;
    target.titleTvName = null;
    target.tvGiveUp = null;
    target.tvConfirm = null;
    target.tvProtocol = null;
    target.ivProtocol = null;

    this.target = null;
  }
}
