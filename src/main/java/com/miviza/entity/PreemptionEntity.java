/*
 * Holds two text values, the success and the fail phone number of a preemption result. Both
 * getters return an empty string when the value is null or empty, so callers can compare or
 * display them without null checks.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class PreemptionEntity {
    /**
     * successPhoneNumber : string
     * failPhoneNumber : string
     */

    private String successPhoneNumber;
    private String failPhoneNumber;

    public String getSuccessPhoneNumber() {
        return TextUtils.isEmpty(successPhoneNumber) ? "" : successPhoneNumber;
    }

    public void setSuccessPhoneNumber(String successPhoneNumber) {
        this.successPhoneNumber = successPhoneNumber;
    }

    public String getFailPhoneNumber() {
        return TextUtils.isEmpty(failPhoneNumber) ? "" : failPhoneNumber;
    }

    public void setFailPhoneNumber(String failPhoneNumber) {
        this.failPhoneNumber = failPhoneNumber;
    }
}
