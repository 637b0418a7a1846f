/*
 * ButterKnife entry point for PlayListActivity: bind returns a PlayListActivity_ViewBinding, which
 * fills the activity's view fields from source.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayListActivity_ViewBinder implements ViewBinder<PlayListActivity> {
  @Override public Unbinder bind(Finder finder, PlayListActivity target, Object source) {
    return new PlayListActivity_ViewBinding<>(target, finder, source);
  }
}
