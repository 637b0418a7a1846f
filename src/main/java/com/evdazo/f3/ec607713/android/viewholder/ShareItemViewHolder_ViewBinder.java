/*
 * Supplies ButterKnife's binding for ShareItemViewHolder, pairing the holder with the source its
 * views are found in.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareItemViewHolder_ViewBinder implements ViewBinder<ShareItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShareItemViewHolder target, Object source) {
    return new ShareItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
