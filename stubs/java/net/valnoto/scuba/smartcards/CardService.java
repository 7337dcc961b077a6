// Stand-in for the vendor's renamed copy of the scuba smartcards library (net.valnoto.scuba,
// not served): a thin class over the served net.sf.scuba:scuba-smartcards CardService, so the
// card services it makes go straight into the served jmrtd PassportService.
package net.valnoto.scuba.smartcards;

import android.nfc.tech.IsoDep;

import net.sf.scuba.smartcards.CardServiceException;
import net.sf.scuba.smartcards.CommandAPDU;
import net.sf.scuba.smartcards.ResponseAPDU;

import java.io.IOException;

public abstract class CardService extends net.sf.scuba.smartcards.CardService {

    /**
     * A card service over the phone's NFC connection (an IsoDep).
     */
    public static CardService getInstance(Object object) {
        // This stub only turns an IsoDep into a card service, and anything else ends in
        // IllegalArgumentException. The scuba library's own getInstance also accepts a
        // javax.smartcardio CardTerminal.
        if (object instanceof IsoDep) {
            return new IsoDepCardService((IsoDep) object);
        }
        throw new IllegalArgumentException("Cannot make a card service from " + object);
    }

    static class IsoDepCardService extends CardService {
        private final IsoDep isoDep;

        IsoDepCardService(IsoDep isoDep) {
            this.isoDep = isoDep;
        }

        @Override
        public void open() throws CardServiceException {
            try {
                if (!isoDep.isConnected()) {
                    isoDep.connect();
                }
                state = SESSION_STARTED_STATE;
            } catch (IOException e) {
                throw new CardServiceException(e.toString(), e);
            }
        }

        @Override
        public boolean isOpen() {
            return state == SESSION_STARTED_STATE && isoDep.isConnected();
        }

        @Override
        public ResponseAPDU transmit(CommandAPDU commandAPDU) throws CardServiceException {
            try {
                byte[] reply = isoDep.transceive(commandAPDU.getBytes());
                if (reply == null || reply.length < 2) {
                    throw new CardServiceException("no reply from card");
                }
                return new ResponseAPDU(reply);
            } catch (IOException e) {
                throw new CardServiceException(e.toString(), e);
            }
        }

        @Override
        public byte[] getATR() {
            byte[] historical = isoDep.getHistoricalBytes();
            return historical != null ? historical : isoDep.getHiLayerResponse();
        }

        @Override
        public boolean isExtendedAPDULengthSupported() {
            return isoDep.isExtendedLengthApduSupported();
        }

        @Override
        public void close() {
            try {
                isoDep.close();
            } catch (IOException e) {
                // the card has already gone
            }
            state = SESSION_STOPPED_STATE;
        }

        @Override
        public boolean isConnectionLost(Exception e) {
            return e instanceof android.nfc.TagLostException;
        }
    }
}
