/*
 * Assigns CircleFragment's tab indicator and view pager from the inflated layout by resource id,
 * and clears both in unbind().
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
  protected T target;

  public CircleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.mFragmentCircleIndicator = finder.findRequiredViewAsType(source, R.id.fragment_circle_indicator, "field 'mFragmentCircleIndicator'", TabPageIndicator.class);
    target.mFragmentCircleVp = finder.findRequiredViewAsType(source, R.id.fragment_circle_vp, "field 'mFragmentCircleVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentCircleIndicator = null;
    target.mFragmentCircleVp = null;

    this.target = null;
  }
}
