/*
 * Finds the pull-down list under source by id and assigns it to the ShareViewHolder's
 * mItemShareLv, throwing if the view is missing or not a pulldownFreshenListView. unbind clears
 * that field and the target, and throws if repeated.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;

public class ShareViewHolder_ViewBinding<T extends ShareViewHolder> implements Unbinder {
  protected T target;

  public ShareViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemShareLv = finder.findRequiredViewAsType(source, R.id.item_share_lv, "field 'mItemShareLv'", pulldownFreshenListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemShareLv = null;

    this.target = null;
  }
}
