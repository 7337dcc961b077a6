/*
 * Request parameter object carrying a phone number and a pre-duration, the same pair as
 * CheckPreemptionPhoneNumberParam without prepay. Its getters return "" for null or empty values,
 * while the fields keep the raw input.
 */
package com.miviza.request.param;

import android.text.TextUtils;

public class PreemptionParam {
    private String phoneNumber;
    private String preDuration;

    public PreemptionParam(String phoneNumber, String preDuration) {
        this.phoneNumber = phoneNumber;
        this.preDuration = preDuration;
    }

    public String getPreDuration() {
        return TextUtils.isEmpty(preDuration)?"":preDuration;
    }

    public void setPreDuration(String preDuration) {
        this.preDuration = preDuration;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber)?"":phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
