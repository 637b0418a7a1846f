/*
 * Gives ButterKnife the binding for CancleCollectDialog: bind builds a
 * CancleCollectDialog_ViewBinding that looks up the dialog's views in source.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancleCollectDialog_ViewBinder implements ViewBinder<com.evdazo.f3.ec607713.android.customview.dialog.CancleCollectDialog> {
  @Override
  public Unbinder bind(Finder finder, com.evdazo.f3.ec607713.android.customview.dialog.CancleCollectDialog target, Object source) {
    return new CancleCollectDialog_ViewBinding<>(target, finder, source);
  }
}
