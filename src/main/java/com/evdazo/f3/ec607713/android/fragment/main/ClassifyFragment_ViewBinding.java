/*
 * Assigns ClassifyFragment's tab indicator, view pager and refresh layout from the inflated view
 * by resource id, and nulls all three in unbind(), which may run only once.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.viewholder.AutoSwipeRefreshLayout;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  protected T target;

  public ClassifyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFragmentClassifyIndicator = finder.findRequiredViewAsType(source, R.id.fragment_classify_indicator, "field 'mFragmentClassifyIndicator'", TabPageIndicator.class);
    target.mFragmentClassifyVp = finder.findRequiredViewAsType(source, R.id.fragment_classify_vp, "field 'mFragmentClassifyVp'", ViewPager.class);
    // Looked up as AutoSwipeRefreshLayout, so the layout must declare that class at this id or
    // binding fails.
    target.mFragmentClassifyRefresh = finder.findRequiredViewAsType(source, R.id.fragment_classify_refresh, "field 'mFragmentClassifyRefresh'", AutoSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentClassifyIndicator = null;
    target.mFragmentClassifyVp = null;
    target.mFragmentClassifyRefresh = null;

    this.target = null;
  }
}
