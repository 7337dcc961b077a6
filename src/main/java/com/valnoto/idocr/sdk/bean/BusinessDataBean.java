/*
 * Carries the request fields as five private strings, each with a plain getter and setter; nothing
 * is checked or converted on the way in or out, so any field never set stays null and toString
 * prints it as "null".
 */
package com.valnoto.idocr.sdk.bean;

/**
 * Body of the business-data request of the travel-document read: the encrypted payload, its time,
 * a flag, the token from the first request and a version.
 */
public class BusinessDataBean {
    /**
     * Set already encrypted; this bean neither encrypts nor decodes it.
     */
    private String business_data;
    /**
     * Plain text; no time format is imposed here.
     */
    private String biz_time;
    private String flag;
    private String token;
    private String version;

    public String getBusiness_data() {
        return business_data;
    }

    public void setBusiness_data(String business_data) {
        this.business_data = business_data;
    }

    public String getBiz_time() {
        return biz_time;
    }

    public void setBiz_time(String biz_time) {
        this.biz_time = biz_time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints every field in full, the token and the encrypted payload included.
        return "BusinessDataBean{" +
                "business_data='" + business_data + '\'' +
                ", biz_time='" + biz_time + '\'' +
                ", flag='" + flag + '\'' +
                ", token='" + token + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
