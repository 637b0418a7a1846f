/*
 * Hands ButterKnife a DownChapterListActivity_ViewBinding that fills, and later clears, this
 * activity's view fields.
 */
package com.evdazo.f3.ec607713.android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownChapterListActivity_ViewBinder implements ViewBinder<DownChapterListActivity> {
  @Override
  public Unbinder bind(Finder finder, DownChapterListActivity target, Object source) {
    return new DownChapterListActivity_ViewBinding<>(target, finder, source);
  }
}
