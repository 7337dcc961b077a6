/*
 * Holds one delivery option: an expressId, an expressName and an expressFee. All three are strings
 * that read as "" when null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 获取物流配送 (NetService.getExpressDeliveryData)
 */
public class ExpressDeliveryEntity {
    /**
     * The fee is not parsed here. A missing fee gives "", which new BigDecimal("") rejects with
     * NumberFormatException, so sums need a default.
     */
    private String expressFee;
    private String expressId;
    private String expressName;

    public String getExpressFee() {
        return TextUtils.isEmpty(expressFee) ? "" : expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getExpressId() {
        return TextUtils.isEmpty(expressId) ? "" : expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return TextUtils.isEmpty(expressName) ? "" : expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }
}
