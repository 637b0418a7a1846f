/*
 * Checks and requests Android runtime permissions and sorts request results into granted and
 * denied lists for a PermissionCallbacks receiver. requestPermissions returns early when
 * everything is already held; otherwise it asks the system directly or after a rationale dialog.
 * The Activity must pass the system result on to onRequestPermissionsResult, which is where the
 * callbacks fire.
 */
package com.evdazo.f3.ec607713.android.utils.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限（6.0 起）：检查、申请，申请结果分成已授予和被拒绝两组交给 PermissionCallbacks
 */
public class EasyPermissions {

    /**
     * Implemented by the receiver. Each method gets only a non-empty list, and both are called for
     * one request when results are mixed.
     */
    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * 是否已有全部权限；6.0 以下安装时即授予
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            // Returns false at the first permission not held by this process; an empty perms array
            // returns true.
            if (context.checkPermission(perm, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限。已全部授予时直接按授予回调；用户曾拒绝过时先弹出 rationale 说明，确定后再申请。
     * 结果由 Activity 的 onRequestPermissionsResult 转给 {@link #onRequestPermissionsResult}。
     */
    public static void requestPermissions(final Activity activity, String rationale, int positiveButton,
                                          int negativeButton, final int requestCode, final String... perms) {
        if (hasPermissions(activity, perms)) {
            // A new int array is all zeros and PERMISSION_GRANTED is 0, so every permission is
            // reported as granted without asking the system.
            onRequestPermissionsResult(requestCode, perms, new int[perms.length], activity);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            // One permission the user already refused is enough to show the dialog for the whole
            // set.
            showRationale |= activity.shouldShowRequestPermissionRationale(perm);
        }
        if (!showRationale) {
            activity.requestPermissions(perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.requestPermissions(perms, requestCode);
                    }
                })
                .setNegativeButton(negativeButton, null)
                .show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object receiver) {
        if (!(receiver instanceof PermissionCallbacks)) {
            return;
        }
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grantResults entry, such as when the system returns an
            // empty array after an interrupted request, counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }
}
