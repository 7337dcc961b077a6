/*
 * Holds one paged list of card rows as plain data: the outer object wraps a WritecardInfoBean,
 * which carries four page counters and a list of WritecardListBean rows. Values enter only through
 * setters and leave through getters. No getter computes anything beyond a read-time default. Row
 * String getters give "" for null or empty fields, and the list getter gives an empty list for a
 * null one, but getWritecardInfo has no default and can return null.
 */
package com.miviza.entity.white;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 白卡可用
 */

public class WhiteCradAvailableEntity {

    private WritecardInfoBean writecardInfo;

    public WritecardInfoBean getWritecardInfo() {
        // No default here, unlike the getters below: this returns null until setWritecardInfo
        // stores a value, so callers must check it before reading the page data.
        return writecardInfo;
    }

    public void setWritecardInfo(WritecardInfoBean writecardInfo) {
        this.writecardInfo = writecardInfo;
    }

    /**
     * Static nested, so it holds no reference to a WhiteCradAvailableEntity and can be built on
     * its own before being passed to setWritecardInfo.
     */
    public static class WritecardInfoBean {

        /**
         * The counters are plain ints that read as 0 when never set; nothing here checks
         * currentPage against totalPage or ties totalRow to recordTotal.
         */
        private int currentPage;
        private int totalPage;
        private int totalRow;
        private int recordTotal;
        private List<WritecardListBean> writecardList;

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

        public List<WritecardListBean> getWritecardList() {
            // With no list set, this builds a new empty ArrayList on each call and keeps no
            // reference to it, so items added to that result are lost; a set list comes back as
            // the same instance, so edits through it change this bean.
            return writecardList==null?new ArrayList<>():writecardList;
        }

        public void setWritecardList(List<WritecardListBean> writecardList) {
            this.writecardList = writecardList;
        }

        public static class WritecardListBean {

            /**
             * A primitive flag kept beside the row data; it starts false and, unlike the String
             * fields, needs no empty-string default.
             */
            private boolean isSelect;

            private String cardNo;
            private String generationType;
            private String segment;
            private String state;
            private String iccserial;
            private String provinceNumber;
            private String areaNum;
            private String baseType;
            private String employeeId;
            private String remark;
            private String cityNumber;
            private String updateDate;
            private String createDate;
            private String storeId;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getIccserial() {
                // TextUtils.isEmpty is true for null and for length zero, so both give ""; " " has
                // length 1 and comes back unchanged, and "A1" gives "A1". Every String getter of
                // this class uses the same expression.
                return TextUtils.isEmpty(iccserial)?"":iccserial;
            }

            /**
             * Setters store the argument as given, null included; the "" default is applied only
             * on read, so the field itself can still be null.
             */
            public void setIccserial(String iccserial) {
                this.iccserial = iccserial;
            }

            public String getEmployeeId() {
                return TextUtils.isEmpty(employeeId)?"":employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getCardNo() {
                return TextUtils.isEmpty(cardNo)?"":cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getAreaNum() {
                return TextUtils.isEmpty(areaNum)?"":areaNum;
            }

            public void setAreaNum(String areaNum) {
                this.areaNum = areaNum;
            }

            public String getProvinceNumber() {
                return TextUtils.isEmpty(provinceNumber)?"":provinceNumber;
            }

            public void setProvinceNumber(String provinceNumber) {
                this.provinceNumber = provinceNumber;
            }

            public String getRemark() {
                return TextUtils.isEmpty(remark)?"":remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getGenerationType() {
                return TextUtils.isEmpty(generationType)?"":generationType;
            }

            public void setGenerationType(String generationType) {
                this.generationType = generationType;
            }

            public String getBaseType() {
                return TextUtils.isEmpty(baseType)?"":baseType;
            }

            public void setBaseType(String baseType) {
                this.baseType = baseType;
            }

            public String getSegment() {
                return TextUtils.isEmpty(segment)?"":segment;
            }

            public void setSegment(String segment) {
                this.segment = segment;
            }

            public String getState() {
                return TextUtils.isEmpty(state)?"":state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCityNumber() {
                return TextUtils.isEmpty(cityNumber)?"":cityNumber;
            }

            public void setCityNumber(String cityNumber) {
                this.cityNumber = cityNumber;
            }

            public String getCreateDate() {
                return TextUtils.isEmpty(createDate)?"":createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getStoreId() {
                return TextUtils.isEmpty(storeId)?"":storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            /**
             * Dates are kept as raw strings with no parsing or format check, so whatever text the
             * setter received is what this returns.
             */
            public String getUpdateDate() {
                return TextUtils.isEmpty(updateDate)?"":updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
