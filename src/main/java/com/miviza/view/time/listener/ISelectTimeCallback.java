/*
 * Declares a no-argument callback signalling a changed time selection.
 */
package com.miviza.view.time.listener;

public interface ISelectTimeCallback {
    public void onTimeSelectChanged();
}
