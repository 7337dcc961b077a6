package com.tencent.cloud.huiyansdknfc;

import com.google.gson.Gson;
import com.tencent.cloud.huiyansdkface.normal.net.BaseParam;

/**
 * Parameters of the current NFC session, set by WbCloudNfcSDK from the caller's input and the
 * login reply. Request bodies extend this class and read them at construction.
 */
public class NfcBaseParam extends BaseParam {
    private static String appId;
    private static String userId;
    private static String orderNo;
    private static String version;
    private static String sign;
    private static String ocrCertId;
    private static String deviceInfo;
    private static String reqId;
    private static String csrfToken;
    private static String bizSeqNo;
    private static String name;

    /**
     * The object's public fields as JSON.
     */
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        NfcBaseParam.appId = appId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        NfcBaseParam.userId = userId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        NfcBaseParam.orderNo = orderNo;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        NfcBaseParam.version = version;
    }

    public static String getSign() {
        return sign;
    }

    public static void setSign(String sign) {
        NfcBaseParam.sign = sign;
    }

    public static String getOcrCertId() {
        return ocrCertId;
    }

    public static void setOcrCertId(String ocrCertId) {
        NfcBaseParam.ocrCertId = ocrCertId;
    }

    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static void setDeviceInfo(String deviceInfo) {
        NfcBaseParam.deviceInfo = deviceInfo;
    }

    public static String getReqId() {
        return reqId;
    }

    public static void setReqId(String reqId) {
        NfcBaseParam.reqId = reqId;
    }

    public static void setCsrfToken(String csrfToken) {
        NfcBaseParam.csrfToken = csrfToken;
    }

    public static void setBizeSeqNo(String bizSeqNo) {
        NfcBaseParam.bizSeqNo = bizSeqNo;
    }

    /**
     * The holder's name; no step of the session sets it, so it stays null.
     */
    public static String getName() {
        return name;
    }
}
