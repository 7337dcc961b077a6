package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for PasswordSaveActivity: the phone number whose SMS code was verified.
 */
public class ToSavePasswordEntity {
    private String phoneNumber;

    public ToSavePasswordEntity(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
