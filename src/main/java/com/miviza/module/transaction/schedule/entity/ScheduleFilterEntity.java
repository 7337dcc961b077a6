/*
 * Holds the four option lists of the 工单进度 filter as getScheduleFilter returns them, each a list of
 * FilterBean name and value pairs filled through the setters. The list getters return the stored
 * lists as they are, so a list the reply lacked reads as null. Each FilterBean getter turns a null
 * or empty string into "" for display.
 */
package com.miviza.module.transaction.schedule.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取筛选条件 (NetService.getScheduleFilter)
 * 工单进度的筛选项: 每项一个名称(显示)和一个值(随 getScheduleList 上送)
 */
public class ScheduleFilterEntity {

    //活动状态
    private List<FilterBean> stateList;
    //订单状态
    private List<FilterBean> orderStateList;
    //分享类型
    private List<FilterBean> shareTypeList;
    //制式
    private List<FilterBean> baseTypeList;

    public List<FilterBean> getStateList() {
        return stateList;
    }

    public void setStateList(List<FilterBean> stateList) {
        this.stateList = stateList;
    }

    public List<FilterBean> getOrderStateList() {
        return orderStateList;
    }

    public void setOrderStateList(List<FilterBean> orderStateList) {
        this.orderStateList = orderStateList;
    }

    public List<FilterBean> getShareTypeList() {
        return shareTypeList;
    }

    public void setShareTypeList(List<FilterBean> shareTypeList) {
        this.shareTypeList = shareTypeList;
    }

    public List<FilterBean> getBaseTypeList() {
        return baseTypeList;
    }

    public void setBaseTypeList(List<FilterBean> baseTypeList) {
        this.baseTypeList = baseTypeList;
    }

    public static class FilterBean {
        private String name;
        private String value;

        public String getName() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both give ""; a
            // value of a single space is not empty and comes back unchanged.
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return TextUtils.isEmpty(value) ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
