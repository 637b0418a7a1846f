/*
 * Binds WelcomeActivity's views. The constructor looks up the advert pager, the frame and the
 * welcome image by id, stores them in the target's fields, and sends clicks on the skip view to
 * target.onClick. unbind reverses this by clearing those fields and the listener, and it works
 * only once.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.AutoScrollViewPager;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View activityWelcomeAdvertSkip;

  public WelcomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description strings appear in the error that the findRequired lookups raise when a view
    // is missing or has the wrong type.
    target.mActivityWelcomeAdvertVp = finder.findRequiredViewAsType(source, R.id.activity_welcome_advert_vp, "field 'mActivityWelcomeAdvertVp'", AutoScrollViewPager.class);
    target.mActivityWelcomeAdvertFl = finder.findRequiredViewAsType(source, R.id.activity_welcome_advert_fl, "field 'mActivityWelcomeAdvertFl'", FrameLayout.class);
    target.mIvWelcome = finder.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mIvWelcome'", ImageView.class);
    view = finder.findRequiredView(source, R.id.activity_welcome_advert_skip, "method 'onClick'");
    activityWelcomeAdvertSkip = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps on skip reaches
    // goHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivityWelcomeAdvertVp = null;
    target.mActivityWelcomeAdvertFl = null;
    target.mIvWelcome = null;

    // The listener is removed and the view reference dropped, so the binding no longer holds on to
    // the view.
    activityWelcomeAdvertSkip.setOnClickListener(null);
    activityWelcomeAdvertSkip = null;

    this.target = null;
  }
}
