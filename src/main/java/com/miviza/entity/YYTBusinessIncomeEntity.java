/*
 * Holds one page of income award records together with the total page count, so a caller can tell
 * when paging ends. Each record's string getters return an empty string for null or empty values.
 * The list getter and the int fields return whatever was set, which is null or 0 when unset.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class YYTBusinessIncomeEntity {
    private List<AwardListBean> awardList;
    /**
     * Number of pages available; stays 0 when the value was never set.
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
        /**
         * Award amount as a whole number, so no fractional part can be kept; 0 when unset.
         */
        private int atlastAward;
        private String createTime;
        private String month;
        private String phoneNumber;
        private String remark;

        public int getAtlastAward() {
            return atlastAward;
        }

        public void setAtlastAward(int atlastAward) {
            this.atlastAward = atlastAward;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMonth() {
            return TextUtils.isEmpty(month) ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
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
