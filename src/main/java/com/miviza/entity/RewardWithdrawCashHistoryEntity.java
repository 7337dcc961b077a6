/*
 * Holds a list of award records plus a totalPage count. Each AwardListBean keeps six fields as
 * strings, and each of its getters returns "" when the field is null or empty, so no getter on an
 * entry returns null. getAwardList, by contrast, returns the list as stored, which is null if it
 * was never set.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取收益 (NetService.getRewardWithdrawCashHistoryList)
 */
public class RewardWithdrawCashHistoryEntity {
    private List<AwardListBean> awardList;
    /**
     * An int that stays 0 when never set, so an unset count cannot be told apart from a count set
     * to zero.
     */
    private int totalPage;

    public List<AwardListBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardListBean> awardList) {
        this.awardList = awardList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class AwardListBean {
        private String createTime;
        private String deptName;
        /**
         * Kept as a string, so any arithmetic on the fee needs parsing first. getFee yields ""
         * rather than "0" when the amount is missing.
         */
        private String fee;
        private String payChanel;
        private String payStatusName;
        private String transId;

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeptName() {
            return TextUtils.isEmpty(deptName) ? "" : deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getFee() {
            return TextUtils.isEmpty(fee) ? "" : fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getPayChanel() {
            return TextUtils.isEmpty(payChanel) ? "" : payChanel;
        }

        public void setPayChanel(String payChanel) {
            this.payChanel = payChanel;
        }

        public String getPayStatusName() {
            return TextUtils.isEmpty(payStatusName) ? "" : payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public String getTransId() {
            return TextUtils.isEmpty(transId) ? "" : transId;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }
    }
}
