/*
 * Wraps the details of one hall user in a single nested bean. The outer getter returns null when
 * no user was set. Every string getter on the nested bean maps null or empty to "", so once the
 * bean is known to exist, each field can be shown directly. All eight fields are strings,
 * including inTime and state, and none is parsed here.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class BusinessHallDetailsEntity {
    private YytUserBean yytUser;

    public YytUserBean getYytUser() {
        // May be null; check it before calling the nested getters.
        return yytUser;
    }

    public void setYytUser(YytUserBean yytUser) {
        this.yytUser = yytUser;
    }

    public static class YytUserBean {
        private String userName;
        private String phoneNumber;
        private String deptName;
        private String provinceName;
        private String cityName;
        /**
         * A string as given, with no date parsing, so an absent value reads as "" rather than
         * failing.
         */
        private String inTime;
        private String parentDeptName;
        /**
         * Kept as raw text; this class gives no meaning to any state value.
         */
        private String state;

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getDeptName() {
            return TextUtils.isEmpty(deptName) ? "" : deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getProvinceName() {
            return TextUtils.isEmpty(provinceName) ? "" : provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getInTime() {
            return TextUtils.isEmpty(inTime) ? "" : inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getParentDeptName() {
            return TextUtils.isEmpty(parentDeptName) ? "" : parentDeptName;
        }

        public void setParentDeptName(String parentDeptName) {
            this.parentDeptName = parentDeptName;
        }

        public String getState() {
            return TextUtils.isEmpty(state) ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
