// Stand-in for the request encryption of the Tencent Cloud NFC identity service (a service
// outside this project): the body is passed as plain JSON, the key is not used.
package com.tencent.cloud.huiyansdknfc;

import com.google.gson.Gson;

public class RequestCipher {
    private static volatile RequestCipher instance;
    private final Gson gson = new Gson();

    public static RequestCipher getInstance() {
        if (instance == null) {
            synchronized (RequestCipher.class) {
                if (instance == null) {
                    instance = new RequestCipher();
                }
            }
        }
        return instance;
    }

    public String encrypt(String json, String key) {
        return json;
    }

    /**
     * Reads the reply body as JSON of the given class. Throws on a body that is not that JSON.
     */
    public <T> T decrypt(String body, Class<T> clazz, String key) {
        return gson.fromJson(body, clazz);
    }
}
