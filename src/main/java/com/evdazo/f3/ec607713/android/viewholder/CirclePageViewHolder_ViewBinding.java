/*
 * Finds the topic list and the refresh layout by id in the inflated page view, assigns them to
 * CirclePageViewHolder's fields, and clears them again on unbind.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;

public class CirclePageViewHolder_ViewBinding<T extends CirclePageViewHolder> implements Unbinder {
  protected T target;

  public CirclePageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // page_circle layout must contain both views.
    target.mPageCircleLv = finder.findRequiredViewAsType(source, R.id.page_circle_lv, "field 'mPageCircleLv'", pulldownFreshenListView.class);
    target.mPageCircleRefresh = finder.findRequiredViewAsType(source, R.id.page_circle_refresh, "field 'mPageCircleRefresh'", AutoSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPageCircleLv = null;
    target.mPageCircleRefresh = null;

    // Releasing the target stops the binding from holding the holder.
    this.target = null;
  }
}
