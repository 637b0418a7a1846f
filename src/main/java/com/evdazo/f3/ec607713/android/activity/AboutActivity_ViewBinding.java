/*
 * Fills AboutActivity's view fields from the given source and connects the back area to onClick.
 * It keeps that view so unbind can detach the listener. A lookup throws when a required view is
 * missing or has another type. unbind clears the fields and may be called only once.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View view2131166048;

  @UiThread
  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    view2131166048 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSettingAboutVersionName = finder.findRequiredViewAsType(source, R.id.setting_about_version_name, "field 'mSettingAboutVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTvName = null;
    target.mTitleLeftBack = null;
    target.mSettingAboutVersionName = null;

    view2131166048.setOnClickListener(null);
    view2131166048 = null;

    this.target = null;
  }
}
