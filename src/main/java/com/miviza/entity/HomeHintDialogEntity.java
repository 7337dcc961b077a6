/*
 * Holds a popup flag and its tip text for a hint dialog, both as strings. Each getter maps null or
 * empty to "", so a missing flag reads as "" and not null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class HomeHintDialogEntity {
    private String isPopup;
    private String popupTips;

    public String getIsPopup() {
        return TextUtils.isEmpty(isPopup) ? "" : isPopup;
    }

    public void setIsPopup(String isPopup) {
        this.isPopup = isPopup;
    }

    public String getPopupTips() {
        return TextUtils.isEmpty(popupTips) ? "" : popupTips;
    }

    public void setPopupTips(String popupTips) {
        this.popupTips = popupTips;
    }
}
