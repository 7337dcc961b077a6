/*
 * Wraps the getSchedulePackage reply: a list of package rows, each carrying only a bundleName.
 */
package com.miviza.module.transaction.schedule.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取按数量套餐 (NetService.getSchedulePackage)
 * 套餐名称用作工单进度的套餐筛选(bundleName)
 */
public class SchedulePackageEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String bundleName;

        /**
         * Null or empty reads as "", so an unnamed row still yields a string to show or send.
         */
        public String getBundleName() {
            return TextUtils.isEmpty(bundleName) ? "" : bundleName;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }
    }
}
