/*
 * Factory that creates the binding object which fills CompleteFragment's view fields from its
 * layout.
 */
package com.evdazo.f3.ec607713.android.fragment.down;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteFragment_ViewBinder implements ViewBinder<CompleteFragment> {
  @Override public Unbinder bind(Finder finder, CompleteFragment target, Object source) {
    return new CompleteFragment_ViewBinding<>(target, finder, source);
  }
}
