/*
 * Holds one search option: a name, a high and a low string, and a selected flag, all set at
 * construction and changeable through setters.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class HomeSearchEntity {
    private String name;
    private String high;
    private String low;
    private boolean isSelect;


    public HomeSearchEntity(String name, String high, String low, boolean isSelect) {
        this.name = name;
        this.high = high;
        this.low = low;
        this.isSelect = isSelect;
    }

    /**
     * Each string getter turns null or empty into "", so callers never see null; for example a
     * null high reads back as an empty string.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHigh() {
        return TextUtils.isEmpty(high) ? "" : high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return TextUtils.isEmpty(low) ? "" : low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
