/*
 * Holds one name-register query record: a wrapper whose single field is an OrderBean made only of
 * String fields, each with a getter and setter. Every OrderBean getter except getGzhTip turns null
 * or an empty string into "", so callers can use the result without null checks. Every setter
 * stores its argument unchanged, including null. OrderBean implements Serializable but the wrapper
 * does not, so only the inner order can go through Java serialization, such as a Bundle extra.
 */
package com.miviza.module.transaction.nameRegister.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The wrapper has no default order, so getOrder returns null until setOrder has been called.
 */
public class NameRegisterQueryEntity {

    private OrderBean order;

    /**
     * Unlike the OrderBean getters, this returns the field as it is, so the result may be null.
     */
    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping members changes it, and data serialized with the earlier shape then
     * fails to read back.
     */
    public static class OrderBean implements Serializable {

        /**
         * Every field starts as null. Flag-like fields such as isOpen and isHandWrite are also
         * Strings, so any test of them is a string comparison, and an unset flag reads as ""
         * through its getter.
         */
        private String addr;
        private String bizOrderId;
        private String cityName;
        private String customerName;
        private String customerType;
        private String departmentId;
        private String iccid;
        private String id;
        private String idNumber;
        private String isOpen;
        private String phoneNumber;
        private String photo1;
        private String photo2;
        private String photo3;
        private String photo4;
        private String provinceName;
        private String remark;
        private String state;
        private String stateName;

        /**
         * The fields below follow the same null-to-"" getter rule as those above, except gzhTip,
         * whose getter applies no check.
         */
        private String employeeId;
        private String photo6;
        private String livingHashValue;
        private String uniformType;
        private String livingUrl;
        private String sourceSite;
        private String isHandWrite;
        private String examineType;
        private String gzhTip;

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so null and "" both
         * come back as "". Nothing is trimmed, so a value of " " is returned as " ".
         */
        public String getEmployeeId() {
            return TextUtils.isEmpty(employeeId) ? "" : employeeId;
        }

        /**
         * Null is accepted here and later reads as "" through getEmployeeId. The same holds for
         * every setter in this class whose getter has the empty check.
         */
        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getPhoto6() {
            return TextUtils.isEmpty(photo6) ? "" : photo6;
        }

        public void setPhoto6(String photo6) {
            this.photo6 = photo6;
        }

        public String getLivingHashValue() {
            return TextUtils.isEmpty(livingHashValue) ? "" : livingHashValue;
        }

        public void setLivingHashValue(String livingHashValue) {
            this.livingHashValue = livingHashValue;
        }

        public String getUniformType() {
            return TextUtils.isEmpty(uniformType) ? "" : uniformType;
        }

        public void setUniformType(String uniformType) {
            this.uniformType = uniformType;
        }

        public String getLivingUrl() {
            return TextUtils.isEmpty(livingUrl) ? "" : livingUrl;
        }

        public void setLivingUrl(String livingUrl) {
            this.livingUrl = livingUrl;
        }

        public String getSourceSite() {
            return TextUtils.isEmpty(sourceSite) ? "" : sourceSite;
        }

        public void setSourceSite(String sourceSite) {
            this.sourceSite = sourceSite;
        }

        public String getDepartmentId() {
            return TextUtils.isEmpty(departmentId) ? "" : departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsHandWrite() {
            return TextUtils.isEmpty(isHandWrite) ? "" : isHandWrite;
        }

        public void setIsHandWrite(String isHandWrite) {
            this.isHandWrite = isHandWrite;
        }

        public String getExamineType() {
            return TextUtils.isEmpty(examineType) ? "" : examineType;
        }

        public void setExamineType(String examineType) {
            this.examineType = examineType;
        }

        /**
         * This is the only getter without the empty check. It returns null when gzhTip was never
         * set, so callers must check for null before calling methods on the result.
         */
        public String getGzhTip() {
            return gzhTip;
        }

        public void setGzhTip(String gzhTip) {
            this.gzhTip = gzhTip;
        }

        public String getIdNumber() {
            return TextUtils.isEmpty(idNumber) ? "" : idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getPhoto2() {
            return TextUtils.isEmpty(photo2) ? "" : photo2;
        }

        public void setPhoto2(String photo2) {
            this.photo2 = photo2;
        }

        public String getPhoto3() {
            return TextUtils.isEmpty(photo3) ? "" : photo3;
        }

        public void setPhoto3(String photo3) {
            this.photo3 = photo3;
        }

        public String getCustomerName() {
            return TextUtils.isEmpty(customerName) ? "" : customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhoto4() {
            return TextUtils.isEmpty(photo4) ? "" : photo4;
        }

        public void setPhoto4(String photo4) {
            this.photo4 = photo4;
        }

        public String getCustomerType() {
            return TextUtils.isEmpty(customerType) ? "" : customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getIccid() {
            return TextUtils.isEmpty(iccid) ? "" : iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        /**
         * An unset isOpen and one explicitly set to "" both read as "", so the two cases cannot be
         * told apart through this getter.
         */
        public String getIsOpen() {
            return TextUtils.isEmpty(isOpen) ? "" : isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPhoto1() {
            return TextUtils.isEmpty(photo1) ? "" : photo1;
        }

        public void setPhoto1(String photo1) {
            this.photo1 = photo1;
        }

        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getBizOrderId() {
            return TextUtils.isEmpty(bizOrderId) ? "" : bizOrderId;
        }

        public void setBizOrderId(String bizOrderId) {
            this.bizOrderId = bizOrderId;
        }

        public String getStateName() {
            return TextUtils.isEmpty(stateName) ? "" : stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        /**
         * A missing id reads as "", so code that needs to detect a missing id must test for the
         * empty string, not for null.
         */
        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceName() {
            return TextUtils.isEmpty(provinceName) ? "" : provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * Because an unset state reads as "", a comparison such as "X".equals(getState()) is
         * simply false instead of being done against null.
         */
        public String getState() {
            return TextUtils.isEmpty(state) ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAddr() {
            return TextUtils.isEmpty(addr) ? "" : addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
