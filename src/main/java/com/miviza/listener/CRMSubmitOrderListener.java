/*
 * Callback that receives the order code when an order submission succeeds.
 */
package com.miviza.listener;

public interface CRMSubmitOrderListener {
    void onSucceed(String orderCode);
}
