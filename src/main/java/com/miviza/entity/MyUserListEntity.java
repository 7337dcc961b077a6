/*
 * Holds a page of order records: four int paging counters and a list of per-order beans with fee,
 * id, location, time and SIM fields. The bean carries the same fields as the bean in
 * MyBusinessHallUserEntity except id and updateTime, and no field has alternate key annotations.
 * Three getters, for province, city and inTime, turn null or empty text into "". Every other
 * getter returns the stored value, so strings may be null and numbers 0.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class MyUserListEntity {

    /**
     * Paging counters default to 0 when unset, which looks the same as a real zero.
     */
    private int totalRow;
    private int totalPage;
    private int recordTotal;
    private int currentPage;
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
     * Returns the field without a guard: it is null when the list was never set, so callers must
     * check before iterating.
     */
    public List<YytOrderListBean> getYytOrderList() {
        return yytOrderList;
    }

    public void setYytOrderList(List<YytOrderListBean> yytOrderList) {
        this.yytOrderList = yytOrderList;
    }

    /**
     * One order row. Its guarded getters differ from those in MyBusinessHallUserEntity's bean,
     * where cityName, updateTime and id are guarded, so code that moves between the two must not
     * assume the same null handling.
     */
    public static class YytOrderListBean {

        private String orderType;
        private int preFee;
        private int bundleFee;
        private int minFee;
        private String inTime;
        private long acountId;
        private String phoneNumber;
        private String deptName;
        private String baseType;
        private String createTime;
        private String iccid;
        private String cityNumber;
        private String cityName;
        private String openId;
        private String bundleName;
        private long yytDeptId;
        private String offerId;
        private long yytUserId;
        /**
         * yytOrderId is an int while the other ids are longs, so it holds at most 2147483647.
         */
        private int yytOrderId;
        private String provinceNumber;
        private String provinceName;
        private String state;

        /**
         * Null or "" becomes "", so the result can be joined or shown without a null check.
         */
        public String getProvinceName() {
            return TextUtils.isEmpty(provinceName)?"":provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return TextUtils.isEmpty(cityName)?"":cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * inTime is guarded here but createTime is not. For example, a row with neither value set
         * gives "" from getInTime and null from getCreateTime.
         */
        public String getInTime() {
            return TextUtils.isEmpty(inTime)?"":inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }


        public long getAcountId() {
            return acountId;
        }

        public void setAcountId(long acountId) {
            this.acountId = acountId;
        }



        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCityNumber() {
            return cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public int getYytOrderId() {
            return yytOrderId;
        }

        public void setYytOrderId(int yytOrderId) {
            this.yytOrderId = yytOrderId;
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

        public String getBaseType() {
            return baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }



        public String getIccid() {
            return iccid;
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
            return phoneNumber;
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
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPreFee() {
            return preFee;
        }

        public void setPreFee(int preFee) {
            this.preFee = preFee;
        }

        public String getBundleName() {
            return bundleName;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        public String getOfferId() {
            return offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public String getProvinceNumber() {
            return provinceNumber;
        }

        public void setProvinceNumber(String provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getSellFee() {
            return sellFee;
        }

        public void setSellFee(int sellFee) {
            this.sellFee = sellFee;
        }

        /**
         * Declared after its accessors; Java lets methods refer to a field declared later in the
         * class, so this position changes nothing for them.
         */
        private int sellFee;
    }
}
