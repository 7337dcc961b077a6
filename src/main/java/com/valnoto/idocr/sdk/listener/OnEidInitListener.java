package com.valnoto.idocr.sdk.listener;

public interface OnEidInitListener {

    void onSuccess();

    void onFailed(int code);
}
