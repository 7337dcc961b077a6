package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for the developed users / halls screens: the count shown in the title, and whether
 * the list is of users (true) or of business halls (false).
 */
public class ToMyBusinessHallEntity {
    private String number;
    private boolean isUser;

    public ToMyBusinessHallEntity(String number, boolean isUser) {
        this.number = number;
        this.isUser = isUser;
    }

    public String getNumber() {
        return TextUtils.isEmpty(number) ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean isUser) {
        this.isUser = isUser;
    }
}
