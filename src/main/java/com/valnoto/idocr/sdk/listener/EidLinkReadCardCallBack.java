package com.valnoto.idocr.sdk.listener;

/**
 * An external card reader (not the phone's NFC): it sends one command to the card and returns the
 * card's reply, or null when the card did not answer.
 */
public interface EidLinkReadCardCallBack {

    byte[] transceiveTypeA(byte[] command);

    byte[] transceiveTypeB(byte[] command);
}
