/*
 * Wraps a page count and a number list under phoneNumberInfo. Neither level replaces null with an
 * empty value, so both the wrapper and its list may be null and need a check before use.
 */
package com.miviza.entity;

import java.util.List;

/**
 * 营业厅被划拨号码列表: one page of the numbers allocated to the hall, as PhoneNumberListEntity's
 * number items.
 */
public class BusinessHallTransferEntity {
    private PhoneNumberInfoBean phoneNumberInfo;

    public PhoneNumberInfoBean getPhoneNumberInfo() {
        return phoneNumberInfo;
    }

    public void setPhoneNumberInfo(PhoneNumberInfoBean phoneNumberInfo) {
        this.phoneNumberInfo = phoneNumberInfo;
    }

    public static class PhoneNumberInfoBean {
        /**
         * Defaults to 0 if never set, which reads the same as a page count of zero.
         */
        private int totalPage;
        private List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> phoneNumberList;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> getPhoneNumberList() {
            return phoneNumberList;
        }

        public void setPhoneNumberList(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> phoneNumberList) {
            this.phoneNumberList = phoneNumberList;
        }
    }
}
