/*
 * Models one page of reward history: paging counters and a list of AwardListBean rows. Each row
 * describes one reward with its amount, owner ids, phone numbers and several status codes. The
 * status codes are strings, and every String getter returns "" for null or empty, so an absent
 * code reads as "" and matches none of the listed values. Numeric ids are longs and fee is a
 * double, and these read 0 when the JSON leaves them out. getAwardList returns a fresh empty list
 * in place of null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeHistoryEntity {

    private int totalRow;
    private int totalPage;
    private int recordTotal;
    private int currentPage;
    /**
     * Filled by setAwardList or by Gson; it stays null until then.
     */
    private List<AwardListBean> awardList;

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

    /**
     * A caller that adds to the list returned for a null field changes nothing stored here.
     */
    public List<AwardListBean> getAwardList() {
        return awardList == null ? new ArrayList<AwardListBean>() : awardList;
    }

    public void setAwardList(List<AwardListBean> awardList) {
        this.awardList = awardList;
    }

    /**
     * One history row. It shares its name with IncomeEntity.AwardListBean but is a separate type
     * with more fields, so the two cannot be used in place of each other.
     */
    public static class AwardListBean {

        /**
         * idd is a String and id further down is a long. They are separate fields, each filled
         * from its own JSON key.
         */
        private String idd;
        private String awardRuleId;
        private String remark;
        private String userName;
        /**
         * Absent values read as "", which is neither "0" nor "1".
         */
        private String qudaoAward;//是否有渠道奖励0是没有，1是有
        private String yytDeptId;
        /**
         * Because getLogOutFlag maps null to "", compare against "delete" to find logged-out rows,
         * and treat "" as no logout.
         */
        private String logOutFlag;//当注销时,delete,null:无注销
        /**
         * The field, getter and setter all use the spelling acountId, so the JSON key must match
         * that spelling for Gson to fill the field.
         */
        private long acountId;//acountId
        /**
         * A long, so a missing id reads as 0 and not null, and 0 cannot be told apart from a real
         * id of 0.
         */
        private long yytUserId;
        /**
         * Separate from phoneNumberAward at the end of the field list; either one may come back as
         * "".
         */
        private String phoneNumber;//关联的手机号
        private String month;
        private String createTime;
        /**
         * A missing value reads as "", which is neither "0" nor "1", so a check for "1" treats the
         * row as not withdrawable.
         */
        private String disable;//0是不支持该笔奖励提现，1是支持该笔奖励提现
        /**
         * An amount as a double. Equality checks on it should allow for rounding, because
         * fractional sums are not exact.
         */
        private double fee;
        /**
         * As with disable, an absent status reads as "" and falls outside both codes.
         */
        private String freezeStatus;//0是未被冻结，1是被冻结
        private long id;
        /**
         * Compared as text. An absent value reads as "", which matches neither of the two listed
         * codes.
         */
        private String state;//0是没有返利到盒马钱包，可提现，1是曾经有返利到盒马钱包，不可提现
        private String payStatus;
        /**
         * Codes are compared as whole strings, so a value such as "06" or " 6" does not equal "6".
         */
        private String levels;//1 : 直接邀请、2 : 间接推荐、0 : 系统提醒、3 : 渠道提醒、4 : 渠道发展数量、5:渠道入会奖励、6:月结中、奖励
        private String awardType;
        /**
         * Uses the same code list as IncomeEntity's row field; an absent value reads as "".
         */
        private String getToWallet;//0是不确定，1是到账1%的盒马钱包，2是到账39USD的门店钱包
        private String updateTime;
        /**
         * The note lists codes 0 to 5. Any other string, or "" for null, falls outside that set.
         */
        private String recomType;//返佣类型0：渠道返佣（月结），1：机打电子发票账单撤销返佣，2：电子发票撤销返佣，3：渠道返佣(员工月结)， 4 : 追溯收益, 5 拉新收益（盒马钱包）
        private String phoneNumberAward;//奖励的手机号

        public String getQudaoAward() {
            return TextUtils.isEmpty(qudaoAward) ? "" : qudaoAward;
        }

        public void setQudaoAward(String qudaoAward) {
            this.qudaoAward = qudaoAward;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getLogOutFlag() {
            return TextUtils.isEmpty(logOutFlag) ? "" : logOutFlag;
        }

        public void setLogOutFlag(String logOutFlag) {
            this.logOutFlag = logOutFlag;
        }

        /**
         * Named after the field as spelled, with no extra c.
         */
        public long getAcountId() {
            return acountId;
        }

        public void setAcountId(long acountId) {
            this.acountId = acountId;
        }

        public String getRecomType() {
            return TextUtils.isEmpty(recomType) ? "" : recomType;
        }

        public void setRecomType(String recomType) {
            this.recomType = recomType;
        }

        public String getPhoneNumberAward() {
            return TextUtils.isEmpty(phoneNumberAward) ? "" : phoneNumberAward;
        }

        public void setPhoneNumberAward(String phoneNumberAward) {
            this.phoneNumberAward = phoneNumberAward;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getIdd() {
            return TextUtils.isEmpty(idd) ? "" : idd;
        }

        public void setIdd(String idd) {
            this.idd = idd;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAwardRuleId() {
            return TextUtils.isEmpty(awardRuleId) ? "" : awardRuleId;
        }

        public void setAwardRuleId(String awardRuleId) {
            this.awardRuleId = awardRuleId;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getYytDeptId() {
            return TextUtils.isEmpty(yytDeptId) ? "" : yytDeptId;
        }

        public void setYytDeptId(String yytDeptId) {
            this.yytDeptId = yytDeptId;
        }

        public long getYytUserId() {
            return yytUserId;
        }

        public void setYytUserId(long yytUserId) {
            this.yytUserId = yytUserId;
        }

        public String getMonth() {
            return TextUtils.isEmpty(month) ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDisable() {
            return TextUtils.isEmpty(disable) ? "" : disable;
        }

        public void setDisable(String disable) {
            this.disable = disable;
        }

        public String getFreezeStatus() {
            return TextUtils.isEmpty(freezeStatus) ? "" : freezeStatus;
        }

        public void setFreezeStatus(String freezeStatus) {
            this.freezeStatus = freezeStatus;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getState() {
            return TextUtils.isEmpty(state) ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPayStatus() {
            return TextUtils.isEmpty(payStatus) ? "" : payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getLevels() {
            return TextUtils.isEmpty(levels) ? "" : levels;
        }

        public void setLevels(String levels) {
            this.levels = levels;
        }

        public String getAwardType() {
            return TextUtils.isEmpty(awardType) ? "" : awardType;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public String getGetToWallet() {
            return TextUtils.isEmpty(getToWallet) ? "" : getToWallet;
        }

        public void setGetToWallet(String getToWallet) {
            this.getToWallet = getToWallet;
        }

        public String getUpdateTime() {
            return TextUtils.isEmpty(updateTime) ? "" : updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }


    }
}
