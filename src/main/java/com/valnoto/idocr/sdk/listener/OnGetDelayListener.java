package com.valnoto.idocr.sdk.listener;

/**
 * onSuccess gets the average round trip in ms, or a negative error code from the measurement.
 * onFailed gets a parameter error.
 */
public interface OnGetDelayListener {

    void onSuccess(int delay);

    void onFailed(int code);
}
