/*
 * Callback for an NFC read that gets a result entity, a failure return code, or an unsupported
 * message.
 */
package com.miviza.listener;

import com.miviza.entity.TXNFCResultsEntity;

public interface NFCResultListener {
    void onSucceed(TXNFCResultsEntity entity);
    void onFail(String returnCode);
    void notSupport(String errorMessage);
}
