/*
 * Holds one page of order records with its paging counters. The outer class keeps the counters and
 * the list, and each YytOrderListBean keeps one order's amounts, ids and text fields. Every String
 * getter in the inner class maps null or empty to "". The numeric getters return the raw
 * primitive, 0 when unset. Values come in only through setters, and no field is derived from
 * another.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 *业务进度实体类
 */
public class ScheduleEntity {

    /**
     * Paging counters are stored as given and default to 0. No check ties them to each other or to
     * the list size.
     */
    private int totalRow;
    private int totalPage;
    private int recordTotal;
    private int currentPage;
    /**
     * Null until setYytOrderList is called. The getter returns this same reference, so callers
     * iterating it must handle null.
     */
    private List<YytOrderListBean> yytOrderList;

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

    public List<YytOrderListBean> getYytOrderList() {
        return yytOrderList;
    }

    public void setYytOrderList(List<YytOrderListBean> yytOrderList) {
        this.yytOrderList = yytOrderList;
    }

    /**
     * One order record. Amounts are doubles, most ids are longs, yytOrderId is an int, and the
     * rest are text whose getters never return null.
     */
    public static class YytOrderListBean {

        private String provinceNumber;
        private String bundleName;
        /**
         * preFee, bundleFee, sellFee and minFee are independent doubles. None is computed from
         * another here, and each reads 0.0 when unset.
         */
        private double preFee;
        private double bundleFee;
        private String cityNumber;
        private double sellFee;
        private String orderType;
        private double minFee;
        private long yytDeptId;
        private String iccid;
        private String phoneNumber;
        private String openId;
        private String isConvert;
        private long yytUserId;
        /**
         * An int, unlike the long ids beside it, so it holds values only up to 2147483647.
         */
        private int yytOrderId;
        private String offerId;
        private String createTime;
        private String state;
        private String baseType;
        private String stateName;
        /**
         * Numeric like yytUserId and yytDeptId, so an unset value reads 0 rather than being
         * absent.
         */
        private long acountId;

        public String getStateName() {
            // TextUtils.isEmpty treats null and "" alike, so an unset stateName reads "", while a
            // value such as " " is kept as is.
            return TextUtils.isEmpty(stateName) ? "" : stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public long getAcountId() {
            return acountId;
        }

        public void setAcountId(long acountId) {
            this.acountId = acountId;
        }

        /**
         * Kept as text rather than a boolean, so callers compare against string values. An unset
         * value reads as "".
         */
        public String getIsConvert() {
            return TextUtils.isEmpty(isConvert) ? "" : isConvert;
        }

        public void setIsConvert(String isConvert) {
            this.isConvert = isConvert;
        }

        public String getOrderType() {
            return TextUtils.isEmpty(orderType) ? "" : orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCityNumber() {
            return TextUtils.isEmpty(cityNumber) ? "" : cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }

        public String getOpenId() {
            return TextUtils.isEmpty(openId) ? "" : openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        /**
         * Returns the stored int with no fallback, so 0 means never set or an actual zero.
         */
        public int getYytOrderId() {
            return yytOrderId;
        }

        public void setYytOrderId(int yytOrderId) {
            this.yytOrderId = yytOrderId;
        }

        public double getBundleFee() {
            return bundleFee;
        }

        public void setBundleFee(double bundleFee) {
            this.bundleFee = bundleFee;
        }

        public double getMinFee() {
            return minFee;
        }

        public void setMinFee(double minFee) {
            this.minFee = minFee;
        }

        public String getBaseType() {
            return TextUtils.isEmpty(baseType) ? "" : baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }

        public String getIccid() {
            return TextUtils.isEmpty(iccid) ? "" : iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public long getYytDeptId() {
            return yytDeptId;
        }

        public void setYytDeptId(long yytDeptId) {
            this.yytDeptId = yytDeptId;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public long getYytUserId() {
            return yytUserId;
        }

        public void setYytUserId(long yytUserId) {
            this.yytUserId = yytUserId;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getPreFee() {
            return preFee;
        }

        public void setPreFee(double preFee) {
            this.preFee = preFee;
        }

        public String getBundleName() {
            return TextUtils.isEmpty(bundleName) ? "" : bundleName;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        public String getOfferId() {
            return TextUtils.isEmpty(offerId) ? "" : offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public String getProvinceNumber() {
            return TextUtils.isEmpty(provinceNumber) ? "" : provinceNumber;
        }

        public void setProvinceNumber(String provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        public String getState() {
            return TextUtils.isEmpty(state) ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public double getSellFee() {
            return sellFee;
        }

        public void setSellFee(double sellFee) {
            this.sellFee = sellFee;
        }
    }
}
