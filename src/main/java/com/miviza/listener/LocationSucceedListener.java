/*
 * Callback with a single success notification that takes no arguments.
 */
package com.miviza.listener;

public interface LocationSucceedListener {
    void onSucceed();
}
