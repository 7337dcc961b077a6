package com.tencent.cloud.huiyansdknfc.net;

import java.io.Serializable;

/**
 * Decrypted reply of the result upload. code "0" means the upload was handled and resultCode /
 * resultMsg carry the card result; otherwise code / msg are the failure.
 */
public class NfcResult implements Serializable {
    public String code;
    public String msg;
    public String resultCode;
    public String resultMsg;

    @Override
    public String toString() {
        return "NfcResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
