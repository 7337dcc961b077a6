// Stand-in for the unserved Sunrise bluetooth ID-card reader SDK (sunrise.bluetooth): a device.
// Registering a reader succeeds when the phone has paired a device at that address (bluetooth on);
// a read on a registered reader answers the card that lies on it (standin.LaidCard) to the handler
// as what 0 with an IdentityCardZ, no card within the time as what -3, an unregistered reader as
// what -1 "读卡器未连接". No decode server is ever used.
package sunrise.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.reader.IDecodeIDServerListener;

import standin.LaidCard;

public class SRBluetoothCardReader {

    /** what of the handler message for a card read. */
    private static final int READ_OK = 0;
    /** what of the handler message when no reader is registered. */
    private static final int ERROR_NOT_CONNECTED = -1;
    /** what of the handler message when no card was read within the time. */
    private static final int ERROR_NO_CARD = -3;

    private final Handler handler;
    private IDecodeIDServerListener decodeServerListener;
    private String address;

    public SRBluetoothCardReader(Handler handler, Context context, String account, String password, String appKey) {
        this.handler = handler;
    }

    public void setDecodeServerListener(IDecodeIDServerListener listener) {
        this.decodeServerListener = listener;
    }

    /** Binds the reader at the bluetooth address: true when the phone has that device paired. */
    public boolean registerBlueCard(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || address == null) {
            return false;
        }
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (address.equalsIgnoreCase(device.getAddress())) {
                    this.address = address;
                    return true;
                }
            }
        } catch (SecurityException e) {
            return false;
        }
        return false;
    }

    /** Reads the card on the registered reader and reports it to the handler. */
    public void readCard(int timeoutSeconds) {
        if (handler == null) {
            return;
        }
        if (address == null) {
            handler.obtainMessage(ERROR_NOT_CONNECTED, "读卡器未连接").sendToTarget();
            return;
        }
        LaidCard card = LaidCard.get();
        if (card == null) {
            handler.obtainMessage(ERROR_NO_CARD, "未读到身份证").sendToTarget();
            return;
        }
        IdentityCardZ read = new IdentityCardZ();
        read.name = card.field("name");
        read.sex = card.field("sex");
        read.ethnicity = card.field("nation");
        read.birthPrim = card.field("birth");
        read.address = card.field("address");
        read.cardNo = card.field("idNumber");
        read.periodPrim = card.validity();
        handler.obtainMessage(READ_OK, read).sendToTarget();
    }

    public void closedReader() {
        address = null;
    }
}
