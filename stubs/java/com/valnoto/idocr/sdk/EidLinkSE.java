// Stand-in for the ID-card chip reader of the vendor SDK (a device part: the chip decoder is the
// vendor's native library, not shipped): a found tag is read as the card that lies on the reader
// (standin.LaidCard) and reported with a request id; with no card laid it reports the card
// unreadable; travel documents go on to TravelCardReader.
package com.valnoto.idocr.sdk;

import android.app.Activity;
import android.content.Context;
import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;

import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.sdk.listener.OnGetResultListener;
import com.valnoto.idocr.travel.CardReaderBase;
import com.valnoto.idocr.travel.LogUtil;
import com.valnoto.idocr.travel.NfcSessionManager;
import com.valnoto.idocr.travel.NfcTechType;
import com.valnoto.idocr.travel.ReaderState;
import com.valnoto.idocr.travel.ResultFormatter;
import com.valnoto.idocr.travel.TravelCardReader;

import standin.LaidCard;

/**
 * The card reader handed out after init: reads an ID card or a travel document from a tag found
 * by the phone's NFC, and reports to the listener given with the read.
 */
public class EidLinkSE {
    private final Context context;

    public EidLinkSE(Context context) {
        this.context = context;
    }

    /**
     * Reads a resident ID card. Decoding the card's chip needs the card vendor's native library
     * (lhsdjni, see EIDReadCardJNI), which this project does not ship: this is a stand-in for that
     * device part. A read with no tag reports -53006; a tag is connected and read as the card that
     * lies on the reader, reported on the main thread with a new request id (under which the
     * identity service keeps the read); with no card laid it is reported as not readable (-53001).
     */
    public void readIDCard(Activity activity, Tag tag, final OnGetResultListener listener) {
        ReaderState.nfcMode = true;
        ReaderState.cardType = 1;
        ReaderState.isSecondGenId = true;
        ReaderState.cancelled = false;
        ReaderState.startTime = System.currentTimeMillis();
        if (!ReaderState.isReaderReady()) {
            fail(listener, ReaderState.errorCode);
            return;
        }
        if (tag == null) {
            fail(listener, -53006);
            return;
        }
        listener.onStart();
        LaidCard card = LaidCard.get();
        try {
            NfcSessionManager.getInstance().connect(NfcTechType.NFC_ISO_DEP, tag);
            LogUtil.log("ID card found on " + context.getPackageName() + (card == null ? ", not readable" : ", read"), LogUtil.FLOW);
        } catch (Exception e) {
            LogUtil.log(e);
        } finally {
            NfcSessionManager.getInstance().close();
        }
        if (card == null) {
            fail(listener, -53001);
            return;
        }
        ReaderState.reading = false;
        // the reader's caller shows the success on its screen: the result comes on the main thread
        final EidlinkResult read = new EidlinkResult(Long.toHexString(System.currentTimeMillis()) + Integer.toHexString(card.field("idNumber").hashCode()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(read);
            }
        });
    }

    /**
     * Reads a travel document (BAC with its number, birth date and expiry date, all yyMMdd).
     */
    public void readTravel(Activity activity, Tag tag, String documentNo, String birthDate, String expiryDate,
                           boolean readPhoto, OnGetResultListener listener) {
        TravelCardReader reader = TravelCardReader.getInstance();
        reader.setGetResultListener(listener);
        reader.startNfcRead(tag, documentNo, birthDate, expiryDate, readPhoto);
    }

    /**
     * The travel read sends its data over HTTP to the service on this port.
     */
    public void setHttpReadTravelPort(int port) {
        ReaderState.httpPort = port;
        ReaderState.httpMode = true;
    }

    /**
     * Ends the running read: the card connection is closed and no result reaches the old
     * listener any more.
     */
    public void release() {
        ReaderState.cancelled = true;
        ReaderState.reading = false;
        NfcSessionManager.getInstance().close();
        ResultFormatter.getInstance().reset();
        TravelCardReader.getInstance().setGetResultListener(null);
    }

    private static void fail(OnGetResultListener listener, int code) {
        ReaderState.reading = false;
        listener.onFailed(code, CardReaderBase.message(code), null);
    }
}
