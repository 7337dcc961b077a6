// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): why a login or a verification failed.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceError implements Serializable {
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    public static final String WBFaceErrorDomainNativeProcess = "WBFaceErrorDomainNativeProcess";

    private String domain;
    private String code;
    private String desc;
    private String reason;

    public WbFaceError() {
    }

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDesc() {
        return desc;
    }

}
