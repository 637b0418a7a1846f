/*
 * Looks up six required views in the given source by resource id and stores them in the matching
 * fields of a HistoryPlayViewHolder: two images for the select mark and icon, and four texts for
 * book name, chapter, listen time and schedule. All lookups happen in the constructor, and
 * findRequiredViewAsType fails there if a view is absent or of another type, naming the quoted
 * field. unbind nulls every field it set.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class HistoryPlayViewHolder_ViewBinding<T extends HistoryPlayViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind tells that
   * the bindings were already cleared, so a second call throws IllegalStateException.
   */
  protected T target;

  public HistoryPlayViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemPlayerHistorySelect = finder.findRequiredViewAsType(source, R.id.item_player_history_select, "field 'mItemPlayerHistorySelect'", ImageView.class);
    target.mItemPlayerHistoryIcon = finder.findRequiredViewAsType(source, R.id.item_player_history_icon, "field 'mItemPlayerHistoryIcon'", ImageView.class);
    target.mItemPlayerHistoryBookname = finder.findRequiredViewAsType(source, R.id.item_player_history_bookname, "field 'mItemPlayerHistoryBookname'", TextView.class);
    target.mItemPlayerHistoryChapter = finder.findRequiredViewAsType(source, R.id.item_player_history_chapter, "field 'mItemPlayerHistoryChapter'", TextView.class);
    target.mItemPlayerHistoryListentime = finder.findRequiredViewAsType(source, R.id.item_player_history_listentime, "field 'mItemPlayerHistoryListentime'", TextView.class);
    target.mItemPlayerHistorySchedule = finder.findRequiredViewAsType(source, R.id.item_player_history_schedule, "field 'mItemPlayerHistorySchedule'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemPlayerHistorySelect = null;
    target.mItemPlayerHistoryIcon = null;
    target.mItemPlayerHistoryBookname = null;
    target.mItemPlayerHistoryChapter = null;
    target.mItemPlayerHistoryListentime = null;
    target.mItemPlayerHistorySchedule = null;

    this.target = null;
  }
}
