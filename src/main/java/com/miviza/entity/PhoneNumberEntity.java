/*
 * Describes one phone number entry with its location, store, pricing, rule and state, almost all
 * as strings. Every string getter turns null or empty into "", while holdTime and isSelect are
 * primitives that default to 0 and false. The class is Serializable and every field is a String,
 * long or boolean, so whole instances can be written to an object stream, the flag isSelect
 * included.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * removing a field changes it, and a stream written before such a change no longer reads back.
 */
public class PhoneNumberEntity implements Serializable {

    private String baseType;
    private String cityNumber;
    private String cityname;
    private String createDate;
    private String deptname;
    private String employeeId;
    /**
     * Text here, while PhoneNumberExpensesInfoEntity keeps a field of the same name as an int.
     * Moving a value across needs parsing, and the "" returned for an absent value cannot be
     * parsed.
     */
    private String excreditValue;
    private String gradeId;
    /**
     * The only long field; unlike the string fields it has no fallback, so an absent value reads
     * as 0.
     */
    private long holdTime;
    private String minConsume;
    private String phoneNumber;
    private String preDuration;
    /**
     * price and minConsume are strings, so a caller must parse them before arithmetic; "" from an
     * absent value throws on Double.parseDouble.
     */
    private String price;

    private String generationType;
    private String prepare;

    private String segment;
    private String provinceNumber;
    private String prepay;

    private String provincename;

    private String remark;
    private String rule;
    private String state;

    private String storeId;

    //是否选中
    private boolean isSelect;

    /**
     * Primitive flag, false until setSelect or a JSON key isSelect sets it; it is independent of
     * the other fields.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public String getDeptname() {
        return TextUtils.isEmpty(deptname) ? "" : deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPrepare() {
        return TextUtils.isEmpty(prepare) ? "" : prepare;
    }

    public void setPrepare(String prepare) {
        this.prepare = prepare;
    }

    public String getGradeId() {
        return TextUtils.isEmpty(gradeId) ? "" : gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * updateDate is declared below its accessors; where a field sits in the class body does not
     * affect access.
     */
    public String getUpdateDate() {
        return TextUtils.isEmpty(updateDate) ? "" : updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }


    //修改时间
    private String updateDate;

    public String getCityNumber() {
        // cityNumber and cityname, like provinceNumber and provincename, are stored separately and
        // never checked against each other.
        return TextUtils.isEmpty(cityNumber) ? "" : cityNumber;
    }

    public void setCityNumber(String cityNumber) {
        this.cityNumber = cityNumber;
    }

    public String getGenerationType() {
        return TextUtils.isEmpty(generationType) ? "" : generationType;
    }

    public void setGenerationType(String generationType) {
        this.generationType = generationType;
    }

    public String getCityname() {
        return TextUtils.isEmpty(cityname) ? "" : cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getRule() {
        return TextUtils.isEmpty(rule) ? "" : rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getEmployeeId() {
        return TextUtils.isEmpty(employeeId) ? "" : employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStoreId() {
        return TextUtils.isEmpty(storeId) ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMinConsume() {
        return TextUtils.isEmpty(minConsume) ? "" : minConsume;
    }

    public void setMinConsume(String minConsume) {
        this.minConsume = minConsume;
    }

    //预占时间
    public long getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(long holdTime) {
        this.holdTime = holdTime;
    }

    public String getBaseType() {
        return TextUtils.isEmpty(baseType) ? "" : baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public String getPrepay() {
        return TextUtils.isEmpty(prepay) ? "" : prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public String getPhoneNumber() {
        // Returns "" for a missing number, so length or prefix checks on the result never meet
        // null.
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvincename() {
        return TextUtils.isEmpty(provincename) ? "" : provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }


    public String getPreDuration() {
        // preDuration is text, unlike holdTime, which is a long; neither is derived from the other
        // here.
        return TextUtils.isEmpty(preDuration) ? "" : preDuration;
    }

    public void setPreDuration(String preDuration) {
        this.preDuration = preDuration;
    }

    public String getPrice() {
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getSegment() {
        return TextUtils.isEmpty(segment) ? "" : segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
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

    public String getCreateDate() {
        return TextUtils.isEmpty(createDate) ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExcreditValue() {
        return TextUtils.isEmpty(excreditValue) ? "" : excreditValue;
    }

    public void setExcreditValue(String excreditValue) {
        this.excreditValue = excreditValue;
    }
}
