/*
 * Fills CircleFaterLoveView's two annotated fields by id when constructed and clears them on
 * unbind. unbind also drops the target reference, so a second unbind throws IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.support.annotation.CallSuper;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class CircleFaterLoveView_ViewBinding<T extends CircleFaterLoveView> implements Unbinder {
  protected T target;

  public CircleFaterLoveView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType requires the id to be present in the source with the given type, and
    // the quoted text names the field in its error report.
    target.mHeadviewCircleIv = finder.findRequiredViewAsType(source, R.id.headview_circle_iv, "field 'mHeadviewCircleIv'", CircleImageView.class);
    target.mHeadviewCircleTv = finder.findRequiredViewAsType(source, R.id.headview_circle_tv, "field 'mHeadviewCircleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadviewCircleIv = null;
    target.mHeadviewCircleTv = null;

    this.target = null;
  }
}
