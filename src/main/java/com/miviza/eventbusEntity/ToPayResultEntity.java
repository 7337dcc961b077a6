/*
 * Collects the outcome of a payment for passing between screens: amount, pay mode, phone and
 * serial numbers, a type code, and three flags. It has only the default constructor, so each value
 * must be set through its setter. Unset ints read 0, unset flags read false, and unset strings
 * come back as "" from their getters.
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

public class ToPayResultEntity {
    /**
     * Amount kept as text, so no parsing or rounding happens here; any conversion is left to the
     * reader.
     */
    private String money;
    private int payMode;
    private String phoneNumber;
    private String serialNumber;
    private int type;
    private boolean succeed;
    /**
     * Kept apart from succeed, so the payment and the OCR step can report different results.
     */
    private boolean ocrSucceed;
    private boolean reserve;

    public String getMoney() {
        return TextUtils.isEmpty(money) ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSerialNumber() {
        return TextUtils.isEmpty(serialNumber) ? "" : serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isOCRSucceed() {
        return ocrSucceed;
    }

    public void setOCRSucceed(boolean ocrSucceed) {
        this.ocrSucceed = ocrSucceed;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }
}
