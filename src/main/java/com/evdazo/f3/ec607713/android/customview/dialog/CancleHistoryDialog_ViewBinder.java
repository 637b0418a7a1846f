/*
 * Gives ButterKnife the binding for CancleHistoryDialog: bind builds a
 * CancleHistoryDialog_ViewBinding that looks up the dialog's views in source.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancleHistoryDialog_ViewBinder implements ViewBinder<com.evdazo.f3.ec607713.android.customview.dialog.CancleHistoryDialog> {
  @Override
  public Unbinder bind(Finder finder, com.evdazo.f3.ec607713.android.customview.dialog.CancleHistoryDialog target, Object source) {
    return new CancleHistoryDialog_ViewBinding<>(target, finder, source);
  }
}
