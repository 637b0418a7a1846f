/*
 * Butter Knife binding for StickView: the constructor looks up the content TextView in source and
 * stores it in the target's field, and unbind clears that field and drops the target.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

/**
 * Binds the content text of a StickView from the inflated view_stick layout.
 */
public class StickView_ViewBinding<T extends StickView> implements Unbinder {
  protected T target;

  public StickView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or is not a TextView, with the field name
    // in its message.
    target.mViewStickContent = finder.findRequiredViewAsType(source, R.id.view_stick_content, "field 'mViewStickContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewStickContent = null;

    this.target = null;
  }
}
