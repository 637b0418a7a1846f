/*
 * Turns a click on a confirmation dialog's commit button into a runtime permission request for a
 * PersonalActivity, and then closes the dialog.
 */
package com.evdazo.f3.ec607713.android.activity;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.utils.easypermissions.EasyPermissions;

class PermissionDialogClickListener implements DialogClickListener {
    final PersonalActivity personalActivity;
    final CommonDialog commonDialog;

    PermissionDialogClickListener(PersonalActivity personalActivity, CommonDialog commonDialog){
        this.personalActivity=personalActivity;
        this.commonDialog=commonDialog;
    }
    @Override
    public void onClick(int which) {
        switch (which) {
            // Only the commit button does anything here. Any other id falls through, and the
            // dialog stays open.
            case R.id.tv_commit:
                // EasyPermissions gets the rationale text, the OK and Cancel labels, request code
                // 1010 and the activity's permission array. The array is private, so it is read
                // through the static accessor.
                EasyPermissions.requestPermissions(personalActivity,
                        "为更换您的头像或发布图片/视频使用",
                        android.R.string.ok, android.R.string.cancel,
                        1010, PersonalActivity.getPermissions(personalActivity));
                commonDialog.dismiss();
                break;
        }
    }
}
