package com.valnoto.idocr.travel;

import com.valnoto.idocr.sdk.listener.EidLinkReadCardCallBack;

import net.sf.scuba.smartcards.CardServiceException;
import net.sf.scuba.smartcards.CommandAPDU;
import net.sf.scuba.smartcards.ResponseAPDU;
import net.valnoto.scuba.smartcards.CardService;

/**
 * A card service whose commands go to an external reader through its callback (type B, the
 * travel documents' type), for reads without the phone's NFC.
 */
public class CallbackCardChannel extends CardService {
    private final EidLinkReadCardCallBack callBack;

    public CallbackCardChannel(EidLinkReadCardCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void open() throws CardServiceException {
        if (callBack == null) {
            throw new CardServiceException("no card reader");
        }
        state = SESSION_STARTED_STATE;
    }

    @Override
    public boolean isOpen() {
        return state == SESSION_STARTED_STATE;
    }

    @Override
    public ResponseAPDU transmit(CommandAPDU commandAPDU) throws CardServiceException {
        byte[] reply = callBack.transceiveTypeB(commandAPDU.getBytes());
        if (reply == null || reply.length < 2) {
            throw new CardServiceException("no reply from card");
        }
        return new ResponseAPDU(reply);
    }

    @Override
    public byte[] getATR() {
        return null;
    }

    @Override
    public void close() {
        state = SESSION_STOPPED_STATE;
    }

    @Override
    public boolean isConnectionLost(Exception e) {
        return false;
    }
}
