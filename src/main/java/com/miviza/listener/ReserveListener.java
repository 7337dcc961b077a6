/*
 * Callback that gets longitude and latitude on success, or a return message on failure.
 */
package com.miviza.listener;

public interface ReserveListener {
    void onSucceed(double longitude, double latitude);
    void onFail(String returnMsg);
}
