/*
 * Pairs a key string with a value string. Both getters return "" when the stored field is null or
 * empty, so a missing pair reads as two empty strings.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 获取首页图标数据 (NetService.getTransactionIconTypeData)
 */
public class TransactionIconTypeEntity {
    private String key;
    private String value;

    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
