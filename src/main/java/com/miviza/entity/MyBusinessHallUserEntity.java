/*
 * Holds one page of order records parsed with Gson: four int paging counters and a list of
 * per-order beans. Each bean stores fee amounts as ints, ids as longs or an int, and location,
 * time and SIM details as strings. The outer list and a bean's creation time each accept either of
 * two JSON keys, so one class can read two response shapes. Only three bean getters guard against
 * null text. Every other getter returns the parsed value as is, which is null for strings and 0
 * for numbers whose key is absent.
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBusinessHallUserEntity {

    /**
     * Paging counters are plain ints, so a response that lacks one leaves it at 0, and a caller
     * cannot tell a missing value from a real zero.
     */
    private int totalRow;
    private int totalPage;
    private int recordTotal;
    private int currentPage;
    /**
     * Gson reads this list from either "yytOrderList" or "servInfoList" but writes only
     * "yytOrderList" when serializing; if a payload holds both keys, the one read last wins.
     */
    @SerializedName(value = "yytOrderList", alternate = "servInfoList")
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

    /**
     * Returns the stored list without a guard: it is null when neither key was present, so callers
     * must check before iterating.
     */
    public List<YytOrderListBean> getYytOrderList() {
        return yytOrderList;
    }

    public void setYytOrderList(List<YytOrderListBean> yytOrderList) {
        this.yytOrderList = yytOrderList;
    }

    /**
     * One order or service row; numeric fields are 0 and unguarded strings are null when their key
     * is absent.
     */
    public static class YytOrderListBean {

        private String orderType;
        /**
         * Fee values are whole ints, so a fractional number in the JSON cannot be stored in these
         * fields.
         */
        private int preFee;
        private int bundleFee;
        private int minFee;
        private String updateTime;
        private String state;
        private long acountId;
        private int sellFee;
        private String deptName;
        private String baseType;
        /**
         * Filled from "createTime" or, in the alternate response shape, "registerDate";
         * getCreateTime returns whichever arrived, without the empty-string guard that getId has.
         */
        @SerializedName(value = "createTime",alternate = "registerDate")
        private String createTime;
        private String inTime;
        private String iccid;
        private String cityNumber;
        private String cityName;
        private String phoneNumber;
        private String openId;
        private String bundleName;
        private long yytDeptId;
        private String offerId;
        private long yytUserId;
        /**
         * yytOrderId is an int while the other ids are longs, so its range stops at 2147483647.
         */
        private int yytOrderId;
        private String provinceNumber;
        private String provinceName;

        private String id;

        /**
         * Maps both null and "" to "", so the result can go into string operations without a null
         * check; the field itself still holds null if that was set.
         */
        public String getId() {
            return TextUtils.isEmpty(id)?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Same null-to-empty rule as getId, whereas createTime and inTime are returned raw and may
         * be null.
         */
        public String getUpdateTime() {
            return TextUtils.isEmpty(updateTime)?"":updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * cityName is guarded but provinceName, cityNumber and provinceNumber are not, so this is
         * the only location getter that never returns null.
         */
        public String getCityName() {
            return TextUtils.isEmpty(cityName)?"":cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getPreFee() {
            return preFee;
        }

        public void setPreFee(int preFee) {
            this.preFee = preFee;
        }

        public int getBundleFee() {
            return bundleFee;
        }

        public void setBundleFee(int bundleFee) {
            this.bundleFee = bundleFee;
        }

        public int getMinFee() {
            return minFee;
        }

        public void setMinFee(int minFee) {
            this.minFee = minFee;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getAcountId() {
            return acountId;
        }

        public void setAcountId(long acountId) {
            this.acountId = acountId;
        }

        public int getSellFee() {
            return sellFee;
        }

        public void setSellFee(int sellFee) {
            this.sellFee = sellFee;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getBaseType() {
            return baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getCityNumber() {
            return cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }


        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getBundleName() {
            return bundleName;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        public long getYytDeptId() {
            return yytDeptId;
        }

        public void setYytDeptId(long yytDeptId) {
            this.yytDeptId = yytDeptId;
        }

        public String getOfferId() {
            return offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public long getYytUserId() {
            return yytUserId;
        }

        public void setYytUserId(long yytUserId) {
            this.yytUserId = yytUserId;
        }

        public int getYytOrderId() {
            return yytOrderId;
        }

        public void setYytOrderId(int yytOrderId) {
            this.yytOrderId = yytOrderId;
        }

        public String getProvinceNumber() {
            return provinceNumber;
        }

        public void setProvinceNumber(String provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
