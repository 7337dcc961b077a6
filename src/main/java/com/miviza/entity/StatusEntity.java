/*
 * Holds one state string. getState returns "" when it is null or empty, and never returns null.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 获取开关是否打开 (NetService.getNoCardNameSwitch)
 */
public class StatusEntity {
    private String state;

    public String getState() {
        return TextUtils.isEmpty(state) ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
