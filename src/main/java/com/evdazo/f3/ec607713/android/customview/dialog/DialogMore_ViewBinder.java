/*
 * Hands ButterKnife a DialogMore_ViewBinding for each bind request, forwarding the target, finder
 * and view source unchanged.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogMore_ViewBinder implements ViewBinder<DialogMore> {
    @Override
    public Unbinder bind(Finder finder, DialogMore target, Object source) {
        return new DialogMore_ViewBinding<>(target, finder, source);
    }
}
