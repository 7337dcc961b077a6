/*
 * Wraps a single count held as text. The getter turns a null or empty count into an empty string
 * rather than null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class PreemptionCountEntity {

    /**
     * countNum : string
     */

    private String countNum;

    public String getCountNum() {
        return TextUtils.isEmpty(countNum)?"":countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }
}
