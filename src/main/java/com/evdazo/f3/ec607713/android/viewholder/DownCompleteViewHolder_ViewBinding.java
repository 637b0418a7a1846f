/*
 * Looks up the five views of a DownCompleteViewHolder in the source through the Finder and stores
 * them in the holder's fields. unbind sets them back to null. No listeners are attached here,
 * because the holder sets its own in initListener. A missing view, or one of the wrong type, makes
 * findRequiredViewAsType fail.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class DownCompleteViewHolder_ViewBinding<T extends DownCompleteViewHolder> implements Unbinder {
  protected T target;

  public DownCompleteViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemCompleteBookname = finder.findRequiredViewAsType(source, R.id.item_complete_bookname, "field 'mItemCompleteBookname'", TextView.class);
    target.mItemCompleteDescription = finder.findRequiredViewAsType(source, R.id.item_complete_description, "field 'mItemCompleteDescription'", TextView.class);
    target.mItemCompleteFilecount = finder.findRequiredViewAsType(source, R.id.item_complete_filecount, "field 'mItemCompleteFilecount'", TextView.class);
    target.mItemCompleteDelete = finder.findRequiredViewAsType(source, R.id.item_complete_delete, "field 'mItemCompleteDelete'", ImageView.class);
    target.mLlItemCompleteBookInfo = finder.findRequiredViewAsType(source, R.id.ll_item_complete_book_info, "field 'mLlItemCompleteBookInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemCompleteBookname = null;
    target.mItemCompleteDescription = null;
    target.mItemCompleteFilecount = null;
    target.mItemCompleteDelete = null;
    target.mLlItemCompleteBookInfo = null;

    this.target = null;
  }
}
