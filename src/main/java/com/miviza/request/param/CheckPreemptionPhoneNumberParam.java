/*
 * Request parameter object holding a phone number, a prepay value and a pre-duration, all Strings.
 * The constructor sets them and setters can change them. Each getter turns null or empty into "",
 * while the fields themselves keep whatever was passed, including null.
 */
package com.miviza.request.param;

import android.text.TextUtils;

public class CheckPreemptionPhoneNumberParam {
    private String phoneNumber;
    private String prepay;
    private String preDuration;

    public CheckPreemptionPhoneNumberParam(String phoneNumber, String prepay, String preDuration) {
        this.phoneNumber = phoneNumber;
        this.prepay = prepay;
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

    public String getPrepay() {
        return TextUtils.isEmpty(prepay)?"":prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }
}
