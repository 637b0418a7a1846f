/*
 * Looks up the sub-category radio group and the book grid in a ClassifyViewHolder's inflated page
 * and assigns them to its fields; each id must exist with the expected type. unbind nulls both
 * fields and the target, and calling it twice throws IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.BaseGridView;

public class ClassifyViewHolder_ViewBinding<T extends ClassifyViewHolder> implements Unbinder {
  protected T target;

  public ClassifyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPageClassiftRg = finder.findRequiredViewAsType(source, R.id.page_classift_rg, "field 'mPageClassiftRg'", RadioGroup.class);
    target.mPageClassiftGv = finder.findRequiredViewAsType(source, R.id.page_classift_gv, "field 'mPageClassiftGv'", BaseGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPageClassiftRg = null;
    target.mPageClassiftGv = null;

    this.target = null;
  }
}
