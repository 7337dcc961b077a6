/*
 * Wraps a single sign string; getSign turns null or empty into "" so callers never get null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class GetSignEntity {
    private String sign;

    public String getSign() {
        return TextUtils.isEmpty(sign) ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
