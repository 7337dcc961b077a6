/*
 * Holds eight string parameters. Each parameter has a setter that stores the value as given and a
 * getter that returns "" when the field is null or empty. No field is checked or combined with
 * another here; the values are only carried.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class TXFaceParamEntity {
    private String appId;
    private String faceId;
    private String license;
    private String nonce;
    private String orderNo;
    /**
     * getSign hands back the stored text unaltered, and nothing here computes the value or checks
     * it against the other fields. A value set by setSign comes back exactly as given unless it is
     * null or empty.
     */
    private String sign;
    private String userId;
    private String version;

    public String getAppId() {
        return TextUtils.isEmpty(appId) ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getFaceId() {
        return TextUtils.isEmpty(faceId) ? "" : faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getLicense() {
        return TextUtils.isEmpty(license) ? "" : license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getNonce() {
        return TextUtils.isEmpty(nonce) ? "" : nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getOrderNo() {
        return TextUtils.isEmpty(orderNo) ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSign() {
        return TextUtils.isEmpty(sign) ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return TextUtils.isEmpty(version) ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
