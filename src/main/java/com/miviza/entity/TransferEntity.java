/*
 * Wraps a page of phone-number records inside one PhoneNumberInfoBean. Callers go from
 * getPhoneNumberInfo to getPhoneNumberList to each PhoneNumberListBean. Each step can return null,
 * since the wrapper and the list are stored without defaults. In the record class, only
 * getDeptname maps null or empty to "". Every other String getter there returns the raw field,
 * which can be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 *转型
 */
public class TransferEntity {

    /**
     * Null until setPhoneNumberInfo is called, so chained calls such as
     * getPhoneNumberInfo().getPhoneNumberList() need a null check first.
     */
    private PhoneNumberInfoBean phoneNumberInfo;

    public PhoneNumberInfoBean getPhoneNumberInfo() {
        return phoneNumberInfo;
    }

    public void setPhoneNumberInfo(PhoneNumberInfoBean phoneNumberInfo) {
        this.phoneNumberInfo = phoneNumberInfo;
    }

    /**
     * Paging counters plus the record list. The counters default to 0 and are not checked against
     * the list size.
     */
    public static class PhoneNumberInfoBean {

        private int totalRow;
        private int totalPage;
        private int recordTotal;
        private int currentPage;
        /**
         * The getter returns this same reference and may return null.
         */
        private List<PhoneNumberListBean> phoneNumberList;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<PhoneNumberListBean> getPhoneNumberList() {
            return phoneNumberList;
        }

        public void setPhoneNumberList(List<PhoneNumberListBean> phoneNumberList) {
            this.phoneNumberList = phoneNumberList;
        }

        /**
         * One phone-number record. Its text fields default to null, holdTime to 0 and select to
         * false.
         */
        public static class PhoneNumberListBean {

            private String phoneNumber;
            private String cityNumber;
            private String provinceNumber;
            private String state;
            /**
             * An int that reads 0 when unset. No unit or range is applied here.
             */
            private int holdTime;
            private String deptname;
            private String provincename;
            private String cityname;
            /**
             * Starts false and changes only through setSelect.
             */
            private boolean select;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getDeptname() {
                // The only getter in this record with a fallback: null or "" becomes "".
                return TextUtils.isEmpty(deptname) ? "" : deptname;
            }

            public void setDeptname(String deptname) {
                this.deptname = deptname;
            }

            public String getPhoneNumber() {
                // Returns the field as stored, so an unset phoneNumber yields null rather than "".
                // The same holds for the city, province and state getters below.
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getCityNumber() {
                return cityNumber;
            }

            public void setCityNumber(String cityNumber) {
                this.cityNumber = cityNumber;
            }

            public String getProvincename() {
                return provincename;
            }

            public void setProvincename(String provincename) {
                this.provincename = provincename;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getProvinceNumber() {
                return provinceNumber;
            }

            public void setProvinceNumber(String provinceNumber) {
                this.provinceNumber = provinceNumber;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getHoldTime() {
                return holdTime;
            }

            public void setHoldTime(int holdTime) {
                this.holdTime = holdTime;
            }
        }
    }
}
