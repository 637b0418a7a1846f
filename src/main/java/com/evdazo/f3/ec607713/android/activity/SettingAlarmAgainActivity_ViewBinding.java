/*
 * Binds the alarm-repeat screen's views to a SettingAlarmAgainActivity. The constructor looks up
 * the title bar and seven per-day image views and stores them in the target's fields. It also
 * gives each of seven day rows a click listener that forwards the tap to the target's onClick.
 * Every lookup is required, so the layout must already be set on the source, or construction
 * fails. The row views are kept in this object's own fields only so that unbind can detach their
 * listeners. unbind then clears every reference, and it may be called only once.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class SettingAlarmAgainActivity_ViewBinding<T extends SettingAlarmAgainActivity> implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private View field holds one day row so unbind can later remove its listener; the row is
   * not stored on the target.
   */
  private View view2131296704;

  private View view2131296997;

  private View view2131297005;

  private View view2131297000;

  private View view2131297008;

  private View view2131296996;

  private View view2131297007;

  public SettingAlarmAgainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each of the seven rows in turn.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    target.mIvSunday = finder.findRequiredViewAsType(source, R.id.iv_sunday, "field 'mIvSunday'", ImageView.class);
    target.mIvMonday = finder.findRequiredViewAsType(source, R.id.iv_monday, "field 'mIvMonday'", ImageView.class);
    target.mIvTuesday = finder.findRequiredViewAsType(source, R.id.iv_tuesday, "field 'mIvTuesday'", ImageView.class);
    target.mIvWednesday = finder.findRequiredViewAsType(source, R.id.iv_wednesday, "field 'mIvWednesday'", ImageView.class);
    target.mIvThursday = finder.findRequiredViewAsType(source, R.id.iv_thursday, "field 'mIvThursday'", ImageView.class);
    target.mIvFriday = finder.findRequiredViewAsType(source, R.id.iv_friday, "field 'mIvFriday'", ImageView.class);
    target.mIvSaturday = finder.findRequiredViewAsType(source, R.id.iv_saturday, "field 'mIvSaturday'", ImageView.class);
    // The row is looked up only to receive a click listener; its description string names the
    // method rather than a field.
    view = finder.findRequiredView(source, R.id.rl_sunday, "method 'onClick'");
    view2131296704 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows share one onClick, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_monday, "method 'onClick'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tuesday, "method 'onClick'");
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wednesday, "method 'onClick'");
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_thursday, "method 'onClick'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_friday, "method 'onClick'");
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_saturday, "method 'onClick'");
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled row
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the activity outlive its view hierarchy without holding
    // it.
    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mIvSunday = null;
    target.mIvMonday = null;
    target.mIvTuesday = null;
    target.mIvWednesday = null;
    target.mIvThursday = null;
    target.mIvFriday = null;
    target.mIvSaturday = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // captures target and the view would otherwise keep the activity reachable.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;

    // Marks the binding as released so a later unbind call throws.
    this.target = null;
  }
}
