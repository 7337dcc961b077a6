/*
 * Wraps a single phone number, set by the constructor; getPhoneNumber returns an empty string when
 * the stored value is null or empty.
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for BusinessHallDetailsActivity: the hall's phone number.
 */
public class ToBusinessHallDetailsEntity {
    private String phoneNumber;

    public ToBusinessHallDetailsEntity(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
