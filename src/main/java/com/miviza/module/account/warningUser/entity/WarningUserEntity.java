/*
 * Holds one page of user records together with the total page count. Each record has the same
 * fields as StopUserEntity's nested type, plus baseType. The two nested classes are separate
 * types, so a value of one cannot be passed where the other is expected. Record getters return ""
 * for null or empty strings, while getServInfoList and getTotalPage return raw values, which are
 * null and 0 when unset.
 */
package com.miviza.module.account.warningUser.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取注销用户 (NetService.getCancellationUserData, getStopUserData, getWarningUserData)
 */
public class WarningUserEntity {
    private List<ServInfoListBean> servInfoList;
    /**
     * Total pages for the query; 0 when the value was never set.
     */
    private int totalPage;

    public List<ServInfoListBean> getServInfoList() {
        return servInfoList;
    }

    public void setServInfoList(List<ServInfoListBean> servInfoList) {
        this.servInfoList = servInfoList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class ServInfoListBean {
        /**
         * Field not present in StopUserEntity.ServInfoListBean; its getter returns "" when it is
         * missing.
         */
        private String baseType;
        private String cityName;
        private String phoneNumber;
        private String provinceName;
        private String stopName;
        private String userName;

        public String getBaseType() {
            return TextUtils.isEmpty(baseType) ? "" : baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }

        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProvinceName() {
            return TextUtils.isEmpty(provinceName) ? "" : provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getStopName() {
            return TextUtils.isEmpty(stopName) ? "" : stopName;
        }

        public void setStopName(String stopName) {
            this.stopName = stopName;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
