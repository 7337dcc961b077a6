/*
 * Receives each tag that reader mode finds, tells the caller's listener first, then has the SDK
 * read the card using the activity that enabled reader mode.
 */
package com.tencent.cloud.huiyansdknfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

class TagDiscoveryCallback implements NfcAdapter.ReaderCallback {
    final EnableReaderTask enableReaderTask;
    TagDiscoveryCallback(EnableReaderTask enableReaderTask) {
        this.enableReaderTask = enableReaderTask;
    }
    @Override
    public void onTagDiscovered(Tag tag) {
        WLogger.d("WbCloudNfcSDK", "ReadCardManagmer onTagDiscovered");
        // The listener is read from the owner when the tag arrives, not captured earlier.
        if(enableReaderTask.owner.resultWithStateListener != null) {
            enableReaderTask.owner.resultWithStateListener.onTagDiscovered(tag);
        }
        enableReaderTask.owner.readCard(enableReaderTask.activity, tag);
    }
}
