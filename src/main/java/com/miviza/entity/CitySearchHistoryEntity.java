/*
 * Stores one city name, which reads as "" when null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class CitySearchHistoryEntity {
    private String name;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
