/*
 * Gives the binding framework its entry point for CollectCircleActivity: bind builds a
 * CollectCircleActivity_ViewBinding, which does the lookups and later undoes them.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class CollectCircleActivity_ViewBinder implements ViewBinder<CollectCircleActivity> {
  @Override public Unbinder bind(Finder finder, CollectCircleActivity target, Object source) {
    return new CollectCircleActivity_ViewBinding<>(target, finder, source);
  }
}
