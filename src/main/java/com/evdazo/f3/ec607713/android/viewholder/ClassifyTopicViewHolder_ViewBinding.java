/*
 * Binds the cover image and name text of a classify book cell into a ClassifyTopicViewHolder by
 * resource id, failing if either view is missing or has the wrong type. unbind clears both fields
 * and the target and may run only once; a second call throws IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.ClassifyBookImageView;

public class ClassifyTopicViewHolder_ViewBinding<T extends ClassifyTopicViewHolder> implements Unbinder {
  protected T target;

  public ClassifyTopicViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemBookIc = finder.findRequiredViewAsType(source, R.id.item_book_ic, "field 'mItemBookIc'", ClassifyBookImageView.class);
    target.mItemBookName = finder.findRequiredViewAsType(source, R.id.item_book_name, "field 'mItemBookName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemBookIc = null;
    target.mItemBookName = null;

    this.target = null;
  }
}
