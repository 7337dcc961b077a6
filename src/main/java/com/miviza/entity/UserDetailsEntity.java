/*
 * Wraps a single yytOrderInfo object with six string fields: phone number, province, city, bundle
 * name, iccid and creation time. Each of those getters returns "" for a null or empty value.
 * getYytOrderInfo, however, returns the wrapper field as stored, so it is null when nothing was
 * set, and a caller must check it before reading any order field.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 用户详情: the user's order, as getUserDetails answers it. For CRM staff getUserDetailsCRM answers the
 * order alone.
 */
public class UserDetailsEntity {
    /**
     * This is the only field at the top level. The order data sits one level down, so every read
     * of an order field goes through this object.
     */
    private YytOrderInfoBean yytOrderInfo;

    public YytOrderInfoBean getYytOrderInfo() {
        return yytOrderInfo;
    }

    public void setYytOrderInfo(YytOrderInfoBean yytOrderInfo) {
        this.yytOrderInfo = yytOrderInfo;
    }

    public static class YytOrderInfoBean {
        private String phoneNumber;
        private String provinceName;
        private String cityName;
        private String bundleName;
        /**
         * Held as a string, so leading zeros and length are kept exactly as set; a numeric type
         * would lose them.
         */
        private String iccid;
        private String createTime;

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

        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getBundleName() {
            return TextUtils.isEmpty(bundleName) ? "" : bundleName;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        public String getIccid() {
            return TextUtils.isEmpty(iccid) ? "" : iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
