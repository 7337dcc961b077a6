/*
 * Models one page of reward records plus the flags that decide whether the page can be submitted
 * for payment. The paging counters are ints. The submit flags and the order count arrive as
 * strings, and each String getter returns "" for null or empty, so callers compare codes as string
 * literals. The reward rows sit in awardList, whose getter never returns null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeEntity {

    private int totalRow;
    private int totalPage;
    private int recordTotal;
    private int currentPage;
    /**
     * Read through getIsPayStaff, a missing value arrives as "", which falls into the "other" case
     * and means no submission.
     */
    private String isPayStaff;//1 是可以提交 ,其他 ：不能提交
    /**
     * The note gives null its own meaning, but getIsPayYyt returns "" for null. A caller checking
     * for null never matches, so the cannot-submit case must be tested as "".
     */
    private String isPayYyt;// 1 已提交 、0 :可提交、null:不能提交
    /**
     * A count held as a string. Parse it before doing arithmetic, and expect "" when it is absent.
     */
    private String yytExcredit;// 已提交的CRM订单数
    /**
     * Separate from AwardListBean's awardType; the page and each row carry their own value.
     */
    private String awardType;
    private List<AwardListBean> awardList;

    public String getIsPayStaff() {
        return TextUtils.isEmpty(isPayStaff) ? "" : isPayStaff;
    }

    public void setIsPayStaff(String isPayStaff) {
        this.isPayStaff = isPayStaff;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public String getYytExcredit() {
        return TextUtils.isEmpty(yytExcredit) ? "" : yytExcredit;
    }

    public void setYytExcredit(String yytExcredit) {
        this.yytExcredit = yytExcredit;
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

    public String getIsPayYyt() {
        return TextUtils.isEmpty(isPayYyt) ? "" : isPayYyt;
    }

    public void setIsPayYyt(String isPayYyt) {
        this.isPayYyt = isPayYyt;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getAwardType() {
        return TextUtils.isEmpty(awardType) ? "" : awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    /**
     * Returns a new empty list when the field is null. The result is the live field only after
     * setAwardList or Gson has filled it.
     */
    public List<AwardListBean> getAwardList() {
        return awardList == null ? new ArrayList<AwardListBean>() : awardList;
    }

    public void setAwardList(List<AwardListBean> awardList) {
        this.awardList = awardList;
    }

    /**
     * One reward row. Its status codes are strings compared as text, and fee is a double amount.
     */
    public static class AwardListBean {
        private String monthRemark;//0是实时奖励1月之后奖励
        private String getToWallet;//0是不确定，1是到账1%的盒马钱包，2是到账39USD的门店钱包
        private String stateRemark;
        /**
         * Read through getFreezeStatus, an absent value becomes "", which matches neither "0" nor
         * "1".
         */
        private String freezeStatus;//冻结状态：0是不确定未冻结，1是冻结
        private String awardType;//0是注册激活类型
        private String month;
        private String idd;
        private String disable;
        /**
         * A double, so summed fees can pick up binary rounding. For example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double fee;//奖励金额
        /**
         * Not tied to any of the String codes. It changes only through setSelect or a JSON key
         * named isSelect, and defaults to false.
         */
        private boolean isSelect;

        public String getIdd() {
            return TextUtils.isEmpty(idd) ? "" : idd;
        }

        public void setIdd(String idd) {
            this.idd = idd;
        }

        public String getAwardType() {
            return TextUtils.isEmpty(awardType) ? "" : awardType;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public boolean isSelect() {
            return isSelect;

        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getMonth() {
            return TextUtils.isEmpty(month) ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDisable() {
            return TextUtils.isEmpty(disable) ? "" : disable;
        }

        public void setDisable(String disable) {
            this.disable = disable;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getFreezeStatus() {
            return TextUtils.isEmpty(freezeStatus) ? "" : freezeStatus;
        }

        public void setFreezeStatus(String freezeStatus) {
            this.freezeStatus = freezeStatus;
        }

        public String getStateRemark() {
            return TextUtils.isEmpty(stateRemark) ? "" : stateRemark;
        }

        public void setStateRemark(String stateRemark) {
            this.stateRemark = stateRemark;
        }

        public String getGetToWallet() {
            return TextUtils.isEmpty(getToWallet) ? "" : getToWallet;
        }

        public void setGetToWallet(String getToWallet) {
            this.getToWallet = getToWallet;
        }

        public String getMonthRemark() {
            return TextUtils.isEmpty(monthRemark) ? "" : monthRemark;
        }

        public void setMonthRemark(String monthRemark) {
            this.monthRemark = monthRemark;
        }
    }
}
