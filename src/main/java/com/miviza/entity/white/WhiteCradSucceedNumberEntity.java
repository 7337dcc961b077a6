/*
 * Holds one paged list of rows as plain data: the outer object wraps a WriteSimInfoBean, which
 * carries four page counters and a list of WriteSimListBean rows with twenty String fields. Values
 * go in only through setters and come out through getters, with no computation. Each row getter
 * maps a null or empty field to "", and the list getter maps a null list to an empty one.
 * getWriteSimInfo has no such default and may return null.
 */
package com.miviza.entity.white;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 白卡已完成数字
 */

public class WhiteCradSucceedNumberEntity {

    private WriteSimInfoBean writeSimInfo;

    public WriteSimInfoBean getWriteSimInfo() {
        // Returns null until setWriteSimInfo stores a value, so a chained call such as
        // getWriteSimInfo().getWriteSimList() needs a null check first.
        return writeSimInfo;
    }

    public void setWriteSimInfo(WriteSimInfoBean writeSimInfo) {
        this.writeSimInfo = writeSimInfo;
    }

    /**
     * Static nested, so it carries no reference to the outer entity and can be created and filled
     * on its own.
     */
    public static class WriteSimInfoBean {

        /**
         * Each counter reads as 0 when never set; no method here checks currentPage against
         * totalPage or relates totalRow to recordTotal.
         */
        private int totalRow;
        private int currentPage;
        private int recordTotal;
        private int totalPage;
        private List<WriteSimListBean> writeSimList;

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

        public List<WriteSimListBean> getWriteSimList() {
            // A null list yields a new empty ArrayList on every call, and that list is not stored,
            // so adding to it leaves this bean unchanged; a set list is handed back as the same
            // instance, so edits through it are visible here.
            return writeSimList==null?new ArrayList<>():writeSimList;
        }

        public void setWriteSimList(List<WriteSimListBean> writeSimList) {
            this.writeSimList = writeSimList;
        }

        /**
         * No constructor takes values, so a new row has every field null and every getter returns
         * "" until the matching setter is called.
         */
        public static class WriteSimListBean {

            private String baseType;
            private String cityNumber;
            private String whiteFlag;
            private String lteImsi;
            private String phoneNumber;
            private String cardNo;
            private String imsi;
            private String iccid;
            private String state;
            private String employeeId;
            private String puk;
            private String storeId;
            private String generationType;
            private String pin;
            private String pin2;
            private String puk2;
            private String segment;
            private String provinceNumber;
            private String gImsi;
            private String createDate;

            public String getEmployeeId() {
                // For example, employeeId null or "" gives "", while "E7" gives "E7"; whitespace
                // is not trimmed, since TextUtils.isEmpty tests only for null or length zero. Each
                // other String getter in this class uses the same expression.
                return TextUtils.isEmpty(employeeId)?"":employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getProvinceNumber() {
                return TextUtils.isEmpty(provinceNumber)?"":provinceNumber;
            }

            public void setProvinceNumber(String provinceNumber) {
                this.provinceNumber = provinceNumber;
            }

            /**
             * The accessor keeps the lowercase g after get and set, matching the field gImsi
             * exactly; renaming either accessor changes the public name callers use.
             */
            public String getgImsi() {
                return TextUtils.isEmpty(gImsi)?"":gImsi;
            }

            /**
             * Stores the value unchanged, null included; only getgImsi applies the "" default.
             */
            public void setgImsi(String gImsi) {
                this.gImsi = gImsi;
            }

            public String getGenerationType() {
                return TextUtils.isEmpty(generationType)?"":generationType;
            }

            public void setGenerationType(String generationType) {
                this.generationType = generationType;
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

            public String getIccid() {
                return TextUtils.isEmpty(iccid)?"":iccid;
            }

            public void setIccid(String iccid) {
                this.iccid = iccid;
            }

            public String getPuk() {
                return TextUtils.isEmpty(puk)?"":puk;
            }

            public void setPuk(String puk) {
                this.puk = puk;
            }

            public String getCityNumber() {
                return TextUtils.isEmpty(cityNumber)?"":cityNumber;
            }

            public void setCityNumber(String cityNumber) {
                this.cityNumber = cityNumber;
            }

            public String getCardNo() {
                return TextUtils.isEmpty(cardNo)?"":cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getPuk2() {
                return TextUtils.isEmpty(puk2)?"":puk2;
            }

            public void setPuk2(String puk2) {
                this.puk2 = puk2;
            }

            public String getPhoneNumber() {
                return TextUtils.isEmpty(phoneNumber)?"":phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getPin2() {
                return TextUtils.isEmpty(pin2)?"":pin2;
            }

            public void setPin2(String pin2) {
                this.pin2 = pin2;
            }

            public String getBaseType() {
                return TextUtils.isEmpty(baseType)?"":baseType;
            }

            public void setBaseType(String baseType) {
                this.baseType = baseType;
            }

            public String getLteImsi() {
                return TextUtils.isEmpty(lteImsi)?"":lteImsi;
            }

            public void setLteImsi(String lteImsi) {
                this.lteImsi = lteImsi;
            }

            public String getPin() {
                return TextUtils.isEmpty(pin)?"":pin;
            }

            public void setPin(String pin) {
                this.pin = pin;
            }

            /**
             * Kept as a String rather than a boolean, so nothing interprets the value here; a
             * missing flag reads as "", not false.
             */
            public String getWhiteFlag() {
                return TextUtils.isEmpty(whiteFlag)?"":whiteFlag;
            }

            public void setWhiteFlag(String whiteFlag) {
                this.whiteFlag = whiteFlag;
            }

            public String getImsi() {
                return TextUtils.isEmpty(imsi)?"":imsi;
            }

            public void setImsi(String imsi) {
                this.imsi = imsi;
            }

            /**
             * The date is kept as raw text with no parsing, so any string that was set is returned
             * as it is.
             */
            public String getCreateDate() {
                return TextUtils.isEmpty(createDate)?"":createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getStoreId() {
                return TextUtils.isEmpty(storeId)?"":storeId;
            }

            /**
             * Like every setter here, this stores the argument unchanged and performs no
             * validation.
             */
            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }
        }
    }
}
