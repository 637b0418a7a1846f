/*
 * Wires the timer dialog's views to its click handlers. The constructor looks up nine required
 * views in the source, keeps each one in its own field, and gives it a debouncing click listener
 * that forwards to the target. Two views (the cancel and miss ids) go to onClick, and seven
 * minute-labelled views go to timmerClick. Each forward passes the clicked view, so one handler
 * can tell the buttons apart. unbind is meant to be called once after construction: it detaches
 * every listener, drops the references, and throws on a second call.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class TimmerDialog_ViewBinding<T extends TimmerDialog> implements Unbinder {
  /**
   * The dialog that receives the forwarded clicks. Its methods must exist with the View parameter
   * used below. It is set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one bound view, kept only so that unbind can remove its listener
   * later.
   */
  private View view2131165315;

  private View view2131165323;

  private View view2131165321;

  private View view2131165320;

  private View view2131165319;

  private View view2131165318;

  private View view2131165316;

  private View view2131165322;

  private View view2131165317;

  /**
   * findRequiredView fails with an exception if the layout lacks an id, so every id below must be
   * present in the source. The string names the handler so that failure message can say what the
   * view was needed for.
   */
  public TimmerDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_cancle, "method 'onClick'");
    view2131165315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_miss, "method 'onClick'");
    view2131165323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // All minute options share timmerClick; the handler must switch on the clicked view's id to
    // know which duration was picked.
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_min_60, "method 'timmerClick'");
    view2131165321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timmerClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_min_45, "method 'timmerClick'");
    view2131165320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timmerClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_min_30, "method 'timmerClick'");
    view2131165319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timmerClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_min_20, "method 'timmerClick'");
    view2131165318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timmerClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_min_10, "method 'timmerClick'");
    view2131165316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timmerClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_min_90, "method 'timmerClick'");
    view2131165322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timmerClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_player_timmer_min_120, "method 'timmerClick'");
    view2131165317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timmerClick(clicked);
      }
    });
  }

  /**
   * Reads the target first so that a second unbind fails fast with a clear message instead of a
   * NullPointerException on a nulled view field.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops the anonymous class that captures the target, so the views no
    // longer keep the dialog reachable.
    view2131165315.setOnClickListener(null);
    view2131165315 = null;
    view2131165323.setOnClickListener(null);
    view2131165323 = null;
    view2131165321.setOnClickListener(null);
    view2131165321 = null;
    view2131165320.setOnClickListener(null);
    view2131165320 = null;
    view2131165319.setOnClickListener(null);
    view2131165319 = null;
    view2131165318.setOnClickListener(null);
    view2131165318 = null;
    view2131165316.setOnClickListener(null);
    view2131165316 = null;
    view2131165322.setOnClickListener(null);
    view2131165322 = null;
    view2131165317.setOnClickListener(null);
    view2131165317 = null;

    this.target = null;
  }
}
