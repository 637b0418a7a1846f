/*
 * Finds the book icon image and the book name text in the source and assigns them to a
 * HomeBookListViewHolder. unbind nulls both fields and then the target, so calling it twice throws
 * IllegalStateException.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class HomeBookListViewHolder_ViewBinding<T extends HomeBookListViewHolder> implements Unbinder {
  protected T target;

  public HomeBookListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemBookIc = finder.findRequiredViewAsType(source, R.id.item_book_ic, "field 'mItemBookIc'", ImageView.class);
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
