/*
 * Groups three separate records, parent, yytDept and yytUser, each a small bean of strings. The
 * bean getters return "" for null or empty values, but the three top-level getters return the
 * beans as stored. Any of the beans may be null and must be checked before its fields are read.
 * The beans share no data: the userName in ParentBean, YytDeptBean and YytUserBean are three
 * independent fields.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 获取版本历史 (NetService.getUserInfo)
 */
public class UserInfoEntity {
    private ParentBean parent;
    private YytDeptBean yytDept;
    private YytUserBean yytUser;

    public ParentBean getParent() {
        return parent;
    }

    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

    public YytDeptBean getYytDept() {
        return yytDept;
    }

    public void setYytDept(YytDeptBean yytDept) {
        this.yytDept = yytDept;
    }

    public YytUserBean getYytUser() {
        return yytUser;
    }

    public void setYytUser(YytUserBean yytUser) {
        this.yytUser = yytUser;
    }

    /**
     * Has only one field. A call to getParent().getUserName() throws a NullPointerException when
     * parent was never set.
     */
    public static class ParentBean {
        private String userName;

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Province and city come back as "" when missing. Joining them with a separator therefore
     * gives just the separator for a record that has neither.
     */
    public static class YytDeptBean {
        private String provinceName;
        private String cityName;
        private String userName;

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

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * All three fields, including alipayAccount, are plain strings. Nothing here checks their
     * format, and the setters store whatever they are given.
     */
    public static class YytUserBean {
        private String userName;
        private String phoneNumber;
        private String alipayAccount;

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

        public String getAlipayAccount() {
            return TextUtils.isEmpty(alipayAccount) ? "" : alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }
    }
}
