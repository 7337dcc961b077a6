/*
 * Models the response as three nested levels: the outer object holds realNameInfo, which holds
 * servInfoRealNameList, and each item in that list carries a customer name, an examine name, a
 * phone number and an update time as strings. Every item getter turns a null or empty field into
 * "", so callers can show or compare it without null checks. The list and the realNameInfo object
 * are handed back as stored, and either may be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * The page number comes from the caller, and the page size is fixed at 10. (NetService.getRealNameList)
 */
public class RealNameListEntity {
    /**
     * There is no setter, so code outside the class cannot assign this field. Until it is filled
     * it stays null, and getRealNameInfo returns null.
     */
    private RealNameInfoBean realNameInfo;

    public RealNameInfoBean getRealNameInfo() {
        return realNameInfo;
    }

    public static class RealNameInfoBean {
        private List<ServInfoRealNameListBean> servInfoRealNameList;

        public List<ServInfoRealNameListBean> getServInfoRealNameList() {
            return servInfoRealNameList;
        }

        public void setServInfoRealNameList(List<ServInfoRealNameListBean> servInfoRealNameList) {
            this.servInfoRealNameList = servInfoRealNameList;
        }

        public static class ServInfoRealNameListBean {
            private String customerName;
            private String examineName;
            private String phoneNumber;
            private String updateTime;

            public String getCustomerName() {
                return TextUtils.isEmpty(customerName) ? "" : customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getExamineName() {
                return TextUtils.isEmpty(examineName) ? "" : examineName;
            }

            public void setExamineName(String examineName) {
                this.examineName = examineName;
            }

            public String getPhoneNumber() {
                return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getUpdateTime() {
                return TextUtils.isEmpty(updateTime) ? "" : updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
