/*
 * Binds the play-timer screen's views to a SettingPlayTimeActivity. It stores the title bar and
 * nine marker images in the target's fields. It routes clicks from the back button and nine option
 * rows to target.onClick through debouncing listeners. The back button is both a field and a click
 * source, so it is found once and then cast, rather than looked up twice. The ten clickable views
 * are kept in this object's private fields only so unbind can detach their listeners. unbind
 * releases everything and throws if called again.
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

public class SettingPlayTimeActivity_ViewBinding<T extends SettingPlayTimeActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here is what makes a second unbind fail.
   */
  protected T target;

  /**
   * Each of the ten private View fields holds one clickable view for listener removal in unbind;
   * the numeric names are used as they stand.
   */
  private View view2131297017;

  private View view2131296751;

  private View view2131296759;

  private View view2131296764;

  private View view2131296757;

  private View view2131296752;

  private View view2131296756;

  private View view2131296762;

  private View view2131296753;

  private View view2131296748;

  public SettingPlayTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for the back button and each option row.
    View view;
    // One required lookup serves both the field and the listener; the description names both uses
    // so a missing view reports them together.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, before any listener is attached.
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    view2131297017 = view;
    // The debouncing listener ignores a click arriving before the previous one is handled, so a
    // double tap cannot run onClick, and its click sound, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button and every option row share this one onClick, which switches on the view
        // id.
        target.onClick(p0);
      }
    });
    // Marker images are only stored, not made clickable; setCheck in the activity toggles their
    // visibility.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    // findRequiredViewAsType throws if the id is missing from the layout or of the wrong class.
    target.mIvSettingPlayTimeNoSet = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_no_set, "field 'mIvSettingPlayTimeNoSet'", ImageView.class);
    target.mIvSettingPlayTime10 = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_10, "field 'mIvSettingPlayTime10'", ImageView.class);
    target.mIvSettingPlayTime20 = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_20, "field 'mIvSettingPlayTime20'", ImageView.class);
    target.mIvSettingPlayTime30 = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_30, "field 'mIvSettingPlayTime30'", ImageView.class);
    target.mIvSettingPlayTime45 = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_45, "field 'mIvSettingPlayTime45'", ImageView.class);
    target.mIvSettingPlayTime60 = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_60, "field 'mIvSettingPlayTime60'", ImageView.class);
    target.mIvSettingPlayTime90 = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_90, "field 'mIvSettingPlayTime90'", ImageView.class);
    target.mIvSettingPlayTime120 = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_120, "field 'mIvSettingPlayTime120'", ImageView.class);
    target.mIvSettingPlayTimeFinish = finder.findRequiredViewAsType(source, R.id.iv_setting_play_time_finish, "field 'mIvSettingPlayTimeFinish'", ImageView.class);
    // Rows are fetched only to attach a listener and are not assigned to the target.
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_no_set, "method 'onClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_10, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_20, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_30, "method 'onClick'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_45, "method 'onClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_60, "method 'onClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_90, "method 'onClick'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_120, "method 'onClick'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish row is wired to the same onClick as the other rows.
    view = finder.findRequiredView(source, R.id.rl_setting_play_time_finish, "method 'onClick'");
    view2131296748 = view;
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
    // Prevents a second unbind from calling setOnClickListener on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the target's view fields so the activity no longer points at its views.
    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mIvSettingPlayTimeNoSet = null;
    target.mIvSettingPlayTime10 = null;
    target.mIvSettingPlayTime20 = null;
    target.mIvSettingPlayTime30 = null;
    target.mIvSettingPlayTime45 = null;
    target.mIvSettingPlayTime60 = null;
    target.mIvSettingPlayTime90 = null;
    target.mIvSettingPlayTime120 = null;
    target.mIvSettingPlayTimeFinish = null;

    // Each listener is detached before its reference is dropped, because the listener captures
    // target and would keep the activity reachable through the view.
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;

    // Marks this binding as released.
    this.target = null;
  }
}
