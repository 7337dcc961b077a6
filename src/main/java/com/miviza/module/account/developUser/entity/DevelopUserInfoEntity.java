/*
 * Holds one page of bill records for a developed user, plus the total page count. Each record
 * carries a bill month and two amounts, original and discount, stored as strings, so no arithmetic
 * or rounding is done here. Their getters return "" for null or empty values. The list getter
 * returns null if the response had no list.
 */
package com.miviza.module.account.developUser.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取开发协销用户 (NetService.getDevelopUserInfoList)
 */
public class DevelopUserInfoEntity {
    private List<BillListBean> billList;
    private int totalPage;

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class BillListBean {
        private String billMonth;
        private String discountAmount;
        private String oriAmount;

        public String getBillMonth() {
            return TextUtils.isEmpty(billMonth) ? "" : billMonth;
        }

        public void setBillMonth(String billMonth) {
            this.billMonth = billMonth;
        }

        public String getDiscountAmount() {
            return TextUtils.isEmpty(discountAmount) ? "" : discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getOriAmount() {
            return TextUtils.isEmpty(oriAmount) ? "" : oriAmount;
        }

        public void setOriAmount(String oriAmount) {
            this.oriAmount = oriAmount;
        }
    }
}
