/*
 * Fills the five view fields of a CollectListViewHolder from the row's source by resource id: the
 * select and cover images, and the name, introduction and chapter-count texts. Each lookup
 * requires the id to exist with the stated type. unbind sets all five fields and the target to
 * null, so the holder must not touch its views afterwards.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class CollectListViewHolder_ViewBinding<T extends CollectListViewHolder> implements Unbinder {
  protected T target;

  public CollectListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemCollectSelect = finder.findRequiredViewAsType(source, R.id.item_collect_select, "field 'mItemCollectSelect'", ImageView.class);
    target.mItemCollectIcon = finder.findRequiredViewAsType(source, R.id.item_collect_icon, "field 'mItemCollectIcon'", ImageView.class);
    target.mItemCollectBookname = finder.findRequiredViewAsType(source, R.id.item_collect_bookname, "field 'mItemCollectBookname'", TextView.class);
    target.mItemCollectChapter = finder.findRequiredViewAsType(source, R.id.item_collect_chapter, "field 'mItemCollectChapter'", TextView.class);
    target.mItemCollectChapterCount = finder.findRequiredViewAsType(source, R.id.item_collect_chapter_count, "field 'mItemCollectChapterCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemCollectSelect = null;
    target.mItemCollectIcon = null;
    target.mItemCollectBookname = null;
    target.mItemCollectChapter = null;
    target.mItemCollectChapterCount = null;

    this.target = null;
  }
}
