/*
 * Holds one search option as a display name, a high and a low bound kept as strings, and a
 * selection flag. HomeSearchMoneyAdapter shows the name and styles the chip from the flag.
 */
package com.miviza.module.search.entity;

import android.text.TextUtils;

public class HomeSearchEntity {
    private String name;
    private String high;
    private String low;
    private boolean isSelect;

    public HomeSearchEntity(String name, String high, String low, boolean isSelect){
        this.name = name;
        this.high = high;
        this.low = low;
        this.isSelect = isSelect;
    }

    /**
     * Null or empty values come back as "", so callers can use the name, high and low without null
     * checks.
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
