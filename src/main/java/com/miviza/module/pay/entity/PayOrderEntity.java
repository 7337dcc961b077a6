package com.miviza.module.pay.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 支付订单: what the pay platform answers to a new order. TRANSSEQ is the order's serial number and
 * MAC its signature; both go on to the Alipay/WeChat requests and the pay result query.
 */
public class PayOrderEntity {
    @SerializedName("MAC")
    private String mac;
    @SerializedName("TRANSSEQ")
    private String transSeq;
    private String payOrderId;

    public String getMAC() {
        return TextUtils.isEmpty(mac) ? "" : mac;
    }

    public void setMAC(String mac) {
        this.mac = mac;
    }

    public String getTRANSSEQ() {
        return TextUtils.isEmpty(transSeq) ? "" : transSeq;
    }

    public void setTRANSSEQ(String transSeq) {
        this.transSeq = transSeq;
    }

    public String getPayOrderId() {
        return TextUtils.isEmpty(payOrderId) ? "" : payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
