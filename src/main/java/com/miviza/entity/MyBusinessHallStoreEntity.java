/*
 * Holds one page of store users and a record total. Each row carries a userName, phoneNumber,
 * provinceName, cityName, inTime, myOrderNum and payFlag, all strings whose getters turn null or
 * empty into "". The list getter does no such mapping, so a missing list comes back null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取我的营业厅门店列表数据 (NetService.getMyBusinessHallStoreDate)
 */
public class MyBusinessHallStoreEntity {
    /**
     * A count sent as text that reads "" when absent. Integer.parseInt("") throws
     * NumberFormatException, so guard the value before parsing it.
     */
    private String recordTotal;
    private List<YytUserListBean> yytUserList;

    public String getRecordTotal() {
        return TextUtils.isEmpty(recordTotal) ? "" : recordTotal;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }

    public List<YytUserListBean> getYytUserList() {
        return yytUserList;
    }

    public void setYytUserList(List<YytUserListBean> yytUserList) {
        this.yytUserList = yytUserList;
    }

    public static class YytUserListBean {
        private String cityName;
        private String inTime;
        /**
         * Also text. Compare it as a number only after parsing, because "12" sorts before "9" as a
         * string.
         */
        private String myOrderNum;
        /**
         * Kept as raw text; this class gives its values no meaning, and "" stands for a missing
         * flag.
         */
        private String payFlag;
        private String phoneNumber;
        private String provinceName;
        private String userName;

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

        public String getMyOrderNum() {
            return TextUtils.isEmpty(myOrderNum) ? "" : myOrderNum;
        }

        public void setMyOrderNum(String myOrderNum) {
            this.myOrderNum = myOrderNum;
        }

        public String getPayFlag() {
            return TextUtils.isEmpty(payFlag) ? "" : payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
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

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
