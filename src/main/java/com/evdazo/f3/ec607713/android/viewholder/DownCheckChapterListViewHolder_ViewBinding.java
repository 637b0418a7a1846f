/*
 * Looks up the five views of a DownCheckChapterListViewHolder in the given source through the
 * Finder and assigns them to the holder's fields. unbind sets them back to null. No click listener
 * is attached here, because the holder wires the checkbox itself in initListener.
 * findRequiredViewAsType fails if a view is missing or has a different type.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class DownCheckChapterListViewHolder_ViewBinding<T extends DownCheckChapterListViewHolder> implements Unbinder {
  protected T target;

  public DownCheckChapterListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCbCheckDownload = finder.findRequiredViewAsType(source, R.id.cb_check_download, "field 'mCbCheckDownload'", CheckBox.class);
    target.mItemDownChapterTitle = finder.findRequiredViewAsType(source, R.id.item_down_chapter_title, "field 'mItemDownChapterTitle'", TextView.class);
    target.mItemDownChapterPlaycount = finder.findRequiredViewAsType(source, R.id.item_down_chapter_playcount, "field 'mItemDownChapterPlaycount'", TextView.class);
    target.mItemDownChapterDuration = finder.findRequiredViewAsType(source, R.id.item_down_chapter_duration, "field 'mItemDownChapterDuration'", TextView.class);
    target.mItemDownChapterComplete = finder.findRequiredViewAsType(source, R.id.item_down_chapter_complete, "field 'mItemDownChapterComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears target at the end, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCbCheckDownload = null;
    target.mItemDownChapterTitle = null;
    target.mItemDownChapterPlaycount = null;
    target.mItemDownChapterDuration = null;
    target.mItemDownChapterComplete = null;

    this.target = null;
  }
}
