package com.tencent.cloud.huiyansdknfc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

public class NfcUtils {

    /**
     * The request key as sent to the identity service. Stand-in: that service's key encryption is
     * not part of this project, the key is only Base64-coded.
     */
    public static String encryptAesKey(byte[] key) {
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    /**
     * "WIFI", "MOBILE", another type name, or "NONE" without a connection.
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            return info.getTypeName().toUpperCase();
        } catch (Exception e) {
            return "NONE";
        }
    }
}
