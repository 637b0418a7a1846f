/*
 * Fills the two view fields of a CompleteFragment from layout ids and clears them again on unbind.
 */
package com.evdazo.f3.ec607713.android.fragment.down;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.BaseListView;

public class CompleteFragment_ViewBinding<T extends CompleteFragment> implements Unbinder {
  protected T target;

  public CompleteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the text names the
    // field in that error.
    target.mFragmentCompleteLv = finder.findRequiredViewAsType(source, R.id.fragment_complete_lv, "field 'mFragmentCompleteLv'", BaseListView.class);
    target.mFragmentCompleteEmpty = finder.findRequiredViewAsType(source, R.id.fragment_complete_empty, "field 'mFragmentCompleteEmpty'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentCompleteLv = null;
    target.mFragmentCompleteEmpty = null;

    this.target = null;
  }
}
