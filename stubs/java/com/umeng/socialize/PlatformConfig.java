// Stand-in for the unserved Umeng share SDK (com.umeng.socialize, share-core/wx/qq): keeps the app ids and keys of the share platforms and the FileProvider authorities.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    static final Map<String, String> configs = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        configs.put("weixin.appId", id);
        configs.put("weixin.appSecret", secret);
    }

    public static void setQQZone(String id, String key) {
        configs.put("qq.appId", id);
        configs.put("qq.appKey", key);
    }

    public static void setWXFileProvider(String authority) {
        configs.put("weixin.fileProvider", authority);
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq.fileProvider", authority);
    }
}
