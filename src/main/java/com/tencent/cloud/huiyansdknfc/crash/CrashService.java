/*
 * Crash-reporting contract: set up with a Context, then tag reports with a user id.
 */
package com.tencent.cloud.huiyansdknfc.crash;

import android.content.Context;

public interface CrashService {

    void init(Context context);

    void setUserId(String userId);
}
