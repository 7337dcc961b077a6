/*
 * Holds one QR code string, and getQrCode returns "" when it is null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class AlipayQRCodeEntity {
    private String qrCode;

    public String getQrCode() {
        return TextUtils.isEmpty(qrCode) ? "" : qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
