/*
 * Fills each view field of a ChapterListViewHolder from the source by resource id and clears those
 * fields again on unbind. The constructor does all the lookups, so the holder's fields are usable
 * as soon as binding returns. unbind nulls the same five fields and drops the target, so it works
 * only once for each binding.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

import pl.droidsonroids.gif.GifImageView;

public class ChapterListViewHolder_ViewBinding<T extends ChapterListViewHolder> implements Unbinder {
  protected T target;

  public ChapterListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the result to the given class. The quoted
    // field description is the name ButterKnife reports if the view is absent or has a different
    // type.
    target.mItemPlaylistChapter = finder.findRequiredViewAsType(source, R.id.item_playlist_chapter, "field 'mItemPlaylistChapter'", TextView.class);
    target.mItemPlaylistPlaycount = finder.findRequiredViewAsType(source, R.id.item_playlist_playcount, "field 'mItemPlaylistPlaycount'", TextView.class);
    target.mItemPlaylistDuration = finder.findRequiredViewAsType(source, R.id.item_playlist_duration, "field 'mItemPlaylistDuration'", TextView.class);
    target.mItemPlaylistComplete = finder.findRequiredViewAsType(source, R.id.item_playlist_complete, "field 'mItemPlaylistComplete'", ImageView.class);
    target.mMusicPlayerGif = finder.findRequiredViewAsType(source, R.id.music_player_gif, "field 'mMusicPlayerGif'", GifImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call reaches this check and throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemPlaylistChapter = null;
    target.mItemPlaylistPlaycount = null;
    target.mItemPlaylistDuration = null;
    target.mItemPlaylistComplete = null;
    target.mMusicPlayerGif = null;

    this.target = null;
  }
}
