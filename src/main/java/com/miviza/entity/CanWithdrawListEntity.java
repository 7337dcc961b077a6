/*
 * The outer class declares no fields. Its whole content is the nested bean, which holds an
 * awardTypeName, a fee and a selection flag.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * This shares getCanWithdrawList with getAgentCanWithdrawList; the two differ only in (NetService.getCanWithdrawList)
 */
public class CanWithdrawListEntity {

    public static class AwardListBean {
        private String awardTypeName;
        /**
         * The fee stays a string, and "" comes back when it is missing. Double.parseDouble("")
         * throws NumberFormatException, so sums must skip such values or give them a default.
         */
        private String fee;
        private boolean select;

        public String getAwardTypeName() {
            return TextUtils.isEmpty(awardTypeName) ? "" : awardTypeName;
        }

        public void setAwardTypeName(String awardTypeName) {
            this.awardTypeName = awardTypeName;
        }

        public String getFee() {
            return TextUtils.isEmpty(fee) ? "" : fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
