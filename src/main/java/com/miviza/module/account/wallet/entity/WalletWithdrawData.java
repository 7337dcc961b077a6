/*
 * Holds six withdrawal values as strings that are set and read through plain accessors, with no
 * parsing or checks on the values. The getters never return null.
 */
package com.miviza.module.account.wallet.entity;

import android.text.TextUtils;

public class WalletWithdrawData {

    private String thisAmount;
    private String addAmount;
    private String addTaxable;
    private String thisTaxable;
    private String realAmount;
    private String count;


    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so an unset field reads
     * back as "". Every getter below follows this rule, so callers can concatenate or display any
     * value without a null check.
     */
    public String getThisAmount() {
        return TextUtils.isEmpty(thisAmount) ? "" : thisAmount;
    }

    public void setThisAmount(String thisAmount) {
        this.thisAmount = thisAmount;
    }

    public String getAddAmount() {
        return TextUtils.isEmpty(addAmount) ? "" : addAmount;
    }

    public void setAddAmount(String addAmount) {
        this.addAmount = addAmount;
    }

    public String getAddTaxable() {
        return TextUtils.isEmpty(addTaxable) ? "" : addTaxable;
    }

    public void setAddTaxable(String addTaxable) {
        this.addTaxable = addTaxable;
    }

    public String getThisTaxable() {
        return TextUtils.isEmpty(thisTaxable) ? "" : thisTaxable;
    }

    public void setThisTaxable(String thisTaxable) {
        this.thisTaxable = thisTaxable;
    }

    public String getRealAmount() {
        return TextUtils.isEmpty(realAmount) ? "" : realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getCount() {
        return TextUtils.isEmpty(count) ? "" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
