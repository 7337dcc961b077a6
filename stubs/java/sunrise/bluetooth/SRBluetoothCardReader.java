// Stand-in for the unserved Sunrise bluetooth ID-card reader SDK (sunrise.bluetooth): a device.
// No reader can be reached here, so registering a reader fails and a read reports "reader not
// connected" (what -1) to the handler; no decode server is ever used.
package sunrise.bluetooth;

import android.content.Context;
import android.os.Handler;

import com.renletro.reader.IDecodeIDServerListener;

public class SRBluetoothCardReader {

    /** what of the handler message when no reader is registered. */
    private static final int ERROR_NOT_CONNECTED = -1;

    private final Handler handler;
    private IDecodeIDServerListener decodeServerListener;

    public SRBluetoothCardReader(Handler handler, Context context, String account, String password, String appKey) {
        this.handler = handler;
    }

    public void setDecodeServerListener(IDecodeIDServerListener listener) {
        this.decodeServerListener = listener;
    }

    /** Binds the reader at the bluetooth address. There is no reader to answer: false. */
    public boolean registerBlueCard(String address) {
        return false;
    }

    /** Reads a card within timeoutSeconds; without a registered reader reports the error at once. */
    public void readCard(int timeoutSeconds) {
        if (handler != null) {
            handler.obtainMessage(ERROR_NOT_CONNECTED, "读卡器未连接").sendToTarget();
        }
    }

    public void closedReader() {
    }
}
