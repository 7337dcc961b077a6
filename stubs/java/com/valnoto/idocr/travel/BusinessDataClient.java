// Stand-in for the HTTP call of the card-reading service (the identity service behind the NFC
// read), which is not part of this project: nothing is sent, the callback gets -20004 (no service).
package com.valnoto.idocr.travel;

import com.valnoto.idocr.sdk.bean.BusinessDataBean;

public class BusinessDataClient {

    public static void sendBusinessData(BusinessDataBean businessData, ResponseCallback callback) {
        LogUtil.log("business data to port " + ReaderState.httpPort + ": no service", LogUtil.DEBUG);
        callback.onFailure(String.valueOf(TcpClient.NO_SERVICE));
    }
}
