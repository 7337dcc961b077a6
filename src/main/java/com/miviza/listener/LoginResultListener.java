/*
 * Callback for a login result, also notified when a change-password dialog is cancelled.
 */
package com.miviza.listener;

public interface LoginResultListener {
    void onSucceed(boolean isLogin, String loginName, String loginAccount);

    void onChangePasswordDialogCancel();
}
