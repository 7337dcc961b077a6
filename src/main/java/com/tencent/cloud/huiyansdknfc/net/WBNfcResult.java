/*
 * Plain holder for the outcome of one NFC run, tying a type and a code with its message to the
 * order number, OCR certificate id and request id.
 */
package com.tencent.cloud.huiyansdknfc.net;

public class WBNfcResult {

    public String type;
    public String code;
    public String message;
    public String orderNo;
    public String ocrCertId;
    public String reqId;

    public WBNfcResult(String type, String code, String message, String orderNo, String ocrCertId, String reqId){
        this.type = type;
        this.code = code;
        this.message = message;
        this.orderNo = orderNo;
        this.ocrCertId = ocrCertId;
        this.reqId = reqId;
    }

    /**
     * The type field is not included in this output, so two results that differ only in type print
     * identically.
     */
    @Override
    public String toString() {
        return "WBNfcResult{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", ocrCertId='" + ocrCertId + '\'' +
                ", reqId='" + reqId + '\'' +
                '}';
    }
}
