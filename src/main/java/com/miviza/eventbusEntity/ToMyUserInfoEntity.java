/*
 * Pairs a phone number with a name for passing to another screen. Both are set by the constructor,
 * and both getters turn null or empty into "", so a receiver needs no null check on either.
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for MyUserInfoActivity: the user's phone number and name.
 */
public class ToMyUserInfoEntity {
    private String phoneNumber;
    private String name;

    public ToMyUserInfoEntity(String phoneNumber, String name) {
        this.phoneNumber = phoneNumber;
        this.name = name;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
