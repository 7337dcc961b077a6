/*
 * Holds four text values from one result: a hash value, an order number, a time and a URL. Each
 * getter returns "" when its field is null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * No field is parsed or validated. occurredTime, for example, stays as whatever text was set.
 */
public class TXFaceResultEntity {
    private String livingHashValue;
    private String orderNo;
    private String occurredTime;
    private String livingUrl;

    public String getLivingHashValue() {
        return TextUtils.isEmpty(livingHashValue) ? "" : livingHashValue;
    }

    public void setLivingHashValue(String livingHashValue) {
        this.livingHashValue = livingHashValue;
    }

    public String getOrderNo() {
        return TextUtils.isEmpty(orderNo) ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOccurredTime() {
        return TextUtils.isEmpty(occurredTime) ? "" : occurredTime;
    }

    public void setOccurredTime(String occurredTime) {
        this.occurredTime = occurredTime;
    }

    public String getLivingUrl() {
        return TextUtils.isEmpty(livingUrl) ? "" : livingUrl;
    }

    public void setLivingUrl(String livingUrl) {
        this.livingUrl = livingUrl;
    }
}
