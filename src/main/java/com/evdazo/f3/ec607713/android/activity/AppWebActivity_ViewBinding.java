/*
 * Binds the views of an AppWebActivity layout into the activity's fields and connects the
 * right-hand title area's click to the activity's onClick. The constructor looks up each required
 * view in source through the Finder and stores it on the target. unbind reverses this: it nulls
 * every field, detaches the click listener and drops the target, so it can run only once per
 * binding.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class AppWebActivity_ViewBinding<T extends AppWebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the click listener after the target's own field has been
   * nulled.
   */
  private View mTitleRightRlView;

  public AppWebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTitleRightIv = finder.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    View view;
    // Looked up as a plain View first because this one view both fills a field and gets a
    // listener, and the description names both uses so an error for a missing view mentions each
    // of them.
    view = finder.findRequiredView(source, R.id.title_right_rl, "field 'mTitleRightRl' and method 'onClick'");
    target.mTitleRightRl = finder.castView(view, R.id.title_right_rl, "field 'mTitleRightRl'", RelativeLayout.class);
    mTitleRightRlView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mActivityWeb = finder.findRequiredViewAsType(source, R.id.activity_web, "field 'mActivityWeb'", WebView.class);
    target.mActivityWebPr = finder.findRequiredViewAsType(source, R.id.activity_web_pr, "field 'mActivityWebPr'", ProgressBar.class);
    target.mTitleRoot = finder.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mTitleRightIv = null;
    target.mTitleRightRl = null;
    target.mActivityWeb = null;
    target.mActivityWebPr = null;
    target.mTitleRoot = null;

    mTitleRightRlView.setOnClickListener(null);
    mTitleRightRlView = null;

    this.target = null;
  }
}
