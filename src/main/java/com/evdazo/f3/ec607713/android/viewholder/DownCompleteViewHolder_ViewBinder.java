package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for DownCompleteViewHolder. It builds the ViewBinding, which fills the
 * fields and serves as the Unbinder.
 */
public final class DownCompleteViewHolder_ViewBinder implements ViewBinder<DownCompleteViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DownCompleteViewHolder target, Object source) {
    return new DownCompleteViewHolder_ViewBinding<>(target, finder, source);
  }
}
