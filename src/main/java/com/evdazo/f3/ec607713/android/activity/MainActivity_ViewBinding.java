/*
 * Binds MainActivity's views by ID and sends clicks on five of them to the activity's onClick,
 * then undoes both in unbind. The constructor finds each view in source through the Finder, casts
 * it to its widget type and stores it in a field of the target. The five clickable views are also
 * kept in private fields so that unbind can remove their listeners. unbind nulls the target's view
 * fields, detaches each listener and then clears target, so it works once per binding and a second
 * call throws.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here marks the bindings
   * as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the four View fields
   * below.
   */
  private View viewBottomPlayerIvMenu;

  private View viewBottomPlayerIvOpen;

  private View viewBottomPlayerIvRecent;

  private View viewBottomPlayerIvPlay;

  private View viewBottomPlayerTvName;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View for the listener and the private
    // field, while the cast copy goes into the target.
    View view;
    target.mActivityHomeContent = finder.findRequiredViewAsType(source, R.id.activity_home_content, "field 'mActivityHomeContent'", FrameLayout.class);
    // findRequiredView fails with the quoted description when the ID is absent, so every ID used
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.bottom_player_iv_menu, "field 'mBottomPlayerIvMenu' and method 'onClick'");
    target.mBottomPlayerIvMenu = finder.castView(view, R.id.bottom_player_iv_menu, "field 'mBottomPlayerIvMenu'", ImageView.class);
    viewBottomPlayerIvMenu = view;
    // All five listeners forward to the single target.onClick, which must tell the views apart by
    // the View it is given; ButterKnife's debouncing base drops repeat clicks that arrive before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_player_iv_open, "field 'mBottomPlayerIvOpen' and method 'onClick'");
    target.mBottomPlayerIvOpen = finder.castView(view, R.id.bottom_player_iv_open, "field 'mBottomPlayerIvOpen'", ImageView.class);
    viewBottomPlayerIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_player_iv_recent, "field 'mBottomPlayerIvRecent' and method 'onClick'");
    target.mBottomPlayerIvRecent = finder.castView(view, R.id.bottom_player_iv_recent, "field 'mBottomPlayerIvRecent'", ImageView.class);
    viewBottomPlayerIvRecent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_player_iv_play, "field 'mBottomPlayerIvPlay' and method 'onClick'");
    target.mBottomPlayerIvPlay = finder.castView(view, R.id.bottom_player_iv_play, "field 'mBottomPlayerIvPlay'", ImageView.class);
    viewBottomPlayerIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_player_tv_name, "field 'mBottomPlayerTvName' and method 'onClick'");
    target.mBottomPlayerTvName = finder.castView(view, R.id.bottom_player_tv_name, "field 'mBottomPlayerTvName'", TextView.class);
    viewBottomPlayerTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityBottomPlayer = finder.findRequiredViewAsType(source, R.id.activity_bottom_player, "field 'mActivityBottomPlayer'", LinearLayout.class);
    target.mBottomPlayerProgressBar = finder.findRequiredViewAsType(source, R.id.bottom_player_progressBar, "field 'mBottomPlayerProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of running on with fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivityHomeContent = null;
    target.mBottomPlayerIvMenu = null;
    target.mBottomPlayerIvOpen = null;
    target.mBottomPlayerIvRecent = null;
    target.mBottomPlayerIvPlay = null;
    target.mBottomPlayerTvName = null;
    target.mActivityBottomPlayer = null;
    target.mBottomPlayerProgressBar = null;

    // Removing the listeners releases the anonymous classes that captured target, so the views no
    // longer reach the activity through them.
    viewBottomPlayerIvMenu.setOnClickListener(null);
    viewBottomPlayerIvMenu = null;
    viewBottomPlayerIvOpen.setOnClickListener(null);
    viewBottomPlayerIvOpen = null;
    viewBottomPlayerIvRecent.setOnClickListener(null);
    viewBottomPlayerIvRecent = null;
    viewBottomPlayerIvPlay.setOnClickListener(null);
    viewBottomPlayerIvPlay = null;
    viewBottomPlayerTvName.setOnClickListener(null);
    viewBottomPlayerTvName = null;

    // Cleared last so the null check at the top rejects any later call.
    this.target = null;
  }
}
