/*
 * Asks an update server whether a newer app version exists and shows an update dialog if so.
 * checkAppVersion posts the client type and version. CheckAppVersionCallBack parses the JSON reply
 * into CheckAppVersionModule and, based on isUpdate, opens either a forced or an optional dialog.
 * In both dialogs the update button starts an UpdateManager download. The mIsMainActivity flag
 * from the latest check decides whether failures show a toast. CheckVerionListener is told only
 * when a forced download starts.
 */
package com.evdazo.f3.ec607713.android.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.dialog.VersionDailog;
import com.evdazo.f3.ec607713.android.module.CheckAppVersionModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.UpdateManager;

import okhttp3.Call;
import okhttp3.Response;

public class VersionP {

    private boolean mIsMainActivity;
    private Context mContext;



    /**
     * Optional; forcedUpdate is the only place it is used.
     */
    private CheckVerionListener mCheckVerionListener;

    public void setCheckVerionListener(CheckVerionListener checkVerionListener) {
        mCheckVerionListener = checkVerionListener;
    }

    public VersionP(Context context) {
        mContext = context;
    }

    /**
     * 检查App版本号
     */
    public void checkAppVersion(String version,boolean isMainActivity) {
        // Stored before the request is sent, so the callback sees the flag from the most recent
        // check.
        mIsMainActivity = isMainActivity;
        // The same version string is sent as both clientVersion and clientPatch, after passing
        // through isStrEmptyInit.
        OkHttpUtils
                .post()
                .url("https://update.example/sysVersionClient/nl/getSysVersionMap")
                .addParams("clientType", "1")
                .addParams("clientVersion", StringUtils.isStrEmptyInit(version))
                .addParams("clientPatch", StringUtils.isStrEmptyInit(version))
                .build()
                .execute(new CheckAppVersionCallBack());
    }

    public class CheckAppVersionCallBack extends Callback<CheckAppVersionModule> {

        @Override
        public CheckAppVersionModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once. An empty body gives null, which onResponse then ignores.
            String jsonString = response.body().string();
            if (!StringUtils.isStringEmpty(jsonString)) {
                return JSON.parseObject(jsonString, CheckAppVersionModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            showToast();
        }

        @Override
        public void onResponse(CheckAppVersionModule response, int id) {
            // A null result does nothing at all, not even the toast.
            if (response != null) {
                if (response.isSuccess()) {
                    // Only code 1 counts as success. If data or sysVersionInfo is missing, or
                    // downloadUrl fails isUrl, the method ends silently with no toast.
                    if (response.getCode() == 1) {
                        CheckAppVersionModule.DataBean data = response
                                .getData();
                        if (data!=null){
                            CheckAppVersionModule.DataBean.SysVersionInfoBean sysVersionInfo = data.getSysVersionInfo();
                            if (sysVersionInfo!=null){
                                int isUpdate = sysVersionInfo.getIsUpdate();
                                String downloadUrl = sysVersionInfo.getDownloadUrl();
                                String updateRemark = sysVersionInfo.getUpdateRemark();
                                if (StringUtils.isUrl(downloadUrl)){
                                    // A value of 1 means a forced update; any other value, for
                                    // example 0, leads to the optional dialog.
                                    if (isUpdate==1){
                                        //强制更新
                                        forcedUpdate(StringUtils.isStrEmptyInit(updateRemark),downloadUrl);
                                    }else{
                                        //可选择的更新
                                        selectUpdate(StringUtils.isStrEmptyInit(updateRemark),downloadUrl);
                                    }
                                }
                            }
                        }
                    } else {
                        showToast();
                    }
                } else {
                    showToast();
                }
            }
        }

    }

    /**
     * Toast当前版本
     */
    private void showToast(){
        // Failures stay silent when the check came from the main activity; other callers see a
        // toast with the current version.
        if (!mIsMainActivity){
            EasyToast.showShort(mContext.getString(R.string.current_version));
        }
    }

    private void selectUpdate(String message,final String downloadUrl){
        try{
            // Any exception while building or showing the dialog is printed and no dialog appears.
            final VersionDailog dialog = new VersionDailog(mContext);
            if (!StringUtils.isStringEmpty(message)){
                dialog.setUpdateNote(message);
            }
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 接收点击事件，并播放
                    OnClickSoundUtil.playOnClickSound();
                    int id = v.getId();
                    switch (id) {
                        case R.id.dialog_select_tv_updata:
                            // The URL is checked again for an http or https prefix. If it has
                            // neither, the dialog just closes and no download starts.
                            if (!StringUtils.isStringEmpty(downloadUrl) && (downloadUrl.startsWith("https://") || downloadUrl.startsWith("http://"))) {
                                EasyToast.showShort("正在后台下载更新");
                                UpdateManager updateManager = new UpdateManager(
                                        mContext);
                                updateManager.setDownloadurl(downloadUrl);
                                updateManager.checkUpdate(mContext);
                            }
                            dialog.dismiss();
                            break;
                        case R.id.dialog_select_updata_cancle:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
            dialog.show();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }

    /**
     * 强制更新
     */
    private void forcedUpdate(String message, final String downloadUrl){
        VersionDailog dailog  = new VersionDailog(mContext);
        if (!StringUtils.isStringEmpty(message)){
            dailog.setUpdateNote(message);
        }
        // The cancel button is hidden and back or outside taps cannot close the dialog. The update
        // click never dismisses it, so it stays open even after the download starts.
        dailog.dissMissCancle();
        dailog.setCancelable(false);
        dailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.dialog_select_tv_updata:
                        if (!StringUtils.isStringEmpty(downloadUrl) && (downloadUrl.startsWith("https://") || downloadUrl.startsWith("http://"))) {
                            EasyToast.showShort("正在后台下载更新");
                            UpdateManager updateManager = new UpdateManager(
                                    mContext);
                            updateManager.setDownloadurl(downloadUrl);
                            updateManager.checkUpdate(mContext);
                            // The host is notified only after a download has actually been
                            // started.
                            if (mCheckVerionListener!=null){
                                mCheckVerionListener.forceUpdateOper();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        dailog.show();
    }

    /**
     * Lets the host react once a forced update download has begun.
     */
    public interface CheckVerionListener{
        void forceUpdateOper();
    }
}
