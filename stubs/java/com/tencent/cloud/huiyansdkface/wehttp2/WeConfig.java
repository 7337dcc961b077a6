// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the settings of a WeOkHttp client: timeouts (seconds), logging, in-memory cookies, base url.
// The host the SDK names is a service outside this project: when the system property HOST_PROPERTY
// is set (the tests set it to the backend stand-in), it replaces every base url given here.
package com.tencent.cloud.huiyansdkface.wehttp2;

public class WeConfig {

    public static final String HOST_PROPERTY = "huiyan.baseUrl";

    long connectTimeout = 15;
    long readTimeout = 15;
    long writeTimeout = 15;
    WeLog.Builder log;
    boolean cookieMemory;
    String baseUrl = "";

    public WeConfig timeout(long connect, long read, long write) {
        this.connectTimeout = connect;
        this.readTimeout = read;
        this.writeTimeout = write;
        return this;
    }

    public WeConfig log(WeLog.Builder log) {
        this.log = log;
        return this;
    }

    public WeConfig cookieMemory() {
        this.cookieMemory = true;
        return this;
    }

    public WeConfig baseUrl(String baseUrl) {
        String host = System.getProperty(HOST_PROPERTY);
        this.baseUrl = host != null ? host : baseUrl == null ? "" : baseUrl;
        return this;
    }
}
