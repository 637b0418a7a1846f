/*
 * Response bean for the version check, shaped as code, success and data.sysVersionInfo. The last
 * of these holds the update flag, the download URL and the update notes. Its own code, data and
 * success fields sit beside whatever CheckVersionModule declares.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.module.personal.CheckVersionModule;

/**
 * 检查新版本的应答。
 */
public class CheckAppVersionModule extends CheckVersionModule {
    /**
     * Result code of the request.
     */
    private int code;
    private DataBean data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Wrapper whose only content is the sysVersionInfo object.
     */
    public static class DataBean {
        private SysVersionInfoBean sysVersionInfo;

        public SysVersionInfoBean getSysVersionInfo() {
            return sysVersionInfo;
        }

        public void setSysVersionInfo(SysVersionInfoBean sysVersionInfo) {
            this.sysVersionInfo = sysVersionInfo;
        }

        /**
         * Details of the available version.
         */
        public static class SysVersionInfoBean {
            /**
             * isUpdate 为 1 时强制更新。
             */
            private int isUpdate;
            /**
             * Address to fetch the new package from.
             */
            private String downloadUrl;
            /**
             * Text describing the update, for display to the user.
             */
            private String updateRemark;

            public int getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(int isUpdate) {
                this.isUpdate = isUpdate;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getUpdateRemark() {
                return updateRemark;
            }

            public void setUpdateRemark(String updateRemark) {
                this.updateRemark = updateRemark;
            }
        }
    }
}
