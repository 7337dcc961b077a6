/*
 * Carries a list of version entries, each with an app name, creation time, remark and version name
 * as strings. getList returns the stored list, which is null if never set. Each entry getter
 * returns "" for a null or empty value.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取版本历史 (NetService.getVersionHistory)
 */
public class VersionHistoryEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String appName;
        private String createTime;
        private String remark;
        /**
         * Compared as text, "1.10" comes before "1.9". Ordering versions by name therefore means
         * splitting the name into numbers first.
         */
        private String versionName;

        public String getAppName() {
            return TextUtils.isEmpty(appName) ? "" : appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVersionName() {
            return TextUtils.isEmpty(versionName) ? "" : versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
