package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for UserDetailsActivity: whether the user comes from the warning lists, and the user's
 * phone number (or order id for CRM staff).
 */
public class ToUserDetailsEntity {
    private boolean isWarningUser;
    private String phoneNumber;

    public ToUserDetailsEntity(boolean isWarningUser, String phoneNumber) {
        this.isWarningUser = isWarningUser;
        this.phoneNumber = phoneNumber;
    }

    public boolean isWarningUser() {
        return isWarningUser;
    }

    public void setWarningUser(boolean isWarningUser) {
        this.isWarningUser = isWarningUser;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
