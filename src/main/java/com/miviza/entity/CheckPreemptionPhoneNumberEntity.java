/*
 * Carries a single failPhoneNumber string that reads as "" when null or empty, so an empty result
 * can be tested with isEmpty.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class CheckPreemptionPhoneNumberEntity {
    private String failPhoneNumber;

    public String getFailPhoneNumber() {
        return TextUtils.isEmpty(failPhoneNumber) ? "" : failPhoneNumber;
    }

    public void setFailPhoneNumber(String failPhoneNumber) {
        this.failPhoneNumber = failPhoneNumber;
    }
}
