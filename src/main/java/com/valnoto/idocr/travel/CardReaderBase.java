package com.valnoto.idocr.travel;

import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.sdk.listener.OnGetResultListener;

/**
 * Common part of the card readers: command exchange through the NFC session and the hand-over of
 * the read's outcome to the listener set for the read.
 */
public class CardReaderBase {
    private OnGetResultListener getResultListener;
    private int apduCount;

    public void setGetResultListener(OnGetResultListener getResultListener) {
        this.getResultListener = getResultListener;
    }

    /**
     * Sends one command to the card and returns its reply, or null when the card did not answer.
     */
    public synchronized byte[] apduFun(byte[] command) {
        try {
            return NfcSessionManager.getInstance().transceive(NfcTechType.NFC_ISO_DEP, command);
        } catch (Exception e) {
            LogUtil.log(e);
            return null;
        }
    }

    /**
     * Same as apduFun, with the reply as hex ("" when there is none).
     */
    public synchronized String eidApdu(byte[] command) {
        String reply = ByteUtil.toHex(apduFun(command));
        onApdu();
        return reply;
    }

    /**
     * Called after each command. Counts the exchange for the log of the read.
     */
    public void onApdu() {
        apduCount++;
    }

    public void onStart() {
        apduCount = 0;
        if (getResultListener != null) {
            getResultListener.onStart();
        }
    }

    public void onSuccess(EidlinkResult result) {
        deliver(result);
    }

    /**
     * Success of the HTTP travel read, which may carry the holder's data.
     */
    public void onTravelSuccess(EidlinkResult result) {
        deliver(result);
    }

    public void onFailed(int code) {
        ReaderState.reading = false;
        LogUtil.log("read failed " + code + " after " + apduCount + " commands", LogUtil.FLOW);
        if (getResultListener != null) {
            getResultListener.onFailed(code, message(code), ReaderState.reqSeq);
        }
    }

    private void deliver(EidlinkResult result) {
        ReaderState.reading = false;
        ReaderState.pendingResult = result;
        if (getResultListener != null) {
            getResultListener.onSuccess(result);
        }
    }

    /**
     * The text shown for a reader error code.
     */
    public static String message(int code) {
        switch (code) {
            case ReaderState.NOT_INITIALISED:
                return "读卡模块未初始化";
            case -13002:
                return "没有NFC权限";
            case -13008:
                return "证件信息为空";
            case -13009:
                return "证件信息格式错误";
            case -13010:
                return "服务地址解析失败";
            case -20003:
                return "网络访问超时";
            case -20004:
                return "系统错误";
            case -53001:
                return "读卡失败，请重试";
            case -53006:
                return "未检测到证件";
            case -93001:
                return "读取证件数据失败";
            case -93002:
                return "不支持的证件";
            default:
                return "读卡失败(" + code + ")";
        }
    }
}
