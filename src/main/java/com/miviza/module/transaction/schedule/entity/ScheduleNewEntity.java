/*
 * Carries one page of the 工单进度 list as getScheduleList returns it: a page count and that page's
 * orders as ListBean rows. ScheduleNewAdapter binds those rows field by field into
 * item_schedule_new. Each ListBean getter maps a null or empty field to "", so the adapter's
 * setText calls never receive null.
 */
package com.miviza.module.transaction.schedule.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取排期列表 (NetService.getScheduleList)
 * 工单进度的一页工单(每页10条)
 */
public class ScheduleNewEntity {

    /**
     * Read as 0 when never set, which ends the paging after the first page.
     */
    private int totalPage;
    /**
     * Null when the reply carried no list, so a caller must check it before iterating or handing
     * it to an adapter.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Takes any int as given, including 0 or a negative number; no bound is checked here.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list, not a copy, and null when unset.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条工单: 号码、套餐、提交时间、状态和订单状态
     */
    public static class ListBean {
        /**
         * All five fields stay null until set; only the getters below replace null with "", so
         * code reading the fields directly still sees null.
         */
        private String phoneNumber;
        private String bundleName;
        private String createTime;
        private String stateName;
        private String orderStateName;

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getBundleName() {
            return TextUtils.isEmpty(bundleName) ? "" : bundleName;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStateName() {
            return TextUtils.isEmpty(stateName) ? "" : stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getOrderStateName() {
            return TextUtils.isEmpty(orderStateName) ? "" : orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }
    }
}
