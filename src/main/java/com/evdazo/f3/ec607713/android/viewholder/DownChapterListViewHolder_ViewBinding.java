/*
 * Fills a DownChapterListViewHolder's views from a layout source through a Butter Knife Finder,
 * and sends taps on the delete icon to the holder's no-argument onClick. The constructor assigns
 * the holder's fields and keeps the clickable view, so that unbind can detach its listener later.
 * unbind works only once, because it clears target and a second call throws.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class DownChapterListViewHolder_ViewBinding<T extends DownChapterListViewHolder> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  private View musicPlayerDeleteView;

  public DownChapterListViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mItemPlaylistChapter = finder.findRequiredViewAsType(source, R.id.item_playlist_chapter, "field 'mItemPlaylistChapter'", TextView.class);
    target.mItemPlaylistPlaycount = finder.findRequiredViewAsType(source, R.id.item_playlist_playcount, "field 'mItemPlaylistPlaycount'", TextView.class);
    target.mItemPlaylistDuration = finder.findRequiredViewAsType(source, R.id.item_playlist_duration, "field 'mItemPlaylistDuration'", TextView.class);
    // The view with id music_player_delete is stored in the holder's mMusicPlayerAddlist field and
    // also kept in musicPlayerDeleteView.
    View view = finder.findRequiredView(source, R.id.music_player_delete, "field 'mMusicPlayerAddlist' and method 'onClick'");
    target.mMusicPlayerAddlist = finder.castView(view, R.id.music_player_delete, "field 'mMusicPlayerAddlist'", ImageView.class);
    musicPlayerDeleteView = view;
    // Butter Knife's debouncing listener merges rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemPlaylistChapter = null;
    target.mItemPlaylistPlaycount = null;
    target.mItemPlaylistDuration = null;
    target.mMusicPlayerAddlist = null;

    // Removing the listener drops the anonymous class, which holds a reference to target.
    musicPlayerDeleteView.setOnClickListener(null);
    musicPlayerDeleteView = null;

    this.target = null;
  }
}
