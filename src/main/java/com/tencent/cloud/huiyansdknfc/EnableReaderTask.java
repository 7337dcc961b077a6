/*
 * Arms NFC reader mode for one recognition attempt, on the reader thread that
 * WbCloudNfcSDK.enableReaderMode posts it to. It replaces any running timeout with a fresh
 * RecognizeTimer and stores the caller's listener in the shared SDK object. It then checks that an
 * adapter exists, that the brand-specific permission passes and that NFC is switched on, reporting
 * each failure through the owner's notifyResult or onNfcError. When it goes ahead, discovered tags
 * go to a TagDiscoveryCallback, which hands them back to the owner for reading.
 */
package com.tencent.cloud.huiyansdknfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

class EnableReaderTask implements Runnable {
    final WbCloudNfcSDK owner;
    final Activity activity;
    final WbCloudNfcSDK.NfcResultWithStateListener listener;
    EnableReaderTask(WbCloudNfcSDK owner, Activity activity, WbCloudNfcSDK.NfcResultWithStateListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    public void run() {
        // These two checks print a stack trace. The task continues without an appId but stops
        // without an activity.
        if (TextUtils.isEmpty(ReadCardManager.appId)) {
            try {
                throw new Exception("未调用初始化接口");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        if (activity == null) {
            try {
                throw new Exception("activity 不能为null");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return;

        }

        // Cancelling the previous timer keeps a timeout left over from an earlier attempt from
        // reporting 600103 during this one.
        if(owner.countDownTimer != null) {
            owner.countDownTimer.cancel();
            owner.countDownTimer = null;
        }

        // Only a caller-supplied nfc_time is kept; otherwise the limit is reset here to 20 000 ms
        // whatever the card type.
        if (!owner.hasCustomTime) {
            owner.nfcTime = 20 * 1000;
        }

        // The timer starts before the checks below, so it keeps running when one of them returns
        // early; with nfcTime 20 000 and a 1 000 ms interval it finishes after 20 s.
        owner.countDownTimer = new RecognizeTimer(this, owner.nfcTime, 1000).start();
        owner.resultWithStateListener = listener;
        owner.nfcAdapter = NfcAdapter.getDefaultAdapter(owner.context);
        if (owner.nfcAdapter == null) {
            owner.onNfcError(false);
            return;
        }

        if (!owner.checkOpPermission()) {
            owner.notifyResult("600108", "MINU设备的NFC权限未开启", null);
            return;
        }

        // A switched-off adapter reports 600107 but does not return, so reader mode is still
        // requested below.
        if (!owner.nfcAdapter.isEnabled()) {
            owner.onNfcError(true);
        }

        owner.activity = activity;
        WLogger.d("WbCloudNfcSDK", "ReadCardManagmer appId=" + ReadCardManager.appId);
        WLogger.d("WbCloudNfcSDK", "ReadCardManagmer ip=" + ReadCardManager.ip);
        WLogger.d("WbCloudNfcSDK", "ReadCardManagmer port=" + ReadCardManager.port);
        WLogger.d("WbCloudNfcSDK", "ReadCardManagmer envCode=" + ReadCardManager.envCode);

        Bundle bundle = new Bundle();
        bundle.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 300);
        if (Build.VERSION.SDK_INT >= 19) {
            WLogger.d("WbCloudNfcSDK", "ReadCardManagmer enableReaderMode()");
            owner.nfcAdapter.enableReaderMode(activity, new TagDiscoveryCallback(this), NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_NFC_BARCODE, bundle);
        } else {
            WLogger.e("WbCloudNfcSDK", "设备小于19");
            owner.onNfcError(false);
        }
    }
}
