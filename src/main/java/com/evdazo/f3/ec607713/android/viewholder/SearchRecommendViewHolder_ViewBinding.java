/*
 * Looks up the cover image, a SearchBookImageView, and the name text of a
 * SearchRecommendViewHolder by id from source, and stores both in the holder. unbind nulls both
 * fields and the target, and throws if called again after that.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.SearchBookImageView;

public class SearchRecommendViewHolder_ViewBinding<T extends SearchRecommendViewHolder> implements Unbinder {
  protected T target;

  public SearchRecommendViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemBookIc = finder.findRequiredViewAsType(source, R.id.item_book_ic, "field 'mItemBookIc'", SearchBookImageView.class);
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
