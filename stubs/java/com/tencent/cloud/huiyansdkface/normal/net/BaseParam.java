// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the base of request bodies; toJson() is the body sent (by default the object's fields).
package com.tencent.cloud.huiyansdkface.normal.net;

import com.tencent.cloud.huiyansdkface.wejson.WeJson;

import java.io.Serializable;

public class BaseParam implements Serializable {

    public String toJson() {
        return new WeJson().toJson(this);
    }
}
