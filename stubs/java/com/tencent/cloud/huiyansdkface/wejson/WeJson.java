// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the SDK's JSON mapper (on the served Gson).
package com.tencent.cloud.huiyansdkface.wejson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class WeJson {

    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
