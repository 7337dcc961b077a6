/*
 * Wraps appVersion, which describes an available app build with five strings: a version name, a
 * remark, a force flag, a version code and a download address. Each of those getters returns ""
 * for a null or empty value, while getAppVersion itself may return null.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 获取apk升级信息 (NetService.getUpdateDate)
 */
public class UpdateInfoEntity {
    private AppVersionBean appVersion;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    public static class AppVersionBean {
        private String versionName;
        private String remark;
        /**
         * A string, not a boolean. No value of it is interpreted here, and a missing flag reads as
         * "".
         */
        private String isForce;
        /**
         * Also a string, so comparing two codes as text puts "9" after "10". A numeric comparison
         * needs parsing, and the "" returned for a missing code makes Integer.parseInt throw.
         */
        private String versionCode;
        private String downloadUrl;

        public String getVersionName() {
            return TextUtils.isEmpty(versionName) ? "" : versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsForce() {
            return TextUtils.isEmpty(isForce) ? "" : isForce;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }

        public String getVersionCode() {
            return TextUtils.isEmpty(versionCode) ? "" : versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getDownloadUrl() {
            return TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
