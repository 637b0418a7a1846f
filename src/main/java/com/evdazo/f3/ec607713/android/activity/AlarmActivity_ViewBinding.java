/*
 * Fills AlarmActivity's view fields from the layout and forwards clicks on six of them to
 * AlarmActivity.onClick, with the help of ButterKnife's Finder. The constructor does all lookups
 * and listener setup at once. unbind reverses that by nulling the activity's fields and removing
 * every listener it set. Each view with a click handler is also kept in a private field so unbind
 * can reach it after the activity's field has been cleared.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class AlarmActivity_ViewBinding<T extends AlarmActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * These are kept only so unbind can detach their click listeners.
   */
  private View mTitleLeftBackView;
  private View mIvAlarmOpenView;
  private View mRlAlarmAgainView;
  private View mRlAlarmTimeView;
  private View mRlAlarmLingView;
  private View mRlAlarmPlayAudioView;

  public AlarmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.title_left_back, "field 'mTitleLeftBack' and method 'onClick'");
    target.mTitleLeftBack = finder.castView(view, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
    mTitleLeftBackView = view;
    // ButterKnife's DebouncingOnClickListener lets one click through and ignores others that
    // arrive while it is still handling that one, then forwards it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast to the field's type.
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_alarm_open, "field 'mIvAlarmOpen' and method 'onClick'");
    target.mIvAlarmOpen = finder.castView(view, R.id.iv_alarm_open, "field 'mIvAlarmOpen'", ImageView.class);
    mIvAlarmOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAlarmAgain = finder.findRequiredViewAsType(source, R.id.tv_alarm_again, "field 'mTvAlarmAgain'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_alarm_again, "field 'mRlAlarmAgain' and method 'onClick'");
    target.mRlAlarmAgain = finder.castView(view, R.id.rl_alarm_again, "field 'mRlAlarmAgain'", RelativeLayout.class);
    mRlAlarmAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAlarmTime = finder.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTvAlarmTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_alarm_time, "field 'mRlAlarmTime' and method 'onClick'");
    target.mRlAlarmTime = finder.castView(view, R.id.rl_alarm_time, "field 'mRlAlarmTime'", RelativeLayout.class);
    mRlAlarmTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This listener forwards to onClick like the others, even though onClick has no case for
    // rl_alarm_ling.
    target.mTvAlarmLing = finder.findRequiredViewAsType(source, R.id.tv_alarm_ling, "field 'mTvAlarmLing'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_alarm_ling, "field 'mRlAlarmLing' and method 'onClick'");
    target.mRlAlarmLing = finder.castView(view, R.id.rl_alarm_ling, "field 'mRlAlarmLing'", RelativeLayout.class);
    mRlAlarmLingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAlarmPlayAudio = finder.findRequiredViewAsType(source, R.id.tv_alarm_play_audio, "field 'mTvAlarmPlayAudio'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_alarm_play_audio, "field 'mRlAlarmPlayAudio' and method 'onClick'");
    target.mRlAlarmPlayAudio = finder.castView(view, R.id.rl_alarm_play_audio, "field 'mRlAlarmPlayAudio'", RelativeLayout.class);
    mRlAlarmPlayAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlOpenLayout = finder.findRequiredViewAsType(source, R.id.ll_open_layout, "field 'mLlOpenLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftBack = null;
    target.mTitleTvName = null;
    target.mIvAlarmOpen = null;
    target.mTvAlarmAgain = null;
    target.mRlAlarmAgain = null;
    target.mTvAlarmTime = null;
    target.mRlAlarmTime = null;
    target.mTvAlarmLing = null;
    target.mRlAlarmLing = null;
    target.mTvAlarmPlayAudio = null;
    target.mRlAlarmPlayAudio = null;
    target.mLlOpenLayout = null;

    // Removing the listeners stops the views from holding onto the activity through the anonymous
    // listeners.
    mTitleLeftBackView.setOnClickListener(null);
    mTitleLeftBackView = null;
    mIvAlarmOpenView.setOnClickListener(null);
    mIvAlarmOpenView = null;
    mRlAlarmAgainView.setOnClickListener(null);
    mRlAlarmAgainView = null;
    mRlAlarmTimeView.setOnClickListener(null);
    mRlAlarmTimeView = null;
    mRlAlarmLingView.setOnClickListener(null);
    mRlAlarmLingView = null;
    mRlAlarmPlayAudioView.setOnClickListener(null);
    mRlAlarmPlayAudioView = null;

    this.target = null;
  }
}
