/*
 * Bundles the inputs of an ICCID lookup into one object. The four-argument constructor leaves
 * baseType and segment null, and their getters then report them as empty strings; the six-argument
 * form sets every field. Because each getter maps null or empty to "", a receiver cannot tell an
 * unset field from one set to an empty string.
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for the ICCID search dialogs: the number, the ICCID typed so far and the number's area,
 * type and segment, used to filter the cards.
 */
public class ToICCIDSearchEntity {
    private String phoneNumber;
    private String iccid;
    private String provinceNumber;
    private String cityNumber;
    private String baseType;
    private String segment;

    /**
     * Short form: baseType and segment stay null, so getBaseType and getSegment return "" until
     * their setters run.
     */
    public ToICCIDSearchEntity(String phoneNumber, String iccid, String provinceNumber, String cityNumber) {
        this.phoneNumber = phoneNumber;
        this.iccid = iccid;
        this.provinceNumber = provinceNumber;
        this.cityNumber = cityNumber;
    }

    /**
     * Full form, for callers that know the number's type and segment. All six arguments are
     * strings, so the order must match the parameter list; the compiler cannot catch a swap.
     */
    public ToICCIDSearchEntity(String phoneNumber, String iccid, String provinceNumber, String cityNumber, String baseType, String segment) {
        this.phoneNumber = phoneNumber;
        this.iccid = iccid;
        this.provinceNumber = provinceNumber;
        this.cityNumber = cityNumber;
        this.baseType = baseType;
        this.segment = segment;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIccid() {
        return TextUtils.isEmpty(iccid) ? "" : iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getProvinceNumber() {
        return TextUtils.isEmpty(provinceNumber) ? "" : provinceNumber;
    }

    public void setProvinceNumber(String provinceNumber) {
        this.provinceNumber = provinceNumber;
    }

    public String getCityNumber() {
        return TextUtils.isEmpty(cityNumber) ? "" : cityNumber;
    }

    public void setCityNumber(String cityNumber) {
        this.cityNumber = cityNumber;
    }

    public String getBaseType() {
        return TextUtils.isEmpty(baseType) ? "" : baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public String getSegment() {
        return TextUtils.isEmpty(segment) ? "" : segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }
}
