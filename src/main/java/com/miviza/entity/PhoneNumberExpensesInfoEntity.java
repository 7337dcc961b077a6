/*
 * Holds the fee figures for one phone number: amounts as doubles, excreditValue as an int, and
 * phoneNumber and exchangeFlag as strings. Numeric getters return the raw primitives, so a missing
 * value reads as 0 or 0.0, while the two string getters map null or empty to "".
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * @Description 号码费用信息
 */
public class PhoneNumberExpensesInfoEntity {

    private String phoneNumber;
    /**
     * Amounts are doubles, so sums can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double preFee;
    private double sellFee;

    //信用额度
    private int excreditValue;
    //可预存金额
    private double canPreFee;
    private String exchangeFlag;

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public double getPreFee() {
        return preFee;
    }

    public void setPreFee(double preFee) {
        this.preFee = preFee;
    }

    /**
     * cvPreFee, lowFee and deductPreFee are declared beside their accessors; placement does not
     * change their behaviour.
     */
    private double cvPreFee;

    public double getCvPreFee() {
        return cvPreFee;
    }

    public void setCvPreFee(double cvPreFee) {
        this.cvPreFee = cvPreFee;
    }

    private double lowFee;

    public double getLowFee() {
        return lowFee;
    }

    public void setLowFee(double lowFee) {
        this.lowFee = lowFee;
    }

    public double getCanPreFee() {
        return canPreFee;
    }

    public void setCanPreFee(double canPreFee) {
        this.canPreFee = canPreFee;
    }

    public String getExchangeFlag() {
        return TextUtils.isEmpty(exchangeFlag) ? "" : exchangeFlag;
    }

    public void setExchangeFlag(String exchangeFlag) {
        this.exchangeFlag = exchangeFlag;
    }

    public double getSellFee() {
        return sellFee;
    }

    public void setSellFee(double sellFee) {
        this.sellFee = sellFee;
    }

    /**
     * An int here, unlike the string field of this name in PhoneNumberEntity.
     */
    public int getExcreditValue() {
        return excreditValue;
    }

    public void setExcreditValue(int excreditValue) {
        this.excreditValue = excreditValue;
    }


    private double deductPreFee;

    public double getDeductPreFee() {
        return deductPreFee;
    }

    public void setDeductPreFee(double deductPreFee) {
        this.deductPreFee = deductPreFee;
    }
}
