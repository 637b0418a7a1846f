/*
 * Looks up the four views of the share screen (title text, back container, tab indicator and
 * pager) and stores them in ShareActivity's fields. Each lookup fails at once if the view is
 * missing or of another class. No click listeners are attached here, so unbind only has to clear
 * field references. A second unbind throws.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  public ShareActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mActivityShareIndicator = finder.findRequiredViewAsType(source, R.id.activity_share_indicator, "field 'mActivityShareIndicator'", TabPageIndicator.class);
    target.mActivityShareVp = finder.findRequiredViewAsType(source, R.id.activity_share_vp, "field 'mActivityShareVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTvName = null;
    target.mTitleLeftBack = null;
    target.mActivityShareIndicator = null;
    target.mActivityShareVp = null;

    this.target = null;
  }
}
