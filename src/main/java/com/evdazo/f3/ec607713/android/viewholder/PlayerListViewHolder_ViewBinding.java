/*
 * Looks up the four views of a playlist row by resource id and stores them in the holder's fields,
 * and unbind sets them back to null. The constructor runs once against the inflated row, and
 * unbind works only once per binding.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class PlayerListViewHolder_ViewBinding<T extends PlayerListViewHolder> implements Unbinder {
  protected T target;

  public PlayerListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.mItemPlaylistChapter = finder.findRequiredViewAsType(source, R.id.item_playlist_chapter, "field 'mItemPlaylistChapter'", TextView.class);
    target.mItemPlaylistPlaycount = finder.findRequiredViewAsType(source, R.id.item_playlist_playcount, "field 'mItemPlaylistPlaycount'", TextView.class);
    target.mItemPlaylistDuration = finder.findRequiredViewAsType(source, R.id.item_playlist_duration, "field 'mItemPlaylistDuration'", TextView.class);
    target.mItemPlaylistComplete = finder.findRequiredViewAsType(source, R.id.item_playlist_complete, "field 'mItemPlaylistComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemPlaylistChapter = null;
    target.mItemPlaylistPlaycount = null;
    target.mItemPlaylistDuration = null;
    target.mItemPlaylistComplete = null;

    this.target = null;
  }
}
