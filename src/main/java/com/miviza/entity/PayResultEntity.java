/*
 * Holds one state string that reads as "" when null or empty, so string comparisons never see
 * null.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 查询支付结果 (NetService.queryPayResult)
 */
public class PayResultEntity {
    private String state;

    public String getState() {
        return TextUtils.isEmpty(state) ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
