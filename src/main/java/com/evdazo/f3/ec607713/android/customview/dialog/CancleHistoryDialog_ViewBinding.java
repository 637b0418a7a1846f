/*
 * Looks up the required dialog_tv_cancle_history view, stores it in the dialog's field and sends
 * its debounced clicks to the dialog's onClick. unbind reverses this once; a second call throws.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class CancleHistoryDialog_ViewBinding<T extends com.evdazo.f3.ec607713.android.customview.dialog.CancleHistoryDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131165339;

  public CancleHistoryDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the view is absent, instead of
    // returning null.
    view = finder.findRequiredView(source, R.id.dialog_tv_cancle_history, "field 'mDialogTvCancleHistory' and method 'onClick'");
    target.mDialogTvCancleHistory = finder.castView(view, R.id.dialog_tv_cancle_history, "field 'mDialogTvCancleHistory'", TextView.class);
    view2131165339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogTvCancleHistory = null;

    view2131165339.setOnClickListener(null);
    view2131165339 = null;

    this.target = null;
  }
}
