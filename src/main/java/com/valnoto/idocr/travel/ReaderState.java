package com.valnoto.idocr.travel;

import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.sdk.listener.EidLinkReadCardCallBack;

import org.json.JSONObject;

/**
 * State shared by the readers. Init sets the service data (cardId, hostName, sessionPrefix); each
 * read sets the session fields. Static, so only one read runs at a time.
 */
public class ReaderState {
    /** Not initialised: no read can start before init succeeded. */
    public static final int NOT_INITIALISED = -13001;

    /** The app id given by the service; it starts every request id. */
    public static String cardId;
    /** Host of the reading service and its resolved address (resolved once, then cached). */
    public static String hostName;
    public static String hostAddress;
    /** Port of the reading service for the HTTP travel read; set by setHttpReadTravelPort. */
    public static int httpPort;
    /** True when the travel data is sent in two HTTP steps rather than in TCP slices. */
    public static boolean httpMode;
    /** Start of every random request id (up to 32 characters). */
    public static String sessionPrefix = "";
    /** Key id handed to the native encryption. */
    public static int encryptKey;
    /** Where the service token is kept. */
    public static String storageKey = "eid_travel";
    /** The error a read reports when the reader is not ready. */
    public static int errorCode = NOT_INITIALISED;

    /** Id of the current read; set when a read starts and taken from the reply afterwards. */
    public static String reqSeq;
    /** Id reported with the last successful TCP send. */
    public static String lastReqId;
    /** Address tag taken from the reply in debug mode. */
    public static String tagAddress;
    public static boolean debugTag;
    public static String delayText;

    /** NFC mode: commands go through the phone's NFC session; otherwise through cardReader. */
    public static boolean nfcMode = true;
    /** 1: ID card (type B), 2: type A card. */
    public static int cardType;
    public static boolean isSecondGenId;
    public static EidLinkReadCardCallBack cardReader;
    public static EidLinkReadCardCallBack travelCallback;
    public static boolean fileSelected;
    public static int retryCount;
    public static JSONObject dataGroupStatus;

    public static boolean reading;
    public static boolean cancelled;
    public static long startTime;
    /** The last result handed to the listener. */
    public static EidlinkResult pendingResult;

    /**
     * Ready once init stored the app id and the service host.
     */
    public static boolean isReaderReady() {
        return cardId != null && cardId.length() > 0 && hostName != null && hostName.length() > 0;
    }

    /**
     * True when the reader was released while a read was being set up; that read is then not
     * started.
     */
    public static boolean isBusy() {
        return cancelled;
    }
}
