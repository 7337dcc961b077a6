/*
 * Holds seven string parameters, each with a setter that stores the value as given and a getter
 * that returns "" for a null or empty one. Its fields are those of TXOCRParamEntity plus
 * ocrCertId.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 腾讯NFC 获取秘钥接口 (NetService.getTXNFCParam)
 */
public class TXNFCParamEntity {
    private String appId;
    private String nonce;
    /**
     * Read as "" when unset, so code that passes this value on cannot tell a missing id from an
     * empty one. No other field here depends on it.
     */
    private String ocrCertId;
    private String orderNo;
    private String sign;
    private String userId;
    private String version;

    public String getAppId() {
        return TextUtils.isEmpty(appId) ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonce() {
        return TextUtils.isEmpty(nonce) ? "" : nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getOcrCertId() {
        return TextUtils.isEmpty(ocrCertId) ? "" : ocrCertId;
    }

    public void setOcrCertId(String ocrCertId) {
        this.ocrCertId = ocrCertId;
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
