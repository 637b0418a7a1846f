/*
 * Hands ButterKnife a CollectListActivity_ViewBinding that fills, and later clears, the activity's
 * view fields.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectListActivity_ViewBinder implements ViewBinder<CollectListActivity> {
  @Override
  public Unbinder bind(Finder finder, CollectListActivity target, Object source) {
    return new CollectListActivity_ViewBinding<>(target, finder, source);
  }
}
