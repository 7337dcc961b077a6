package com.valnoto.idocr.travel;

/**
 * The tag technologies a command can be sent through.
 */
public class NfcTechType {
    public static final int NFC_B = 1;
    public static final int NFC_ISO_DEP = 2;
}
