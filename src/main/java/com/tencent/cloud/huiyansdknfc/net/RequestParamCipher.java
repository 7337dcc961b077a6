package com.tencent.cloud.huiyansdknfc.net;

/**
 * Plain fields of the result upload, sent encrypted as requestBody.
 */
public class RequestParamCipher {
    public String nfcCode;
    public String nfcMsg;
    public String reqId;

    @Override
    public String toString() {
        return "RequestParamCipher{" +
                "nfcCode='" + nfcCode + '\'' +
                ", nfcMsg='" + nfcMsg + '\'' +
                ", reqId='" + reqId + '\'' +
                '}';
    }
}
