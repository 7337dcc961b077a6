/*
 * Holds a list of credit records, each with a createTime, an excreditTotal, an excreditValue and a
 * remark. Every field is a string that its getter maps from null or empty to "", so a row can be
 * shown even when some fields are absent. Only the list itself may be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 是否显示按钮 (NetService.getIntegralHistory)
 */
public class IntegralHistoryEntity {
    private List<CreditListBean> creditList;

    public List<CreditListBean> getCreditList() {
        return creditList;
    }

    public void setCreditList(List<CreditListBean> creditList) {
        this.creditList = creditList;
    }

    public static class CreditListBean {
        private String createTime;
        /**
         * Both amounts stay text. Parse them before doing any arithmetic, since "" cannot be
         * parsed as a number.
         */
        private String excreditTotal;
        private String excreditValue;
        private String remark;

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExcreditTotal() {
            return TextUtils.isEmpty(excreditTotal) ? "" : excreditTotal;
        }

        public void setExcreditTotal(String excreditTotal) {
            this.excreditTotal = excreditTotal;
        }

        public String getExcreditValue() {
            return TextUtils.isEmpty(excreditValue) ? "" : excreditValue;
        }

        public void setExcreditValue(String excreditValue) {
            this.excreditValue = excreditValue;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
