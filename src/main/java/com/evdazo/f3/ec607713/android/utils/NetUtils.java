/*
 * Decides whether playback and downloads may use the current network, mainly by asking if the
 * device is on Wi-Fi. getNetworkType reads the active network from the system ConnectivityManager
 * via App.CONTEXT. checkNet and checkDownNet combine that answer with user preferences from
 * PreferencesManager, and checkDownNet falls back to a dialog. isNetworkConnected backs the two
 * toast helpers, one of which shows only on every eighth value of App.TOAST_COUNT.
 */
package com.evdazo.f3.ec607713.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

public class NetUtils {
    /**
     * 判断网络类型
     * @return 是否为WIFI网络
     */
    public static boolean getNetworkType() {
        // Starts false, so only a connected network of type Wi-Fi turns the result true; no active
        // network, or one that is not connected, returns false.
        boolean netType = false;
        ConnectivityManager manager = (ConnectivityManager) App.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            netType = false;
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = true;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // Both the listed subtypes and the default branch set false, so a mobile
                // connection of any generation or subtype name reports false.
                String subTypeName = networkInfo.getSubtypeName();
                int nSubType = networkInfo.getSubtype();
                // 移动网络（2G/3G/4G）一律不算作WIFI
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = false;
                        break;
                    default:
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = false;
                        } else {
                            netType = false;
                        }
                        break;
                }
            } else {
                // Any other connection type also counts as not Wi-Fi.
                netType = false;
            }
        }
        return netType;
    }

    /**
     * True only when both hold: the network-play preference is off and getNetworkType reports no
     * Wi-Fi. Either one failing gives false.
     */
    public static boolean checkNet(){
        if(!PreferencesManager.getNetworkPlay()){
            if(!getNetworkType()){
                return true;
            }
        }
        return false;
    }

    //判断是否有网
    public static boolean isNetworkConnected(Context context) {
        // A null context or no active network yields false. Otherwise the result is the active
        // network's isAvailable, not isConnected.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static void showNetWorkError() {
        // Throttles the toast: with the network down it shows only when App.TOAST_COUNT is a
        // multiple of 8, e.g. at 0, 8 or 16 but not at 3.
        if (!NetUtils.isNetworkConnected(App.CONTEXT) && App.TOAST_COUNT % 8 == 0) {
            EasyToast.showShort(R.string.network_error);
        }
    }
    public static void showNetError() {
        // Unthrottled variant that shows the error toast every time the network is down.
        if (!NetUtils.isNetworkConnected(App.CONTEXT) ) {
            EasyToast.showShort(R.string.network_error);
        }
    }

    /**
     * 检查网络 2G 3G 流量下 不给下载
     */
    public static boolean checkDownNet(final Context context) {
        //网络情况是否可以下载
        if (!getNetworkType()) {
            // Not on Wi-Fi, so the download-over-mobile preference decides; when it is set, the
            // download may proceed.
            if (PreferencesManager.getNetworkDownload()) {
                return true;
            } else {
                // The method returns false right after show(), before the user answers. The
                // cancel-labelled button turns the preference on so a later call returns true,
                // while the confirm button only dismisses.
                final CommonDialog commonDialog = new CommonDialog(context, "", "您已设置非WIFI环境下不下载音频", "取消设置", "确定");
                commonDialog.setCallBack(new DialogClickListener() {
                    @Override
                    public void onClick(int resId) {
                        switch (resId) {
                            case R.id.tv_cancel:
                                PreferencesManager.setNetworkDownload(true);
                                EasyToast.showShort("成功取消设置");
                                break;
                            case R.id.tv_commit:
                                commonDialog.dismiss();
                                break;
                        }
                    }
                });
                commonDialog.show();
            }
        } else {
            // On Wi-Fi, downloading is allowed regardless of the preference.
            return true;
        }
        return false;
    }


}
