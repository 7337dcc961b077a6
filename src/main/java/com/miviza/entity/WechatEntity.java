/*
 * Holds the strings for a payment request (app id, partner id, prepay id, nonce, timestamp,
 * package and signature), with each getter turning null or empty into "".
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WechatEntity {
    private String appid;
    private String sign;//签名
    private String partnerid;//商户id
    private String prepayid;//预支付码
    private String noncestr;//随机短串
    private String timestamp;//时间戳
    /**
     * Gson maps the JSON key "package" onto packageX through this annotation, since package is a
     * reserved word in Java and cannot be a field name.
     */
    @SerializedName("package")
    private String packageX;//商家数据包

    public String getPackageX() {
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

    /**
     * The timestamp is kept as a string, so no numeric conversion or validation happens here.
     */
    public String getTimestamp() {
        return TextUtils.isEmpty(timestamp) ? "" : timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
