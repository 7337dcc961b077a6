/*
 * Silent DefaultObserver: server failures and transport errors both go only to
 * onRequestResultFail, the transport errors with a null response and a null code.
 */
package com.miviza.request;

public abstract class ErrorDefaultObserver<T extends Response> extends DefaultObserver<T> {
    @Override
    public void onFail(T t) {
        onRequestResultFail(t, t.getResultCode(), t.getResultMsg());
    }

    @Override
    public void onException(String errorStr) {
        onRequestResultFail(null, null, errorStr);
    }
}
