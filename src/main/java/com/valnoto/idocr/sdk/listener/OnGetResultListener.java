package com.valnoto.idocr.sdk.listener;

import com.valnoto.idocr.sdk.bean.EidlinkResult;

/**
 * Receives the outcome of one card read. onStart is called when the card is found and the read
 * begins; it does nothing unless overridden.
 */
public abstract class OnGetResultListener {

    public void onStart() {
    }

    public abstract void onSuccess(EidlinkResult result);

    /**
     * reqId is the read session's id, or null when the read never started.
     */
    public abstract void onFailed(int errorCode, String msg, String reqId);
}
