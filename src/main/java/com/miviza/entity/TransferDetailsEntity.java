/*
 * Models a paged log of phone records: phoneLogInfo holds a list of entries and a totalPage count.
 * Each entry keeps a base type, province, city, creation date, state name and phone number as
 * strings, and every entry getter turns null or empty into "". Neither getPhoneLogInfo nor
 * getPhoneLogInfoList replaces null. A caller reading entries must check both levels first.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class TransferDetailsEntity {
    private PhoneLogInfoBean phoneLogInfo;

    public PhoneLogInfoBean getPhoneLogInfo() {
        return phoneLogInfo;
    }

    public void setPhoneLogInfo(PhoneLogInfoBean phoneLogInfo) {
        this.phoneLogInfo = phoneLogInfo;
    }

    public static class PhoneLogInfoBean {
        private List<PhoneLogInfoListBean> phoneLogInfoList;
        /**
         * Stays 0 when never set. No field here records which page the list belongs to, so a
         * totalPage of 2 does not say whether these entries are page 1 or page 2.
         */
        private int totalPage;

        public List<PhoneLogInfoListBean> getPhoneLogInfoList() {
            return phoneLogInfoList;
        }

        public void setPhoneLogInfoList(List<PhoneLogInfoListBean> phoneLogInfoList) {
            this.phoneLogInfoList = phoneLogInfoList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class PhoneLogInfoListBean {
            private String baseType;
            private String cityName;
            /**
             * Kept as a string with no parsing, so sorting entries by this field compares
             * characters. That only matches time order if every value uses the same fixed-width
             * format.
             */
            private String createDate;
            private String hisStateName;
            private String phoneNumber;
            private String provinceName;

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

            public String getCreateDate() {
                return TextUtils.isEmpty(createDate) ? "" : createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getHisStateName() {
                return TextUtils.isEmpty(hisStateName) ? "" : hisStateName;
            }

            public void setHisStateName(String hisStateName) {
                this.hisStateName = hisStateName;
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
        }
    }
}
