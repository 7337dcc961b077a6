/*
 * Holds the fields of a WeChat app-payment request for Gson to fill from JSON. Every getter turns
 * a null or empty value into "", so callers never receive null.
 */
package com.miviza.module.pay.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WechatEntity {

    /**
     * "package" is a Java keyword, so the field is named packageX and Gson maps the JSON key onto
     * it.
     */
    @SerializedName("package")
    private String packageX;
    private String appid;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is kept as a String, so no number parsing happens here.
     */
    private String timestamp;

    public String getPackageX() {
        // For example, a missing "package" key leaves packageX null, and this returns "".
        return TextUtils.isEmpty(packageX) ? "" : packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getAppid() {
        return TextUtils.isEmpty(appid) ? "" : appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSign() {
        return TextUtils.isEmpty(sign) ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPartnerid() {
        return TextUtils.isEmpty(partnerid) ? "" : partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return TextUtils.isEmpty(prepayid) ? "" : prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return TextUtils.isEmpty(noncestr) ? "" : noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return TextUtils.isEmpty(timestamp) ? "" : timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
