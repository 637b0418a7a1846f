/*
 * Lets ButterKnife bind a ShareViewHolder by creating a ShareViewHolder_ViewBinding for target and
 * source; unbinding that object clears the list field again.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareViewHolder_ViewBinder implements ViewBinder<ShareViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShareViewHolder target, Object source) {
    return new ShareViewHolder_ViewBinding<>(target, finder, source);
  }
}
