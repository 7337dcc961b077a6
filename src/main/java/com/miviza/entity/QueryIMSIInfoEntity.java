/*
 * Holds a list of SIM records, each a SimInfoBean with string values such as imsi, iccid, pin and
 * puk alongside location and ownership values. Unlike the other entities here, every getter
 * returns its field as stored, so any value, and the list itself, can be null; callers must check
 * each one before use. Both classes implement Serializable, so the whole result can be written
 * with Java serialization as long as the List implementation held is itself serializable.
 */
package com.miviza.entity;

import java.io.Serializable;
import java.util.List;

public class QueryIMSIInfoEntity implements Serializable {


    private List<SimInfoBean> simInfo;

    /**
     * Returns the stored list as is. There is no empty-list fallback like
     * PhoneNumberInfoBean.getPhoneNumberList has, so a missing list is null and iterating it
     * throws NullPointerException.
     */
    public List<SimInfoBean> getSimInfo() {
        return simInfo;
    }

    public void setSimInfo(List<SimInfoBean> simInfo) {
        this.simInfo = simInfo;
    }

    /**
     * One SIM record. All twenty fields are Strings with no defaults, so each one is null until
     * set.
     */
    public static class SimInfoBean implements Serializable {
        /**
         * pin2 : string
         * imsi : string
         * puk : string
         * puk2 : string
         * cityNumber : string
         * cityname : string
         * segment : string
         * pin : string
         * iccid : string
         * gImsi : string
         * provinceNumber : string
         * provincename : string
         * lteImsi : string
         * employeeId : string
         * generationType : string
         * state : string
         * baseType : string
         * createDate : string
         * storeId : string
         */

        private String pin2;
        private String imsi;
        private String puk;
        private String puk2;
        private String cityNumber;
        private String cityname;
        private String segment;
        /**
         * pin, pin2, puk and puk2 are held as plain strings in memory and travel with the object
         * when it is serialized.
         */
        private String pin;
        private String iccid;
        private String gImsi;
        private String provinceNumber;
        private String provincename;
        private String lteImsi;
        private String employeeId;
        private String generationType;
        private String state;
        private String baseType;
        private String createDate;
        private String storeId;
        /**
         * Kept alongside createDate. Both are plain strings, and the class does not parse or
         * compare them.
         */
        private String updateDate;

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getCityNumber() {
            return cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }

        public String getGenerationType() {
            return generationType;
        }

        public void setGenerationType(String generationType) {
            this.generationType = generationType;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getPuk() {
            return puk;
        }

        public void setPuk(String puk) {
            this.puk = puk;
        }

        public String getPin2() {
            return pin2;
        }

        public void setPin2(String pin2) {
            this.pin2 = pin2;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        /**
         * Returns null when unset. Test it with a null-safe check such as TextUtils.isEmpty rather
         * than calling methods on the result.
         */
        public String getImsi() {
            return imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getBaseType() {
            return baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }


        /**
         * The accessor pair for gImsi capitalises the G, giving getGImsi and setGImsi. Code that
         * looks up accessors by name must use that spelling.
         */
        public String getGImsi() {
            return gImsi;
        }

        public void setGImsi(String gImsi) {
            this.gImsi = gImsi;
        }

        /**
         * Like imsi, returned as stored and may be null.
         */
        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getLteImsi() {
            return lteImsi;
        }

        public void setLteImsi(String lteImsi) {
            this.lteImsi = lteImsi;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getPuk2() {
            return puk2;
        }

        public void setPuk2(String puk2) {
            this.puk2 = puk2;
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
