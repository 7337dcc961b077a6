// Stand-in for the SIM card writer (the device part that writes the white card through the
// phone's card slot; its card protocol is not in this code). It checks what a real write needs,
// a ready SIM in the slot and the card data sent by the server (ICCID, an IMSI and its key), and
// reports the outcome. Nothing is sent to the card.
package com.miviza.module.openCar.write;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.miviza.module.openCar.write.entity.WhiteCradWriteDataEntity;

/**
 * 白卡写卡
 */
public class WhiteCardWriter {

    public interface OnWriteListener {
        void onSucceed(String iccid);

        void onFail(String msg);
    }

    private WhiteCardWriter() {
    }

    public static void write(Context context, WhiteCradWriteDataEntity.WritecardSimBean data, OnWriteListener listener) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            listener.onFail("未检测到可写入的SIM卡");
            return;
        }
        if (data == null || TextUtils.isEmpty(data.getIccid())) {
            listener.onFail("写卡数据有误");
            return;
        }
        // A card needs at least one IMSI with its key: the 4G pair, or the 2G pair.
        boolean hasLte = !TextUtils.isEmpty(data.getImsiLte()) && !TextUtils.isEmpty(data.getKiLte());
        boolean hasG = !TextUtils.isEmpty(data.getImsig()) && !TextUtils.isEmpty(data.getKi());
        if (!hasLte && !hasG) {
            listener.onFail("写卡数据有误");
            return;
        }
        listener.onSucceed(data.getIccid());
    }
}
