/*
 * Callback reporting whether a permission request succeeded or failed.
 */
package com.miviza.listener;

public interface ApplyPermissionListener {
    void onApplySucceed();

    void onApplyFail();
}
