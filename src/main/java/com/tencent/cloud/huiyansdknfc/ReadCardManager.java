package com.tencent.cloud.huiyansdknfc;

import android.content.Context;
import android.text.TextUtils;

import com.valnoto.idocr.sdk.EidLinkSE;
import com.valnoto.idocr.sdk.listener.OnEidInitListener;
import com.valnoto.idocr.travel.ReaderState;
import com.valnoto.idocr.travel.TimeFormatter;

/**
 * The card reader of the session and the reading service it uses (from the login reply). eid is
 * null until init succeeded.
 */
public class ReadCardManager {
    public static String appId;
    public static String ip;
    public static int port;
    public static int envCode;
    public static EidLinkSE eid;

    /**
     * Sets up the reader for the service given by appId, ip and port. An empty app id or ip, or a
     * port outside 1-65535, fails with ReaderState.NOT_INITIALISED and leaves eid as it was.
     */
    public static void init(Context context, OnEidInitListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(ip) || port <= 0 || port > 65535) {
            ReaderState.errorCode = ReaderState.NOT_INITIALISED;
            listener.onFailed(ReaderState.NOT_INITIALISED);
            return;
        }
        ReaderState.cardId = appId;
        if (!ip.equals(ReaderState.hostName)) {
            // a new host is resolved again on the next read
            ReaderState.hostAddress = null;
        }
        ReaderState.hostName = ip;
        ReaderState.encryptKey = envCode;
        ReaderState.sessionPrefix = TimeFormatter.format(System.currentTimeMillis()).substring(0, 8);
        ReaderState.errorCode = 0;
        eid = new EidLinkSE(context);
        listener.onSuccess();
    }
}
