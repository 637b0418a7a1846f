/*
 * Fills the seven view fields of a PrivacySetting from the source through the Finder, and clears
 * them on unbind. No listeners are attached here, since the activity sets its own. Each lookup
 * throws if the id is missing or the view has another type, and unbind throws if called again
 * after it has run.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class PrivacySetting_ViewBinding<T extends PrivacySetting> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order, so a failure on one leaves the earlier fields set and the later
   * ones null.
   */
  public PrivacySetting_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", LinearLayout.class);
    target.titleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'titleTvName'", TextView.class);
    target.ivToggle = finder.findRequiredViewAsType(source, R.id.iv_toggle, "field 'ivToggle'", ImageView.class);
    target.tvCameraPermission = finder.findRequiredViewAsType(source, R.id.tv_camera_permission, "field 'tvCameraPermission'", TextView.class);
    target.tvAudioPermission = finder.findRequiredViewAsType(source, R.id.tv_audio_permission, "field 'tvAudioPermission'", TextView.class);
    target.tvStoragePermission = finder.findRequiredViewAsType(source, R.id.tv_storage_permission, "field 'tvStoragePermission'", TextView.class);
    target.tvNotificationPermission = finder.findRequiredViewAsType(source, R.id.tv_notification_permission, "field 'tvNotificationPermission'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftBack = null;
    target.titleTvName = null;
    target.ivToggle = null;
    target.tvCameraPermission = null;
    target.tvAudioPermission = null;
    target.tvStoragePermission = null;
    target.tvNotificationPermission = null;

    // Nulling target marks the binding cleared and is the only guard against a second unbind.
    this.target = null;
  }
}
