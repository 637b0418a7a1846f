/*
 * Binds the player screen's views into a PlayerActivity, wires ten of them to its onClick, and
 * later undoes all of it. The constructor runs once per binding. Each lookup goes through the
 * Finder against the source and stores the typed view in a field of the target. For clickable
 * views it also keeps the plain View here, so unbind can reach it. unbind may run only once: it
 * nulls every target field, strips the ten click listeners and drops the target, so a later call
 * fails.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

/**
 * Generic over T so the same binding serves PlayerActivity and any subclass of it. target stays
 * set from construction until unbind, and a null target marks the binding as cleared.
 */
public class PlayerActivity_ViewBinding<T extends PlayerActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these ten fields keeps the untyped View that received a listener. unbind uses them to
   * detach listeners without going through the target's fields, which it has already nulled by
   * then.
   */
  private View mPlayerLlFavoriteView;

  private View mPlayerLlTimingView;

  private View mPlayerLlShareView;

  private View mPlayerControllerMenuView;

  private View mPlayerControllerLastView;

  private View mPlayerControllerNextView;

  private View mPlayerControllerDownView;

  private View mPlayerTimmerDialogView;

  private View mActivityPlayerStartView;

  private View mPlayerLLPlaySequenceView;

  /**
   * target is final because the anonymous listeners capture it. Any required lookup that finds no
   * view, or a view of the wrong type, throws at once. A failure therefore leaves only the views
   * above it bound and no later listeners set.
   */
  public PlayerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw result of findRequiredView until that view
    // is cast, saved and given a listener.
    View view;
    // The quoted text names only the field and appears in the error if the view is missing.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mPlayerIbIcon = finder.findRequiredViewAsType(source, R.id.player_ib_icon, "field 'mPlayerIbIcon'", ImageView.class);
    target.mPlayerTvBookname = finder.findRequiredViewAsType(source, R.id.player_tv_bookname, "field 'mPlayerTvBookname'", TextView.class);
    target.mPlayerIvFavorite = finder.findRequiredViewAsType(source, R.id.player_iv_favorite, "field 'mPlayerIvFavorite'", ImageView.class);
    target.mPlayerTvFavorite = finder.findRequiredViewAsType(source, R.id.player_tv_favorite, "field 'mPlayerTvFavorite'", TextView.class);
    // Clickable views take two steps instead of findRequiredViewAsType. The plain View is needed
    // for the listener and the saved field, and the cast one goes to the target. The description
    // names both field and method, so a missing view's error points at both.
    view = finder.findRequiredView(source, R.id.player_ll_favorite, "field 'mPlayerLlFavorite' and method 'onClick'");
    target.mPlayerLlFavorite = finder.castView(view, R.id.player_ll_favorite, "field 'mPlayerLlFavorite'", LinearLayout.class);
    mPlayerLlFavoriteView = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a double tap
    // runs onClick once. All ten listeners call the same target.onClick, which has to tell the
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, here the favorite row.
        target.onClick(p0);
      }
    });
    target.mPlayerIvTiming = finder.findRequiredViewAsType(source, R.id.player_iv_timing, "field 'mPlayerIvTiming'", ImageView.class);
    target.mPlayerTvTiming = finder.findRequiredViewAsType(source, R.id.player_tv_timing, "field 'mPlayerTvTiming'", TextView.class);
    view = finder.findRequiredView(source, R.id.player_ll_timing, "field 'mPlayerLlTiming' and method 'onClick'");
    target.mPlayerLlTiming = finder.castView(view, R.id.player_ll_timing, "field 'mPlayerLlTiming'", LinearLayout.class);
    mPlayerLlTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlayerIvShare = finder.findRequiredViewAsType(source, R.id.player_iv_share, "field 'mPlayerIvShare'", ImageView.class);
    target.mPlayerTvShare = finder.findRequiredViewAsType(source, R.id.player_tv_share, "field 'mPlayerTvShare'", TextView.class);
    view = finder.findRequiredView(source, R.id.player_ll_share, "field 'mPlayerLlShare' and method 'onClick'");
    target.mPlayerLlShare = finder.castView(view, R.id.player_ll_share, "field 'mPlayerLlShare'", LinearLayout.class);
    mPlayerLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SeekBar and the two text views after it are only bound and get no listener here.
    target.mPlayerControllerPb = finder.findRequiredViewAsType(source, R.id.player_controller_pb, "field 'mPlayerControllerPb'", SeekBar.class);
    target.mPlayerTvNowprogree = finder.findRequiredViewAsType(source, R.id.player_tv_nowprogree, "field 'mPlayerTvNowprogree'", TextView.class);
    target.mPlayerTvMaxprogree = finder.findRequiredViewAsType(source, R.id.player_tv_maxprogree, "field 'mPlayerTvMaxprogree'", TextView.class);
    view = finder.findRequiredView(source, R.id.player_controller_menu, "field 'mPlayerControllerMenu' and method 'onClick'");
    target.mPlayerControllerMenu = finder.castView(view, R.id.player_controller_menu, "field 'mPlayerControllerMenu'", ImageView.class);
    mPlayerControllerMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.player_controller_last, "field 'mPlayerControllerLast' and method 'onClick'");
    target.mPlayerControllerLast = finder.castView(view, R.id.player_controller_last, "field 'mPlayerControllerLast'", ImageView.class);
    mPlayerControllerLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The state image sits between the last and next buttons but gets only a field, no click
    // listener.
    target.mPlayerControllerState = finder.findRequiredViewAsType(source, R.id.player_controller_state, "field 'mPlayerControllerState'", ImageView.class);
    view = finder.findRequiredView(source, R.id.player_controller_next, "field 'mPlayerControllerNext' and method 'onClick'");
    target.mPlayerControllerNext = finder.castView(view, R.id.player_controller_next, "field 'mPlayerControllerNext'", ImageView.class);
    mPlayerControllerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.player_controller_down, "field 'mPlayerControllerDown' and method 'onClick'");
    target.mPlayerControllerDown = finder.castView(view, R.id.player_controller_down, "field 'mPlayerControllerDown'", ImageView.class);
    mPlayerControllerDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleRoot = finder.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mTitleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mActivityPlayerRoot = finder.findRequiredViewAsType(source, R.id.activity_player_root, "field 'mActivityPlayerRoot'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.player_timmer_dialog, "field 'mPlayerTimmerDialog' and method 'onClick'");
    target.mPlayerTimmerDialog = finder.castView(view, R.id.player_timmer_dialog, "field 'mPlayerTimmerDialog'", TextView.class);
    mPlayerTimmerDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleIvLeft = finder.findRequiredViewAsType(source, R.id.title_iv_left, "field 'mTitleIvLeft'", ImageView.class);
    target.mPlayerIbCd = finder.findRequiredViewAsType(source, R.id.player_ib_cd, "field 'mPlayerIbCd'", ImageView.class);
    // The field mAndoimRoot is bound to the player_fl_adim_root id. The two names differ, so
    // search by the id when tracing this view in the layout.
    target.mAndoimRoot = finder.findRequiredViewAsType(source, R.id.player_fl_adim_root, "field 'mAndoimRoot'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.activity_player_start, "field 'mActivityPlayerStart' and method 'onClick'");
    target.mActivityPlayerStart = finder.castView(view, R.id.activity_player_start, "field 'mActivityPlayerStart'", ImageView.class);
    mActivityPlayerStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The play-sequence row gets the listener; the image and text bound after it get none.
    view = finder.findRequiredView(source, R.id.player_ll_play_sequence, "field 'mPlayerLLPlaySequence' and method 'onClick'");
    target.mPlayerLLPlaySequence = finder.castView(view, R.id.player_ll_play_sequence, "field 'mPlayerLLPlaySequence'", LinearLayout.class);
    mPlayerLLPlaySequenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlayerIvPlaySequence = finder.findRequiredViewAsType(source, R.id.player_iv_sequence, "field 'mPlayerIvPlaySequence'", ImageView.class);
    target.mPlayerTvPlaySequence = finder.findRequiredViewAsType(source, R.id.player_tv_sequence, "field 'mPlayerTvPlaySequence'", TextView.class);
  }

  /**
   * Clears in three stages: target fields, then listeners, then the target itself. This order
   * works because the ten saved Views can still be reached after the target's fields are null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTvName = null;
    target.mPlayerIbIcon = null;
    target.mPlayerTvBookname = null;
    target.mPlayerIvFavorite = null;
    target.mPlayerTvFavorite = null;
    target.mPlayerLlFavorite = null;
    target.mPlayerIvTiming = null;
    target.mPlayerTvTiming = null;
    target.mPlayerLlTiming = null;
    target.mPlayerIvShare = null;
    target.mPlayerTvShare = null;
    target.mPlayerLlShare = null;
    target.mPlayerControllerPb = null;
    target.mPlayerTvNowprogree = null;
    target.mPlayerTvMaxprogree = null;
    target.mPlayerControllerMenu = null;
    target.mPlayerControllerLast = null;
    target.mPlayerControllerState = null;
    target.mPlayerControllerNext = null;
    target.mPlayerControllerDown = null;
    target.mTitleRoot = null;
    target.mTitleRightTv = null;
    target.mActivityPlayerRoot = null;
    target.mPlayerTimmerDialog = null;
    target.mTitleIvLeft = null;
    target.mPlayerIbCd = null;
    target.mAndoimRoot = null;
    target.mActivityPlayerStart = null;
    target.mPlayerLLPlaySequence = null;
    target.mPlayerIvPlaySequence = null;
    target.mPlayerTvPlaySequence = null;

    // Removing each listener drops the anonymous class, which holds the activity through target,
    // so the views no longer keep the activity reachable.
    mPlayerLlFavoriteView.setOnClickListener(null);
    mPlayerLlFavoriteView = null;
    mPlayerLlTimingView.setOnClickListener(null);
    mPlayerLlTimingView = null;
    mPlayerLlShareView.setOnClickListener(null);
    mPlayerLlShareView = null;
    mPlayerControllerMenuView.setOnClickListener(null);
    mPlayerControllerMenuView = null;
    mPlayerControllerLastView.setOnClickListener(null);
    mPlayerControllerLastView = null;
    mPlayerControllerNextView.setOnClickListener(null);
    mPlayerControllerNextView = null;
    mPlayerControllerDownView.setOnClickListener(null);
    mPlayerControllerDownView = null;
    mPlayerTimmerDialogView.setOnClickListener(null);
    mPlayerTimmerDialogView = null;
    mActivityPlayerStartView.setOnClickListener(null);
    mActivityPlayerStartView = null;
    mPlayerLLPlaySequenceView.setOnClickListener(null);
    mPlayerLLPlaySequenceView = null;

    // Setting target to null is what makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
