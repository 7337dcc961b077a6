/*
 * Holds one page of reward records with its paging counters and three page-level text values. The
 * outer object carries the counters and the list, and each AwardListBean carries one record.
 * Values enter only through the setters, and nothing is computed or cross-checked. Every String
 * getter in AwardListBean turns null or empty into "". The outer String getters and getAwardList
 * return exactly what was stored, so they can still yield null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * Fields are independent. Setting one never updates another, so a caller filling the page must
 * keep the counters and the list consistent itself.
 */
public class RewardWithdrawCashEntity {

    /**
     * The four int counters start at 0 until set. Nothing here checks that currentPage lies within
     * 1..totalPage or that the list size equals totalRow or recordTotal.
     */
    private int currentPage;
    private int totalRow;
    private int totalPage;
    private int recordTotal;
    /**
     * sqFee and shFee are text, while each record's fee is a double, so arithmetic across them
     * needs parsing first. Their getters return null when unset, unlike the record getters below.
     */
    private String sqFee;
    private String shFee;
    private String yytExcredit;
    /**
     * Stays null until setAwardList is called. The getter hands back this same reference, so edits
     * made through it change this object's list too.
     */
    private List<AwardListBean> awardList;

    public int getRecordTotal() {
        return recordTotal;
    }

    public void setRecordTotal(int recordTotal) {
        this.recordTotal = recordTotal;
    }

    public String getYytExcredit() {
        return yytExcredit;
    }

    public void setYytExcredit(String yytExcredit) {
        this.yytExcredit = yytExcredit;
    }

    public String getSqFee() {
        return sqFee;
    }

    public void setSqFee(String sqFee) {
        this.sqFee = sqFee;
    }

    public String getShFee() {
        return shFee;
    }

    public void setShFee(String shFee) {
        this.shFee = shFee;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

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

    public List<AwardListBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardListBean> awardList) {
        this.awardList = awardList;
    }

    /**
     * One reward record. The ids and the amount are primitives that default to 0. The text fields
     * default to null, but their getters never return null, and isSelect starts false.
     */
    public static class AwardListBean {

        private long id;
        private String levels;
        private String recomType;
        private String awardType;
        private long yytUserId;
        /**
         * Kept as a double, so an unset fee reads 0.0 rather than being absent, and a record with
         * no amount cannot be told apart from one with zero.
         */
        private double fee;
        private String remark;
        private String createTime;
        private String phoneNumber;
        private long yytDeptId;
        private String deptName;
        private String state;
        private String userType;
        private String recomTypeName;
        private String awardTypeName;
        private String payStatus;
        /**
         * idd is a String kept separately from the long id above. Nothing in this class links or
         * converts between them.
         */
        private String idd;
        private String payStatusName;
        private String month;
        private String userName;
        private String phoneNumberAward;
        private String disable;
        private long acountId;
        /**
         * Changed only through setSelect, so it starts false on every new record.
         */
        private boolean isSelect = false;

        public String getMonth() {
            // TextUtils.isEmpty is true for both null and a zero-length string. A month of null or
            // "" therefore comes back as "", while " " (one space) is returned unchanged. The same
            // rule holds for every String getter in this record.
            return TextUtils.isEmpty(month) ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getPhoneNumberAward() {
            return TextUtils.isEmpty(phoneNumberAward) ? "" : phoneNumberAward;
        }

        public void setPhoneNumberAward(String phoneNumberAward) {
            this.phoneNumberAward = phoneNumberAward;
        }

        public String getRecomTypeName() {
            return TextUtils.isEmpty(recomTypeName) ? "" : recomTypeName;
        }

        public void setRecomTypeName(String recomTypeName) {
            this.recomTypeName = recomTypeName;
        }

        public String getDeptName() {
            return TextUtils.isEmpty(deptName) ? "" : deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * Numeric getters have no fallback and simply return the stored primitive, 0 when never
         * set.
         */
        public long getYytDeptId() {
            return yytDeptId;
        }

        public void setYytDeptId(long yytDeptId) {
            this.yytDeptId = yytDeptId;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getYytUserId() {
            return yytUserId;
        }

        public void setYytUserId(long yytUserId) {
            this.yytUserId = yytUserId;
        }

        public String getPayStatusName() {
            return TextUtils.isEmpty(payStatusName) ? "" : payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public String getState() {
            return TextUtils.isEmpty(state) ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUserType() {
            return TextUtils.isEmpty(userType) ? "" : userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAwardType() {
            return TextUtils.isEmpty(awardType) ? "" : awardType;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public String getRecomType() {
            return TextUtils.isEmpty(recomType) ? "" : recomType;
        }

        public void setRecomType(String recomType) {
            this.recomType = recomType;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getLevels() {
            return TextUtils.isEmpty(levels) ? "" : levels;
        }

        public void setLevels(String levels) {
            this.levels = levels;
        }

        public String getPayStatus() {
            return TextUtils.isEmpty(payStatus) ? "" : payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getIdd() {
            return TextUtils.isEmpty(idd) ? "" : idd;
        }

        public void setIdd(String idd) {
            this.idd = idd;
        }

        public String getAwardTypeName() {
            return TextUtils.isEmpty(awardTypeName) ? "" : awardTypeName;
        }

        public void setAwardTypeName(String awardTypeName) {
            this.awardTypeName = awardTypeName;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDisable() {
            return TextUtils.isEmpty(disable) ? "" : disable;
        }

        public void setDisable(String disable) {
            this.disable = disable;
        }

        public long getAcountId() {
            return acountId;
        }

        public void setAcountId(long acountId) {
            this.acountId = acountId;
        }

        /**
         * The accessor pair uses the bean name select (isSelect/setSelect) even though the field
         * itself is named isSelect. Tools that map by accessor name see a property called select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
