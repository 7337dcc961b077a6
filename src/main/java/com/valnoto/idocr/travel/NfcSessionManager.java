package com.valnoto.idocr.travel;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcB;

import java.io.IOException;

/**
 * The open connection to the card on the phone's NFC. session is the IsoDep connection, null when
 * no card is connected.
 */
public class NfcSessionManager {
    public static IsoDep session;
    private static NfcSessionManager instance;
    private Tag tag;
    private NfcB nfcB;

    public static synchronized NfcSessionManager getInstance() {
        if (instance == null) {
            instance = new NfcSessionManager();
        }
        return instance;
    }

    /**
     * Connects to the tag with the given technology. Throws IOException when the tag does not
     * have it or has left the field.
     */
    public synchronized void connect(int techType, Tag tag) throws IOException {
        if (tag == null) {
            throw new IOException("no card");
        }
        this.tag = tag;
        if (techType == NfcTechType.NFC_ISO_DEP) {
            IsoDep isoDep = IsoDep.get(tag);
            if (isoDep == null) {
                throw new IOException("card has no IsoDep");
            }
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
            isoDep.setTimeout(5000);
            session = isoDep;
        } else {
            nfcBConnection();
        }
    }

    /**
     * Sends one command and returns the card's reply.
     */
    public synchronized byte[] transceive(int techType, byte[] command) throws IOException {
        if (techType == NfcTechType.NFC_ISO_DEP) {
            if (session == null) {
                throw new IOException("no card connected");
            }
            return session.transceive(command);
        }
        return nfcBConnection().transceive(command);
    }

    public synchronized void close() {
        try {
            if (session != null) {
                session.close();
            }
        } catch (IOException e) {
            LogUtil.log(e);
        }
        try {
            if (nfcB != null) {
                nfcB.close();
            }
        } catch (IOException e) {
            LogUtil.log(e);
        }
        session = null;
        nfcB = null;
        tag = null;
    }

    private NfcB nfcBConnection() throws IOException {
        if (nfcB == null || nfcB.getTag() != tag) {
            NfcB b = tag == null ? null : NfcB.get(tag);
            if (b == null) {
                throw new IOException("no type B card connected");
            }
            nfcB = b;
        }
        if (!nfcB.isConnected()) {
            nfcB.connect();
        }
        return nfcB;
    }
}
