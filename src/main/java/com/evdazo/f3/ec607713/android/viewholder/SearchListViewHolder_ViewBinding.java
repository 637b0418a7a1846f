/*
 * Fills the four view fields of a SearchListViewHolder by id from source when built. On unbind it
 * clears them, so the holder no longer references the row's views.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class SearchListViewHolder_ViewBinding<T extends SearchListViewHolder> implements Unbinder {
  protected T target;

  public SearchListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if a required id is missing or the view has another class; the quoted field name
    // appears in that message.
    target.mItemSearchBookIcon = finder.findRequiredViewAsType(source, R.id.item_search_book_icon, "field 'mItemSearchBookIcon'", ImageView.class);
    target.mItemSearchBookName = finder.findRequiredViewAsType(source, R.id.item_search_book_name, "field 'mItemSearchBookName'", TextView.class);
    target.mItemSearchBookPlayCount = finder.findRequiredViewAsType(source, R.id.item_search_book_play_count, "field 'mItemSearchBookPlayCount'", TextView.class);
    target.mItemSearchBookDownCount = finder.findRequiredViewAsType(source, R.id.item_search_book_down_count, "field 'mItemSearchBookDownCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemSearchBookIcon = null;
    target.mItemSearchBookName = null;
    target.mItemSearchBookPlayCount = null;
    target.mItemSearchBookDownCount = null;

    this.target = null;
  }
}
