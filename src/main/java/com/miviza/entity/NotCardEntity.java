/*
 * Holds a code and a name, both strings that read as "" when null or empty, so each name can be
 * listed next to its code without null checks.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 获取省份或者城市 (NetService.getNotCardSiteData)
 */
public class NotCardEntity {
    private String code;
    private String name;

    public String getCode() {
        return TextUtils.isEmpty(code) ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
