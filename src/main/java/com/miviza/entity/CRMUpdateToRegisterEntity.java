/*
 * Holds one bizOrderId string, which reads as "" when null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class CRMUpdateToRegisterEntity {
    private String bizOrderId;

    public String getBizOrderId() {
        return TextUtils.isEmpty(bizOrderId) ? "" : bizOrderId;
    }

    public void setBizOrderId(String bizOrderId) {
        this.bizOrderId = bizOrderId;
    }
}
