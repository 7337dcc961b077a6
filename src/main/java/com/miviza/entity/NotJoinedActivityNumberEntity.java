/*
 * Holds a list of award records, each with a phoneNumber, createTime, explain and remark. All four
 * getters map null or empty to "". The list getter returns the stored list, which may be null or
 * empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * One page of up to 500 entries is asked for, so callers get everything in a single request up (NetService.getNotJoinedActivityNumber)
 */
public class NotJoinedActivityNumberEntity {
    private List<AwardListBean> awardList;

    public List<AwardListBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardListBean> awardList) {
        this.awardList = awardList;
    }

    /**
     * Separate from CanWithdrawListEntity.AwardListBean despite the same name. The two have
     * different fields and cannot be mixed in one list.
     */
    public static class AwardListBean {
        /**
         * Text only, with no date parsing, so ordering by it compares strings.
         */
        private String createTime;
        private String explain;
        private String phoneNumber;
        private String remark;

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExplain() {
            return TextUtils.isEmpty(explain) ? "" : explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
