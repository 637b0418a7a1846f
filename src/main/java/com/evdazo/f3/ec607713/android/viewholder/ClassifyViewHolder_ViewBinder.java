/*
 * Connects ClassifyViewHolder to its binding: bind wraps the target and view source in a new
 * ClassifyViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyViewHolder_ViewBinder implements ViewBinder<ClassifyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyViewHolder target, Object source) {
    return new ClassifyViewHolder_ViewBinding<>(target, finder, source);
  }
}
