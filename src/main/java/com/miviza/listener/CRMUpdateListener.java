/*
 * Callback with one argument-free success notification for an update.
 */
package com.miviza.listener;

public interface CRMUpdateListener {
    void onSucceed();
}
