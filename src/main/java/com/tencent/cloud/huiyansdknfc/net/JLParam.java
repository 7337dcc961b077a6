package com.tencent.cloud.huiyansdknfc.net;

import java.io.Serializable;

/**
 * Reader settings in the login reply: the card-reading service (app id, ip, port, environment),
 * mode and card type. Port and envCode are decimal numbers as text.
 */
public class JLParam implements Serializable {
    public String nfcAppId;
    public String nfcServiceIp;
    public String nfcServicePort;
    public String envCode;
    public String mode;
    public String cardType;

    @Override
    public String toString() {
        return "JLParam{" +
                "nfcAppId='" + nfcAppId + '\'' +
                ", nfcServiceIp='" + nfcServiceIp + '\'' +
                ", nfcServicePort='" + nfcServicePort + '\'' +
                ", envCode='" + envCode + '\'' +
                ", mode='" + mode + '\'' +
                ", cardType='" + cardType + '\'' +
                '}';
    }
}
