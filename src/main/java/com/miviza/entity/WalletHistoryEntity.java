/*
 * Holds a list of wallet movements with a totalPage count. Each WalletListBean keeps its amounts,
 * times, direction, flag and remark as strings, with myTime as the only int, and every string
 * getter returns "" for a null or empty value. getWalletList returns the list as stored and may be
 * null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class WalletHistoryEntity {
    /**
     * Reads 0 when never set.
     */
    private int totalPage;
    private List<WalletListBean> walletList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<WalletListBean> getWalletList() {
        return walletList;
    }

    public void setWalletList(List<WalletListBean> walletList) {
        this.walletList = walletList;
    }

    public static class WalletListBean {
        /**
         * balance and shiftBalance are strings, so adding them needs parsing. A missing amount
         * reads as "", not "0".
         */
        private String balance;
        private String createTime;
        /**
         * Nothing here maps inOrOut or negativeFlag to a plus or minus sign. Both are returned as
         * stored text, or as "" when missing.
         */
        private String inOrOut;
        /**
         * myTime and myTimeString are separate fields, and setting one does not update the other,
         * so the two can disagree.
         */
        private int myTime;
        private String myTimeString;
        private String negativeFlag;
        private String remark;
        private String shiftBalance;
        /**
         * updateTime and createTime are independent strings, and neither is derived from myTime.
         */
        private String updateTime;

        public String getBalance() {
            return TextUtils.isEmpty(balance) ? "" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInOrOut() {
            return TextUtils.isEmpty(inOrOut) ? "" : inOrOut;
        }

        public void setInOrOut(String inOrOut) {
            this.inOrOut = inOrOut;
        }

        public int getMyTime() {
            return myTime;
        }

        public void setMyTime(int myTime) {
            this.myTime = myTime;
        }

        public String getMyTimeString() {
            return TextUtils.isEmpty(myTimeString) ? "" : myTimeString;
        }

        public void setMyTimeString(String myTimeString) {
            this.myTimeString = myTimeString;
        }

        public String getNegativeFlag() {
            return TextUtils.isEmpty(negativeFlag) ? "" : negativeFlag;
        }

        public void setNegativeFlag(String negativeFlag) {
            this.negativeFlag = negativeFlag;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShiftBalance() {
            return TextUtils.isEmpty(shiftBalance) ? "" : shiftBalance;
        }

        public void setShiftBalance(String shiftBalance) {
            this.shiftBalance = shiftBalance;
        }

        public String getUpdateTime() {
            return TextUtils.isEmpty(updateTime) ? "" : updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
