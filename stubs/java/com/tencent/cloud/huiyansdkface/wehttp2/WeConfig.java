// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the settings of a WeOkHttp client: timeouts (seconds), logging, in-memory cookies, base url.
package com.tencent.cloud.huiyansdkface.wehttp2;

public class WeConfig {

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
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }
}
