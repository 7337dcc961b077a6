/*
 * Holds one text value whose getter returns "" when it is null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class TXFaceVideoResultEntity {
    private String photo6;

    public String getPhoto6() {
        return TextUtils.isEmpty(photo6) ? "" : photo6;
    }

    public void setPhoto6(String photo6) {
        this.photo6 = photo6;
    }
}
