/*
 * Callback that carries a face-check ticket, its creation time and results, or an error message.
 */
package com.miviza.listener;

public interface FaceResultListener {
    void onSucceed(String ticket, String ticketCreateTime, String resultList);

    void onFail(String errMsg);
}
