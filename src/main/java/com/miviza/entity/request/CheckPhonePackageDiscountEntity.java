/*
 * Carries the three values of a package-discount check: discount type, ID number and token. Each
 * getter returns an empty string instead of null, so callers reading through the getters never get
 * null.
 */
package com.miviza.entity.request;

import android.text.TextUtils;

public class CheckPhonePackageDiscountEntity {
    private String discountType;
    private String idNumber;
    private String token;

    public String getDiscountType() {
        return TextUtils.isEmpty(discountType) ? "" : discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getIdNumber() {
        return TextUtils.isEmpty(idNumber) ? "" : idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getToken() {
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
