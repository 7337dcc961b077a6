// Stand-in for the link to the card-reading service (the identity service behind the NFC read),
// which is not part of this project: no request leaves the device. Every request answers
// -20004 ("系统错误", no service), so a read ends in onFailed with that code.
package com.valnoto.idocr.travel;

public class TcpClient {
    /** The code the delay test and the service use for a system error. */
    public static final int NO_SERVICE = -20004;
    private static TcpClient instance;

    public static synchronized TcpClient getInstance() {
        if (instance == null) {
            instance = new TcpClient();
        }
        return instance;
    }

    /**
     * Announces a read of num + 1 slices. 0 would mean accepted.
     */
    public int sendRequest(String cardId, String reqSeq, String reqId, long time, int num, String accessKey) {
        LogUtil.log("tcp request " + cardId + reqSeq + " " + reqId + " num=" + num + ": no service", LogUtil.DEBUG);
        return NO_SERVICE;
    }

    /**
     * Same request; the reply (JSON with result, result_detail and token) goes to callback.
     */
    public void sendRequest(String cardId, String reqSeq, String reqId, long time, int num, String accessKey,
                            ResponseCallback callback) {
        callback.onFailure(String.valueOf(sendRequest(cardId, reqSeq, reqId, time, num, accessKey)));
    }

    /**
     * Confirms the reply detail of the first request.
     */
    public void acknowledge(String resultDetail) {
        LogUtil.log("tcp acknowledge " + resultDetail + ": no service", LogUtil.DEBUG);
    }
}
