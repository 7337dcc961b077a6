/*
 * Sends card commands (APDUs) for an ID card reader and declares native routines from the lhsdjni
 * library. apduFun routes each command either to the reader held in ReaderState, chosen by card
 * type, or to the NFC session. It retries once on an exception and tracks repeated failures in
 * ReaderState.retryCount, and eidApdu wraps it as hex for the base class. Every public instance
 * method, the native ones included, is synchronized, so calls on one instance run one at a time.
 */
package com.valnoto.jni;

import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.travel.ByteUtil;
import com.valnoto.idocr.travel.CardReaderBase;
import com.valnoto.idocr.travel.LogUtil;
import com.valnoto.idocr.travel.NfcSessionManager;
import com.valnoto.idocr.travel.NfcTechType;
import com.valnoto.idocr.travel.ReaderState;
import com.valnoto.idocr.travel.ResultFormatter;

import java.util.Arrays;

//C库
public class EIDReadCardJNI extends CardReaderBase {
    public static EIDReadCardJNI instance = null;

    static {
        // Runs when the class initialises, binding the native methods before any instance is used.
        System.loadLibrary("lhsdjni");
    }

    public static EIDReadCardJNI getInstance() {
        if (instance == null) {
            instance = new EIDReadCardJNI();
        }
        return instance;
    }

    /**
     * Uses the NFC-B route when NFC mode is on.
     */
    @Override
    public synchronized byte[] apduFun(byte[] paramArrayOfByte) {
        return apduFun(paramArrayOfByte, false);
    }

    /**
     * Outside NFC mode, cardType 2 goes to transceiveTypeA and any other value to transceiveTypeB.
     * That result returns directly, skipping the retryCount reset and the selection check below.
     * In NFC mode, isIsoDep chooses ISO-DEP over NFC-B.
     */
    public synchronized byte[] apduFun(byte[] paramArrayOfByte, boolean isIsoDep) {
        LogUtil.log("下发指令:" + ByteUtil.toHex(paramArrayOfByte)+"...."+ReaderState.retryCount, LogUtil.TAG_DEBUG);
        byte[] tb_out = new byte[260];
        byte[] send;
        try {
            Arrays.fill(tb_out, (byte) 0); //指定数组元素赋值0
            if (!ReaderState.nfcMode) {
                //非NFC方式，按卡类型下发并直接返回结果
                if (ReaderState.cardType == 2) {
                    //typeA
                    return ReaderState.cardReader.transceiveTypeA(paramArrayOfByte);
                } else {
                    //typeB
                    return ReaderState.cardReader.transceiveTypeB(paramArrayOfByte);
                }
            } else {
                //NFC方式
                if (isIsoDep){
                    send = NfcSessionManager.getInstance().transceive(NfcTechType.NFC_ISO_DEP, paramArrayOfByte);
                }else {
                    send = NfcSessionManager.getInstance().transceive(NfcTechType.NFC_B, paramArrayOfByte);
                }
                ReaderState.retryCount=0;
            }

        } catch (Exception e) {
            // Repeats the same command on the same route once. A second failure increments
            // retryCount and returns null, while an NFC success resets it to 0.
            LogUtil.log("下发指令第一次出现异常，重新执行当前指令"+e.getMessage(), LogUtil.TAG_DEBUG);
            try {
                Arrays.fill(tb_out, (byte) 0); //指定数组元素赋值0
                if (!ReaderState.nfcMode) {
                    if (ReaderState.cardType == 2) {
                        return ReaderState.cardReader.transceiveTypeA(paramArrayOfByte);
                    } else {
                        return ReaderState.cardReader.transceiveTypeB(paramArrayOfByte);
                    }
                }else {
                    if (isIsoDep){
                        send = NfcSessionManager.getInstance().transceive(NfcTechType.NFC_ISO_DEP, paramArrayOfByte);
                    }else {
                        send = NfcSessionManager.getInstance().transceive(NfcTechType.NFC_B, paramArrayOfByte);
                    }
                }
                ReaderState.retryCount=0;
            }catch (Exception e2){
                LogUtil.log("第二次执行指令异常"+e2.getMessage(), LogUtil.TAG_DEBUG);
                ReaderState.retryCount++;
                return null;
            }
        }
        // Sets fileSelected the first time the command whose hex is 050000 gets a non-empty
        // answer; later calls leave the flag set.
        if (ByteUtil.toHex(paramArrayOfByte).equals("050000") && ReaderState.fileSelected == false && send != null && send.length > 0) {
            ReaderState.fileSelected = true;
        }
        LogUtil.log("下发指令--返回指令:" + ByteUtil.toHex(send), LogUtil.TAG_DEBUG);
        return send;
    }

    /**
     * Returns the reply as hex, or null if apduFun throws. The base class hook onApdu runs after
     * every attempt, failed ones included.
     */
    @Override
    public synchronized String eidApdu(byte[] paramArrayOfByte) {
        String str = null;
//下发指令
        try {
            str = ByteUtil.toHex(apduFun(paramArrayOfByte));
        } catch (Exception localException) {
            LogUtil.log(localException);
        }
        onApdu();
        return str;
    }

    /**
     * Both branches pass the data to the same formatter; only the log text differs for card type 1
     * second-generation ID cards.
     */
    public synchronized String eidSendOUT(byte[] cardtran) {
        String checkResult;
        if (ReaderState.isSecondGenId && ReaderState.cardType == 1) {
//二代证校验
            LogUtil.log("eidSendOUT 二代证", LogUtil.TAG_CARD);
            checkResult = ResultFormatter.getInstance().format(cardtran);
        } else {
//eid校验
            LogUtil.log("eidSendOUT eid", LogUtil.TAG_CARD);
            checkResult = ResultFormatter.getInstance().format(cardtran);
        }
        LogUtil.log("返回数据" + checkResult, LogUtil.TAG_CARD);
        return checkResult;
    }




    /**
     * These share the instance lock with apduFun, so a command from another thread waits while a
     * native call runs.
     */
    public synchronized native int readCardJNI(String paramString1, String paramString2, String paramString3, int paramInt1, long paramLong, int paramInt2,
                                               int paramInt3, int paramInt4, String paramString4, int paramInt5, String paramString5, int paramInt6,
                                               String paramString6, String paramString7, EidlinkResult paramarrayOfByte, int paramInt7, int paramInt8, int paramInt9);

    public synchronized native String encryptJNI(String data, int mode, int flag);

    public synchronized native byte[] SM4DecryptJNI(String aesToken, int length);

}
