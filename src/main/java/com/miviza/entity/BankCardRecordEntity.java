/*
 * Holds one page of bank card records: a list of card beans plus a page count. Each bean's text
 * getters return "" for a null or empty value, so views can bind them without null checks. The
 * list and the page count come back exactly as stored.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class BankCardRecordEntity {
    private List<BankInfoListBean> bankInfoList;
    /**
     * Defaults to 0 when never set.
     */
    private int totalPage;

    public List<BankInfoListBean> getBankInfoList() {
        // Returned as stored, so it can be null; check it before iterating.
        return bankInfoList;
    }

    public void setBankInfoList(List<BankInfoListBean> bankInfoList) {
        this.bankInfoList = bankInfoList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class BankInfoListBean {
        private String bankCard;
        private String bankName;
        private String userName;
        /**
         * A selection flag kept on each card bean; it is false until setSelect is called.
         */
        private boolean select;

        public String getBankCard() {
            return TextUtils.isEmpty(bankCard) ? "" : bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankName() {
            return TextUtils.isEmpty(bankName) ? "" : bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
