/*
 * Shows a privacy settings screen with three parts: a toggle for a stored recommendation
 * preference, an entry that opens the privacy policy in AppWebActivity, and status labels for
 * camera, audio, storage and notification access. initUI binds views and sets one shared click
 * handler, and onClick routes by view id. onResume re-reads the permission states each time the
 * screen comes back to the front.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.utils.IntentUtil;
import com.evdazo.f3.ec607713.android.utils.easypermissions.EasyPermissions;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class PrivacySetting extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so the binding class in the same package can assign them during
     * ButterKnife.bind.
     */
    LinearLayout titleLeftBack;
    TextView titleTvName;
    ImageView ivToggle;
    TextView tvCameraPermission;
    TextView tvAudioPermission;
    TextView tvStoragePermission;
    TextView tvNotificationPermission;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_privacy_setting);
        // Binding must happen after setContentView and before setupRecommended, which reads
        // ivToggle and would fail on a null field.
        ButterKnife.bind(this);

        setupRecommended();

        titleExitOnclick(titleLeftBack);
        titleTvName.setText(getString(R.string.personal_privacy_protocol));

        // The toggle image and the five rows share this activity as listener, and onClick tells
        // them apart by id.
        ivToggle.setOnClickListener(this);

        findViewById(R.id.rl_privacy).setOnClickListener(this);
        findViewById(R.id.rl_notification).setOnClickListener(this);

        findViewById(R.id.rl_camera).setOnClickListener(this);
        findViewById(R.id.rl_audio).setOnClickListener(this);
        findViewById(R.id.rl_storage).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done here, not in initUI, so the labels catch permission changes made while the screen
        // was in the background, such as in system settings.
        initPermissions();
    }

    private void setupRecommended() {
        boolean recommended = PreferencesManager.getRecommendedToggle();
        ivToggle.setImageResource(recommended ? R.mipmap.ic_switch_button : R.mipmap.ic_switch_button_bg);
    }

    /**
     * Reads the stored value, writes its negation, then redraws from storage. For example, stored
     * true becomes false, and the icon switches to ic_switch_button_bg.
     */
    private void toggleRecommended() {
        PreferencesManager.setRecommendedToggle(!PreferencesManager.getRecommendedToggle());
        setupRecommended();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toggle:
                toggleRecommended();
                break;
            case R.id.rl_privacy:

                Intent mIntent = new Intent(PrivacySetting.this, AppWebActivity.class);
                mIntent.putExtra("title", "隐私政策");
                mIntent.putExtra("url", "https://app.example/privacy.jsp");
                mIntent.putExtra("more_visible", false);
                startActivity(mIntent);

                break;
            case R.id.rl_notification:
                IntentUtil.toNotificationSettings(this);
                break;
            // Camera, audio, storage, and any other id not listed above, go to
            // IntentUtil.toAppDetail.
            default:
                IntentUtil.toAppDetail(this);
        }
    }

    private void initPermissions() {
        boolean cameraHas = EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
        boolean audioHas = EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO);
        // Read and write storage are checked in one call, and that single result drives the one
        // storage label.
        boolean storageHas = EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();

        setupHasPermission(cameraHas, tvCameraPermission);
        setupHasPermission(audioHas, tvAudioPermission);
        setupHasPermission(storageHas, tvStoragePermission);
        setupHasPermission(isNotificationEnabled, tvNotificationPermission);
    }

    /**
     * A granted state picks the first label and color, otherwise the second; the same pair serves
     * all four rows.
     */
    private void setupHasPermission(boolean hasPermission, TextView textView) {
        textView.setText(hasPermission ? "已开启" : "去设置");
        textView.setTextColor(Color.parseColor(hasPermission ? "#C74948" : "#A3A2A7"));
    }
}
