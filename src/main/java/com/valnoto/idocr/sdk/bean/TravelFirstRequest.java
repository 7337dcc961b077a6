package com.valnoto.idocr.sdk.bean;

/**
 * Reply to the first request of the travel-document read. result "00" means accepted; token is
 * sent with the business data that follows.
 */
public class TravelFirstRequest {
    private String result;
    private String result_detail;
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
