/*
 * Connects SettingActivity's layout to its fields and click handlers. The constructor finds each
 * required view, stores it on the activity's fields where one exists, and attaches a debouncing
 * click listener. Five views route to onClick, btn_exit routes to onBtnExitClick, and
 * title_left_back plus six rl_setting_* rows route to onViewClick. Every clickable view is also
 * kept in a private field so that unbind can later detach its listener, null the activity's fields
 * and drop the target. unbind works only once after construction.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the R.id.iv_network_play view.
   */
  private View view2131165619;

  /**
   * Holds the R.id.iv_onclick_play view.
   */
  private View view2131165620;

  /**
   * Holds the R.id.iv_network_download view.
   */
  private View view2131165618;

  /**
   * Holds the R.id.rl_setting_gudie view.
   */
  private View view2131165943;

  /**
   * Holds the R.id.btn_exit view.
   */
  private View view2131165266;

  /**
   * Holds the R.id.title_left_back view.
   */
  private View view2131166048;

  /**
   * Holds the R.id.rl_setting_about view.
   */
  private View view2131165939;

  /**
   * Holds the R.id.rl_setting_share view.
   */
  private View view2131165953;

  /**
   * Holds the R.id.rl_setting_suggestion view.
   */
  private View view2131165954;

  /**
   * Holds the R.id.rl_setting_update view.
   */
  private View view2131165957;

  /**
   * Holds the R.id.rl_setting_time view.
   */
  private View view2131165956;

  /**
   * Holds the R.id.rl_setting_clock view.
   */
  private View view2131165942;

  /**
   * Holds the R.id.rl_setting_clear_cache view.
   */
  private View view2131165941;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a layout missing this view fails with
    // a message saying what needed it.
    view = finder.findRequiredView(source, R.id.iv_network_play, "field 'mIvNetworkPlay' and method 'onClick'");
    target.mIvNetworkPlay = finder.castView(view, R.id.iv_network_play, "field 'mIvNetworkPlay'", ImageView.class);
    view2131165619 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, then
    // forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_network_download, "field 'mIvNetworkDownload' and method 'onClick'");
    target.mIvNetworkDownload = finder.castView(view, R.id.iv_network_download, "field 'mIvNetworkDownload'", ImageView.class);
    view2131165618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and need no private field
    // because there is no listener to remove.
    target.mTvSettingUpdateVersion = finder.findRequiredViewAsType(source, R.id.tv_setting_update_version, "field 'mTvSettingUpdateVersion'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_setting_gudie, "field 'mRlSettingGudie' and method 'onClick'");
    target.mRlSettingGudie = finder.castView(view, R.id.rl_setting_gudie, "field 'mRlSettingGudie'", RelativeLayout.class);
    view2131165943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_onclick_play, "field 'mIvOnclickPlay' and method 'onClick'");
    target.mIvOnclickPlay = finder.castView(view, R.id.iv_onclick_play, "field 'mIvOnclickPlay'", ImageView.class);
    view2131165620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other views, this one routes to onBtnExitClick, which starts logout.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onBtnExitClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view2131165266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnExitClick(p0);
      }
    });
    // Routes to onViewClick, whose title_left_back case finishes the activity.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onViewClick'");
    target.titleLeftBack = finder.castView(view, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    view2131166048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'titleTvName'", TextView.class);
    target.tvSettingCache = finder.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
    // The rows from here on have a handler but no activity field, so only the private field keeps
    // them.
    view = finder.findRequiredView(source, R.id.rl_setting_about, "method 'onViewClick'");
    view2131165939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_share, "method 'onViewClick'");
    view2131165953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_suggestion, "method 'onViewClick'");
    view2131165954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_update, "method 'onViewClick'");
    view2131165957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_time, "method 'onViewClick'");
    view2131165956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_clock, "method 'onViewClick'");
    view2131165942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This row goes to onClick rather than onViewClick, where it opens the clear-cache dialog.
    view = finder.findRequiredView(source, R.id.rl_setting_clear_cache, "method 'onClick'");
    view2131165941 = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvNetworkPlay = null;
    target.mIvNetworkDownload = null;
    target.mTvSettingUpdateVersion = null;
    target.mRlSettingGudie = null;
    target.mIvOnclickPlay = null;
    target.btnExit = null;
    target.titleLeftBack = null;
    target.titleTvName = null;
    target.tvSettingCache = null;

    // Removing each listener drops the anonymous listeners that hold the activity.
    view2131165619.setOnClickListener(null);
    view2131165619 = null;
    view2131165618.setOnClickListener(null);
    view2131165618 = null;
    view2131165943.setOnClickListener(null);
    view2131165943 = null;
    view2131165620.setOnClickListener(null);
    view2131165620 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
    view2131166048.setOnClickListener(null);
    view2131166048 = null;
    view2131165939.setOnClickListener(null);
    view2131165939 = null;
    view2131165953.setOnClickListener(null);
    view2131165953 = null;
    view2131165954.setOnClickListener(null);
    view2131165954 = null;
    view2131165957.setOnClickListener(null);
    view2131165957 = null;
    view2131165956.setOnClickListener(null);
    view2131165956 = null;
    view2131165942.setOnClickListener(null);
    view2131165942 = null;
    view2131165941.setOnClickListener(null);
    view2131165941 = null;

    this.target = null;
  }
}
