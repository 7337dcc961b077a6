// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the reply envelope of the SDK's server: code, msg, bizSeqNo and the result.
package com.tencent.cloud.huiyansdkface.normal.net;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public String code;
    public String msg;
    public String bizSeqNo;
    public T result;
}
