/*
 * Binds four view fields of a personal-page activity by resource ID and wires two further views,
 * which have no matching fields, to the activity's back handler. Lookups throw on the first
 * missing ID or wrong type; unbind nulls the fields, removes both listeners and then clears
 * target, so a second call throws.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.pulltozoomview.PullToZoomScrollViewEx;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  private View rlPersonalBackClickView;

  private View ibBackClickView;

  public PersonalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ptzScrollView = finder.findRequiredViewAsType(source, R.id.ptz_scroll_view, "field 'ptzScrollView'", PullToZoomScrollViewEx.class);
    target.pbPersonalLoading = finder.findRequiredViewAsType(source, R.id.pb_personal_loading, "field 'pbPersonalLoading'", ProgressBar.class);
    target.mIvMessageRedDot = finder.findRequiredViewAsType(source, R.id.iv_message_red_dot, "field 'mIvMessageRedDot'", ImageView.class);
    target.mRlPersonalMesage = finder.findRequiredViewAsType(source, R.id.rl_personal_mesage, "field 'mRlPersonalMesage'", RelativeLayout.class);
    View view;
    // Only the handler is bound for this view, so it is kept only in the click-view field, where
    // unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.rl_personal_back, "method 'onBackClick'");
    rlPersonalBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter, holding the activity until unbind sets
        // the view's listener to null.
        target.onBackClick(p0);
      }
    });
    // A second view also calls onBackClick, so either view triggers the same handler, with itself
    // passed as the argument.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    ibBackClickView = view;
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
    // Target is nulled at the end of the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptzScrollView = null;
    target.pbPersonalLoading = null;
    target.mIvMessageRedDot = null;
    target.mRlPersonalMesage = null;

    rlPersonalBackClickView.setOnClickListener(null);
    rlPersonalBackClickView = null;
    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;

    this.target = null;
  }
}
