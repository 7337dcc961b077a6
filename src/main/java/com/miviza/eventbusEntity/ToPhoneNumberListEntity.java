/*
 * Carries a phone-number search filter as strings plus a recommendation flag; both constructors
 * take values positionally, baseType is filled only through its chainable setter, and every String
 * getter returns "" in place of null or empty.
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

public class ToPhoneNumberListEntity {

    private String provinceCode;//	省份编码
    private String cityCode;//	地级市编码
    private String phoneNumber;//	手机号
    private String type;//	号码等级
    /**
     * moneyHigh and moneyLow are plain strings; nothing checks that they parse as numbers or that
     * moneyLow does not exceed moneyHigh.
     */
    private String moneyHigh;//	最大金额
    private String moneyLow;//	最小金额
    private String baseType;//是否为基地
    private String range;//预存范围
    private boolean isRecommend;//是否推荐

    /**
     * Parameter order starts with phoneNumber, not provinceCode as the fields do, and all six are
     * Strings, so swapped arguments compile silently; range and baseType stay null, which getRange
     * and getBaseType report as "".
     */
    public ToPhoneNumberListEntity(String phoneNumber, String provinceCode, String cityCode, String type, String moneyHigh, String moneyLow, boolean isRecommend) {
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.phoneNumber = phoneNumber;
        this.type = type;
        this.moneyHigh = moneyHigh;
        this.moneyLow = moneyLow;
        this.isRecommend = isRecommend;
    }
   /**
    * Same as the constructor above plus range, passed just before isRecommend; baseType still
    * stays null.
    */
   public ToPhoneNumberListEntity(String phoneNumber, String provinceCode, String cityCode, String type, String moneyHigh, String moneyLow,String range,boolean isRecommend) {
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.phoneNumber = phoneNumber;
        this.type = type;
        this.moneyHigh = moneyHigh;
        this.moneyLow = moneyLow;
        this.isRecommend = isRecommend;
        this.range =range;
    }

    public String getBaseType() {
        return TextUtils.isEmpty(baseType)?"":baseType;
    }

    /**
     * Returns this so it can follow a constructor, as in new
     * ToPhoneNumberListEntity(...).setBaseType("x"), unlike the void setters here.
     */
    public ToPhoneNumberListEntity setBaseType(String baseType) {
        this.baseType = baseType;
        return this;
    }

    public String getRange() {
        return TextUtils.isEmpty(range)?"":range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getProvinceCode() {
        return TextUtils.isEmpty(provinceCode)?"":provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return TextUtils.isEmpty(cityCode)?"":cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber)?"":phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return TextUtils.isEmpty(type)?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoneyHigh() {
        return TextUtils.isEmpty(moneyHigh)?"":moneyHigh;
    }

    public void setMoneyHigh(String moneyHigh) {
        this.moneyHigh = moneyHigh;
    }

    public String getMoneyLow() {
        return TextUtils.isEmpty(moneyLow)?"":moneyLow;
    }

    public void setMoneyLow(String moneyLow) {
        this.moneyLow = moneyLow;
    }
}
