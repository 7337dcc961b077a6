/*
 * Holds the reply fields as six private strings with plain getters and setters; the bean does no
 * decryption itself, so reqid, resultInfo and picture1 come out of their getters exactly as
 * received.
 */
package com.valnoto.idocr.sdk.bean;

/**
 * Reply to the business-data request. result "00" means accepted; reqid, resultInfo and picture1
 * come encrypted, picture2 as sent.
 */
public class BusinessDataRequest {
    /**
     * Compared as text: only the exact string "00" means accepted, so null or "0" are not.
     */
    private String result;
    private String result_detail;
    private String reqid;
    private String resultInfo;
    private String picture1;
    private String picture2;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult_detail() {
        return result_detail;
    }

    public void setResult_detail(String result_detail) {
        this.result_detail = result_detail;
    }

    public String getReqid() {
        return reqid;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getPicture1() {
        return picture1;
    }

    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    @Override
    public String toString() {
        // Lists only result, result_detail and reqid; resultInfo and both pictures stay out of the
        // printed text.
        return "BusinessDataRequest{" +
                "result='" + result + '\'' +
                ", result_detail='" + result_detail + '\'' +
                ", reqid='" + reqid + '\'' +
                '}';
    }
}
