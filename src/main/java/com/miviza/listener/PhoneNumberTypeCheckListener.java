/*
 * Callback with a single argument-free success notification for a phone number check.
 */
package com.miviza.listener;

public interface PhoneNumberTypeCheckListener {
    void succeed();
}
