/*
 * Holds eight string values of an account record, each with a getter and a setter. The setters
 * store whatever they are given, including null. Every getter turns null or an empty string into
 * "", so callers can use any result without a null check.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 获取收益 (NetService.getAccountData)
 */
public class AccountEntity {
    /**
     * These fields stay null until their setter is called. Only the getters hide that, so code
     * reading the fields directly still sees null.
     */
    private String depentArrear;
    private String depentUser;
    private String depentYyt;
    private String dpendAAward;
    private String dpendBAward;
    private String dpendEAward;
    private String excreditValue;
    private String walletFee;

    /**
     * TextUtils.isEmpty is true for both null and "", so a depentArrear of null comes back as ""
     * while "12.50" comes back unchanged.
     */
    public String getDepentArrear() {
        return TextUtils.isEmpty(depentArrear) ? "" : depentArrear;
    }

    /**
     * Nothing is trimmed or checked here, so " " is stored and later returned as it is, because
     * isEmpty treats only zero length as empty.
     */
    public void setDepentArrear(String depentArrear) {
        this.depentArrear = depentArrear;
    }

    public String getDepentUser() {
        return TextUtils.isEmpty(depentUser) ? "" : depentUser;
    }

    public void setDepentUser(String depentUser) {
        this.depentUser = depentUser;
    }

    public String getDepentYyt() {
        return TextUtils.isEmpty(depentYyt) ? "" : depentYyt;
    }

    public void setDepentYyt(String depentYyt) {
        this.depentYyt = depentYyt;
    }

    public String getDpendAAward() {
        return TextUtils.isEmpty(dpendAAward) ? "" : dpendAAward;
    }

    public void setDpendAAward(String dpendAAward) {
        this.dpendAAward = dpendAAward;
    }

    public String getDpendBAward() {
        return TextUtils.isEmpty(dpendBAward) ? "" : dpendBAward;
    }

    public void setDpendBAward(String dpendBAward) {
        this.dpendBAward = dpendBAward;
    }

    public String getDpendEAward() {
        return TextUtils.isEmpty(dpendEAward) ? "" : dpendEAward;
    }

    public void setDpendEAward(String dpendEAward) {
        this.dpendEAward = dpendEAward;
    }

    public String getExcreditValue() {
        return TextUtils.isEmpty(excreditValue) ? "" : excreditValue;
    }

    public void setExcreditValue(String excreditValue) {
        this.excreditValue = excreditValue;
    }

    public String getWalletFee() {
        return TextUtils.isEmpty(walletFee) ? "" : walletFee;
    }

    public void setWalletFee(String walletFee) {
        this.walletFee = walletFee;
    }
}
