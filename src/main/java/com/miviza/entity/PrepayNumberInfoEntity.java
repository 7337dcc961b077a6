/*
 * Holds a prepay result: a top-level prepay string and order id, plus an optional
 * PrepayNumberInfoBean with the order's details. getYytOrderId reads the top-level id first and
 * falls back to the nested bean's id, so callers get one order id from either place. No other
 * getter falls back. String getters return "" for null or empty values, while getPrepayNumberInfo
 * can return null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class PrepayNumberInfoEntity {

    private String prepay;
    private PrepayNumberInfoBean prepayNumberInfo;
    private String yytOrderId;

    /**
     * Top-level prepay is text, separate from the nested bean's int prepay. This getter never
     * consults the nested value.
     */
    public String getPrepay() {
        return TextUtils.isEmpty(prepay) ? "" : prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    /**
     * No fallback object: this is null when the nested info was never set, so check it before
     * calling its getters.
     */
    public PrepayNumberInfoBean getPrepayNumberInfo() {
        return prepayNumberInfo;
    }


    /**
     * Picks the order id in three steps. A non-empty top-level yytOrderId wins; otherwise the
     * nested bean's id is used when the bean exists; otherwise the result is "". Examples:
     * top-level null with nested "A1" gives "A1"; top-level "B2" gives "B2" whatever the nested
     * value; top-level "" with no nested bean gives "". The nested getter returns "" for an empty
     * id, so the result is never null.
     */
    public String getYytOrderId() {
        if (TextUtils.isEmpty(yytOrderId)) {
            if (getPrepayNumberInfo() != null) {
                return getPrepayNumberInfo().getYytOrderId();
            }
        } else {
            return yytOrderId;
        }
        return "";
    }

    public void setYytOrderId(String yytOrderId) {
        this.yytOrderId = yytOrderId;
    }

    public void setPrepayNumberInfo(PrepayNumberInfoBean prepayNumberInfo) {
        this.prepayNumberInfo = prepayNumberInfo;
    }

    /**
     * Detail record for the prepaid order. prepay and preDuration are ints and read 0 when unset.
     * Every other value is a String, returned as "" when null or empty.
     */
    public static class PrepayNumberInfoBean {

        private String yytOrderId;
        private int prepay;
        private String agentId;
        private String updateDate;
        private String phoneNumber;
        private String preState;
        private int preDuration;
        private String businessHallId;
        private String prepayDate;
        private String employeeId;
        private String id;
        private String state;
        private String createDate;

        public String getYytOrderId() {
            return TextUtils.isEmpty(yytOrderId) ? "" : yytOrderId;
        }

        public void setYytOrderId(String yytOrderId) {
            this.yytOrderId = yytOrderId;
        }

        public int getPrepay() {
            return prepay;
        }

        public void setPrepay(int prepay) {
            this.prepay = prepay;
        }

        public String getAgentId() {
            return TextUtils.isEmpty(agentId) ? "" : agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getUpdateDate() {
            return TextUtils.isEmpty(updateDate) ? "" : updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPreState() {
            return TextUtils.isEmpty(preState) ? "" : preState;
        }

        public void setPreState(String preState) {
            this.preState = preState;
        }

        public int getPreDuration() {
            return preDuration;
        }

        public void setPreDuration(int preDuration) {
            this.preDuration = preDuration;
        }

        public String getBusinessHallId() {
            return TextUtils.isEmpty(businessHallId) ? "" : businessHallId;
        }

        public void setBusinessHallId(String businessHallId) {
            this.businessHallId = businessHallId;
        }

        public String getPrepayDate() {
            return TextUtils.isEmpty(prepayDate) ? "" : prepayDate;
        }

        public void setPrepayDate(String prepayDate) {
            this.prepayDate = prepayDate;
        }

        public String getEmployeeId() {
            return TextUtils.isEmpty(employeeId) ? "" : employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return TextUtils.isEmpty(state) ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreateDate() {
            return TextUtils.isEmpty(createDate) ? "" : createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
