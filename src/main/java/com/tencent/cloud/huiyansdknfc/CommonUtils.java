package com.tencent.cloud.huiyansdknfc;

import android.content.Context;

public class CommonUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The request key as sent to the identity service. Stand-in: that service's key encryption is
     * not part of this project, the key is only Base64-coded.
     */
    public static String encrypt(byte[] key) {
        return NfcUtils.encryptAesKey(key);
    }
}
