/*
 * Reads an electronic travel document through JMRTD, over either an NFC IsoDep tag or a channel
 * driven by an EidLinkReadCardCallBack, and sends what it read to a server. startNfcRead and
 * startTravelRead check the input, reset ReaderState, set accessKey, and start a thread that
 * resolves the host and calls readPassport. readPassport opens the PassportService, runs BAC, and
 * calls readAllDataGroups, which reads every data group the SOD lists. sendSignedSod then adds the
 * SOD and an active-authentication answer, and sends the data either in TCP chunks or as two HTTP
 * requests. The static fields carry state between these steps, and the next read overwrites them.
 */
package com.valnoto.idocr.travel;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.text.TextUtils;
import android.util.Base64;

import com.valnoto.idocr.sdk.bean.BusinessDataBean;
import com.valnoto.idocr.sdk.bean.BusinessDataRequest;
import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.sdk.bean.TravelFirstRequest;
import com.valnoto.idocr.sdk.bean.TravelIdentityBean;
import com.valnoto.idocr.sdk.listener.EidLinkReadCardCallBack;
import com.valnoto.idocr.sdk.listener.OnHttpTravelListener;
import com.valnoto.jni.EIDReadCardJNI;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.valnoto.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.BACKey;
import org.jmrtd.PassportService;
import org.jmrtd.lds.SODFile;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onStart, onFailed, onSuccess and onTravelSuccess are called here without being defined in this
 * class, so they come from CardReaderBase or a type above it.
 */
public class TravelCardReader extends CardReaderBase {
    /**
     * Created on first use by getInstance and then reused; the read fields below are static
     * anyway, so separate instances would still share them.
     */
    public static TravelCardReader instance;
    /**
     * Hash of document number, birth date and expiry date joined in that order, set by each start
     * method; every TcpClient.sendRequest call in this class passes it.
     */
    public static String accessKey;
    /**
     * Set by each start method; when false, readAllDataGroups skips DG2 and readDataGroup ignores
     * DG2, so no photo data reaches the server.
     */
    public static boolean readPhoto;
    /**
     * Random reqID suffix for the HTTP path: sendTravelData stores the first one, then replaces it
     * with a fresh one before the business data goes out.
     */
    public String requestId;
    /**
     * Hex payload for the HTTP path; it first holds the hex of the plain string, then the hex of
     * encryptJson after the new reqID is put into it, and that second value is what gets
     * encrypted.
     */
    public String encryptedJson;

    /**
     * One string per data group, filled by readDataGroup from readFile; an empty string means not
     * read, not listed in the SOD, or failed. Values from an earlier read stay until the same
     * group is read again.
     */
    public static String dg1Data = "";
    public static String dg2Data = "";
    public static String dg3Data = "";
    public static String dg4Data = "";
    public static String dg5Data = "";
    public static String dg6Data = "";
    public static String dg7Data = "";
    public static String dg8Data = "";
    public static String dg9Data = "";
    public static String dg10Data = "";
    public static String dg11Data = "";
    public static String dg12Data = "";
    public static String dg13Data = "";
    public static String dg14Data = "";
    public static String dg15Data = "";
    public static String dg16Data = "";
    /**
     * Filled only in sendSignedSod; the parameters and locals named sodData in other methods are
     * JSONObjects that shadow this field.
     */
    public static String sodData = "";
    /**
     * Built and opened in readPassport, where BAC is done on it; readFile, readDataGroup,
     * sendSignedSod and activeAuthenticate all use it, so none of them may run before readPassport
     * has set it up.
     */
    public static PassportService passportService = null;

    /**
     * startNfcRead sets this to true and startTravelRead sets it to false; readPassport picks the
     * NFC session or the callback channel from it.
     */
    public static boolean isNfcMode = true;

    /**
     * Double-checked lazy creation: the outer null test skips the lock once an instance exists,
     * and the inner test stops two threads that both passed the outer test from each creating one.
     */
    public static TravelCardReader getInstance() {
        if (instance == null) {
            synchronized (TravelCardReader.class) {
                if (instance == null) {
                    instance = new TravelCardReader();
                }
            }
        }
        return instance;
    }

    /**
     * TCP send path. The server is first told how many extra chunks will follow; then the payload
     * is sent in chunks of 2000 hex characters, each passed through encryptJNI. Returns 999 when
     * every chunk's decoded reply is "000000". Otherwise it returns the first nonzero status or
     * error code it meets, or -1 on any exception.
     */
    public final int sendEncryptedJson(String encryptStr, JSONObject encryptJson) throws UnsupportedEncodingException {

        LogUtil.log(" tcpConn 16进制原串  length  " + encryptStr.length(), LogUtil.DEBUG);
        // num is fixed from this first hex string; for example, 4500 hex characters give num = 2,
        // and three chunks are sent: [0,2000), [2000,4000) and [4000,4500).
        encryptStr = ByteUtil.stringToHex(encryptStr);
        // number of additional 2000-character chunks to send
        int num = encryptStr.length() / 2000;
        LogUtil.log(" tcpConn 16进制原串    " + encryptStr, LogUtil.DEBUG);
        LogUtil.log(" tcpConn length    " + encryptStr.length() + "   num  " + num, LogUtil.DEBUG);
        try {

            // A nonzero status from ResultFormatter ends the send before anything goes on the
            // wire, and that status becomes the return value.
            ResultFormatter rf = ResultFormatter.getInstance();
            int encryptCode = rf.getStatus();
            if (encryptCode != 0) return encryptCode;

            // reqID is sessionPrefix padded with random characters to 32 in total; a prefix of 4
            // characters gets 28 random ones. This first reqID only labels the announcement
            // carrying num.
            String reqID = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());

            // Announces num to the server; a nonzero code is returned as is and no chunk is sent.
            int reCode = TcpClient.getInstance().sendRequest(ReaderState.cardId, ReaderState.reqSeq, reqID, System.currentTimeMillis(), num, accessKey);

            if (reCode != 0) {
                return reCode;
            }
            // A second, fresh reqID goes inside the payload, prefixed with cardId and reqSeq, so
            // the server can tie the data to this card and sequence.
            reqID = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());
            encryptJson.put("reqID", ReaderState.cardId + ReaderState.reqSeq + reqID);
            // The payload is re-encoded after reqID is added, so it is longer than the string num
            // was computed from. Because the last chunk is taken with substring(i * 2000) to the
            // end, all the extra characters go into that chunk, and it can exceed 2000. A length
            // that is an exact multiple of 2000 leaves the last chunk empty.
            encryptStr = ByteUtil.stringToHex(encryptJson.toString());
            for (int i = 0; i < num + 1; i++) {
                String str = "";
                if (i == num) {
                    str = encryptStr.substring(i * 2000);
                } else {
                    int start = i * 2000;
                    str = encryptStr.substring(start, (i + 1) * 2000);
                }
                LogUtil.log("  tcpConn   encryptStr 原文 :" + str, LogUtil.DEBUG);
                String str2 = EIDReadCardJNI.getInstance().encryptJNI(str, 1, ReaderState.encryptKey);

                // a short result is an error code
                if (str2.length() < 10) {
                    return Integer.parseInt(str2);
                }

                LogUtil.log(" tcpConn encryptStr " + i + " 输入 " + str2, LogUtil.DEBUG);
                // The JNI reply is normalized and decoded by ResultFormatter; only "000000" lets
                // the loop go on to the next chunk.
                str2 = ByteUtil.normalizeHex(str2);
                str2 = rf.decode(str2);
                LogUtil.log(" tcpConn encryptStr 输出  " + str2, LogUtil.DEBUG);
                if (!"000000".equals(str2)) {
                    // These two codes get a minus sign; for other replies, each F becomes "-", so
                    // "F53001" parses as -53001.
                    if (str2.equals("22003") || str2.equals("20002")) {
                        str2 = "-" + str2;
                    }
                    LogUtil.log(" 错误码  resultStr  datas1 " + str2, LogUtil.DEBUG);
                    return Integer.parseInt(str2.replaceAll("F", "-"));
                }
            }
            LogUtil.log(" 循环完成    reCode   " + reCode, LogUtil.DEBUG);
            // sendSignedSod reports lastReqId in the success result, so it must be set only after
            // every chunk has gone through.
            ReaderState.lastReqId = ReaderState.reqSeq;
            return 999;

        } catch (Exception ex) {
            LogUtil.log(ex);
            return -1;
        }
    }

    /**
     * Reads the whole file fid through the open, BAC-secured service. A CardServiceException is
     * logged and turned into "", while an IOException from reading or closing goes to the caller.
     * Callers treat "" as a failed or missing group.
     */
    public final String readFile(PassportService passportService, short fid) throws IOException {
        try {
            InputStream inputStream = passportService.getInputStream(fid);
            String dataGroupStr = ByteUtil.readAll(inputStream);
            if (inputStream != null) {
                inputStream.close();
                return dataGroupStr;
            }
        } catch (CardServiceException ex) {
            LogUtil.log(ex);
        }
        return "";
    }

    /**
     * Runs after BAC. It takes the data-group numbers from the SOD's hash map keys, reads each one
     * into a JSON object, stores the per-group status in ReaderState and hands the JSON to
     * sendSignedSod. Any exception on the way closes the stream, reports -93001 through
     * reportFailure and closes the NFC session; the success path closes the session too.
     */
    public final void readAllDataGroups() {
        JSONObject sodData = new JSONObject();
        JSONObject dataGroupStatus = new JSONObject();
        InputStream inputStream = null;
        try {
            inputStream = passportService.getInputStream(PassportService.EF_SOD);
            SODFile sodFile = new SODFile(inputStream);
            LogUtil.log("  SODFile sodFile  " + sodFile.toString(), LogUtil.DEBUG);
            // Only the key set is used to choose which groups to read; the hash values are just
            // logged.
            Map<Integer, byte[]> hashMap = sodFile.getDataGroupHashes();
            Set<Integer> set = hashMap.keySet();
            if (set != null) {
                List<Integer> list = new ArrayList<>();
                list.addAll(set);
                // DG11 and DG15 are moved to the front of the read order
                if (list.contains(11)) {
                    for (int i = 0; i < list.size(); i++) {
                        int value = list.get(i).intValue();
                        if (value == 11) {
                            list.remove(i);
                            break;
                        }
                    }
                    list.add(0, 11);
                }
                // DG15 is inserted at index 0 after DG11, so it ends up first. For keys [1, 2, 11,
                // 14, 15], the first move gives [11, 1, 2, 14, 15] and this one gives [15, 11, 1,
                // 2, 14].
                if (list.contains(15)) {
                    for (int i = 0; i < list.size(); i++) {
                        int value = list.get(i).intValue();
                        if (value == 15) {
                            list.remove(i);
                            break;
                        }
                    }
                    list.add(0, 15);
                }
                LogUtil.log("SODFile sodFile  " + list.toString(), LogUtil.DEBUG);
                for (Integer key : list) {
                    String value = ByteUtil.bytesToHex(hashMap.get(key));
                    LogUtil.log("  SODFile key  " + key + "  value " + value, LogUtil.DEBUG);

                    // Skips DG2 when no photo was requested; readDataGroup repeats the same check.
                    if (key.equals(2) && !readPhoto) {
                        continue;
                    }
                    // A DG1 or DG2 that comes back empty calls reportFailure inside readDataGroup,
                    // but this loop goes on. The rest of the groups are still read, and
                    // sendSignedSod still runs.
                    readDataGroup(key, sodData, dataGroupStatus);
                }
            }

            LogUtil.log(" sod json  all  " + sodData.toString(), LogUtil.DEBUG);
            // Status is stored before sending, with "1" for read and "0" for empty per dgN_str
            // key; groups not in the SOD have no key at all.
            ReaderState.dataGroupStatus = dataGroupStatus;
            sendSignedSod(sodData);
            if (inputStream != null) {
                inputStream.close();
            }

            NfcSessionManager.getInstance().close();

        } catch (Exception ex) {
            LogUtil.log("Exception卡片移开", LogUtil.DEBUG);
            LogUtil.log(ex);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.log(e);
                }
            }
            reportFailure();
            NfcSessionManager.getInstance().close();
        }
    }

    /**
     * Maps group numbers 1 to 16 onto EF_DG1 to EF_DG16. Each case stores the read string in the
     * matching static field and in sodData under "dgN_str", and marks dataGroupStatus "1" when the
     * string is not empty and "0" when it is. Numbers outside 1 to 16 are ignored. Only DG1 and
     * DG2 call reportFailure when empty; the other groups may be absent.
     */
    public final void readDataGroup(int dataGroupId, JSONObject sodData, JSONObject dataGroupStatus) throws IOException, JSONException {
        switch (dataGroupId) {
            case 0x01:
                dg1Data = readFile(passportService, PassportService.EF_DG1);
                sodData.put("dg1_str", dg1Data);
                if (!TextUtils.isEmpty(dg1Data)) {
                    dataGroupStatus.put("dg1_str", "1");
                } else {
                    dataGroupStatus.put("dg1_str", "0");
                }
                if (TextUtils.isEmpty(dg1Data)) {
                    reportFailure();
                }
                break;
            case 0x02:
                // DG2 is read only when readPhoto is true, so when it is false neither sodData nor
                // dataGroupStatus gets a dg2_str entry.
                if (readPhoto) {
                    dg2Data = readFile(passportService, PassportService.EF_DG2);
                    sodData.put("dg2_str", dg2Data);
                    if (!TextUtils.isEmpty(dg2Data)) {
                        dataGroupStatus.put("dg2_str", "1");
                    } else {
                        dataGroupStatus.put("dg2_str", "0");
                    }
                    if (TextUtils.isEmpty(dg2Data)) {
                        reportFailure();
                    }
                }
                break;
            case 0x03:
                dg3Data = readFile(passportService, PassportService.EF_DG3);
                sodData.put("dg3_str", dg3Data);
                if (!TextUtils.isEmpty(dg3Data)) {
                    dataGroupStatus.put("dg3_str", "1");
                } else {
                    dataGroupStatus.put("dg3_str", "0");
                }
                break;
            case 0x04:
                dg4Data = readFile(passportService, PassportService.EF_DG4);
                sodData.put("dg4_str", dg4Data);
                if (!TextUtils.isEmpty(dg4Data)) {
                    dataGroupStatus.put("dg4_str", "1");
                } else {
                    dataGroupStatus.put("dg4_str", "0");
                }
                break;
            case 0x05:
                dg5Data = readFile(passportService, PassportService.EF_DG5);
                sodData.put("dg5_str", dg5Data);
                if (!TextUtils.isEmpty(dg5Data)) {
                    dataGroupStatus.put("dg5_str", "1");
                } else {
                    dataGroupStatus.put("dg5_str", "0");
                }
                break;
            case 0x06:
                dg6Data = readFile(passportService, PassportService.EF_DG6);
                sodData.put("dg6_str", dg6Data);
                if (!TextUtils.isEmpty(dg6Data)) {
                    dataGroupStatus.put("dg6_str", "1");
                } else {
                    dataGroupStatus.put("dg6_str", "0");
                }
                break;
            case 0x07:
                dg7Data = readFile(passportService, PassportService.EF_DG7);
                sodData.put("dg7_str", dg7Data);
                if (!TextUtils.isEmpty(dg7Data)) {
                    dataGroupStatus.put("dg7_str", "1");
                } else {
                    dataGroupStatus.put("dg7_str", "0");
                }
                break;
            case 0x08:
                dg8Data = readFile(passportService, PassportService.EF_DG8);
                sodData.put("dg8_str", dg8Data);
                if (!TextUtils.isEmpty(dg8Data)) {
                    dataGroupStatus.put("dg8_str", "1");
                } else {
                    dataGroupStatus.put("dg8_str", "0");
                }
                break;
            case 0x09:
                dg9Data = readFile(passportService, PassportService.EF_DG9);
                sodData.put("dg9_str", dg9Data);
                if (!TextUtils.isEmpty(dg9Data)) {
                    dataGroupStatus.put("dg9_str", "1");
                } else {
                    dataGroupStatus.put("dg9_str", "0");
                }
                break;
            case 0x0A:
                dg10Data = readFile(passportService, PassportService.EF_DG10);
                sodData.put("dg10_str", dg10Data);
                if (!TextUtils.isEmpty(dg10Data)) {
                    dataGroupStatus.put("dg10_str", "1");
                } else {
                    dataGroupStatus.put("dg10_str", "0");
                }
                break;
            case 0x0B:
                dg11Data = readFile(passportService, PassportService.EF_DG11);
                sodData.put("dg11_str", dg11Data);
                if (!TextUtils.isEmpty(dg11Data)) {
                    dataGroupStatus.put("dg11_str", "1");
                } else {
                    dataGroupStatus.put("dg11_str", "0");
                }
                break;
            case 0x0C:
                dg12Data = readFile(passportService, PassportService.EF_DG12);
                sodData.put("dg12_str", dg12Data);
                if (!TextUtils.isEmpty(dg12Data)) {
                    dataGroupStatus.put("dg12_str", "1");
                } else {
                    dataGroupStatus.put("dg12_str", "0");
                }
                break;
            case 0x0D:
                dg13Data = readFile(passportService, PassportService.EF_DG13);
                sodData.put("dg13_str", dg13Data);
                if (!TextUtils.isEmpty(dg13Data)) {
                    dataGroupStatus.put("dg13_str", "1");
                } else {
                    dataGroupStatus.put("dg13_str", "0");
                }
                break;
            case 0x0E:
                dg14Data = readFile(passportService, PassportService.EF_DG14);
                sodData.put("dg14_str", dg14Data);
                if (!TextUtils.isEmpty(dg14Data)) {
                    dataGroupStatus.put("dg14_str", "1");
                } else {
                    dataGroupStatus.put("dg14_str", "0");
                }
                break;
            case 0x0F:
                dg15Data = readFile(passportService, PassportService.EF_DG15);
                sodData.put("dg15_str", dg15Data);
                if (!TextUtils.isEmpty(dg15Data)) {
                    dataGroupStatus.put("dg15_str", "1");
                } else {
                    dataGroupStatus.put("dg15_str", "0");
                }
                break;
            case 0x10:
                dg16Data = readFile(passportService, PassportService.EF_DG16);
                sodData.put("dg16_str", dg16Data);
                if (!TextUtils.isEmpty(dg16Data)) {
                    dataGroupStatus.put("dg16_str", "1");
                } else {
                    dataGroupStatus.put("dg16_str", "0");
                }
                break;
            default:
                break;
        }
    }

    /**
     * NFC entry point. Checks run in this order: reader not ready (ReaderState.errorCode), null
     * tag (-53006), empty field (-13008), then bad format (-13009). Each failed check calls
     * onFailed and returns. A date must be exactly six digits. The card work runs on a new thread,
     * so this method returns before any result arrives.
     */
    public void startNfcRead(Tag tag, String passport, String birthDay, String expireDay, boolean readPhoto) {
        try {
            // Clears the last read's pending result and cancel flag, and records the start time
            // before any check, so even a failed check leaves fresh state.
            ReaderState.pendingResult = null;
            ReaderState.cancelled = false;
            ReaderState.reading = true;
            ReaderState.startTime = System.currentTimeMillis();
            if (!ReaderState.isReaderReady()) {
                onFailed(ReaderState.errorCode);
                return;
            }
            if (tag == null) {
                onFailed(-53006);
                return;
            }
            // TextUtils.isEmpty is true for null and for "", so a missing field is reported here
            // as -13008 rather than causing a null dereference in the length checks below.
            if (TextUtils.isEmpty(passport) || TextUtils.isEmpty(birthDay) || TextUtils.isEmpty(expireDay)) {
                onFailed(-13008);
                return;
            }
            if (birthDay.length() != 6 || expireDay.length() != 6
                    || !InputValidator.isValidDocumentNumber(passport)
                    || !InputValidator.isDigits(birthDay) || !InputValidator.isDigits(expireDay)) {
                onFailed(-13009);
                return;
            }
            // A read starts only when no NFC session is open; if one is already open, the else
            // branch closes it and returns without any callback.
            if (NfcSessionManager.session == null) {
                onStart();
                isNfcMode = true;
                LogUtil.log("---------------开始读卡------------------", LogUtil.FLOW);

                TravelCardReader.readPhoto = readPhoto;
                int techId = 0;
                // techId becomes 2 only when IsoDep is among the tag's technologies; a tag without
                // it fails with -93002 before any connection is made.
                for (int i = 0; i < tag.getTechList().length; i++) {
                    if (tag.getTechList()[i].equals(IsoDep.class.getName())) techId = 2;
                }
                if (techId == 2) {
                    NfcSessionManager.getInstance().connect(NfcTechType.NFC_ISO_DEP, tag);
                } else {
                    onFailed(-93002);
                    return;
                }
                // A new reqSeq per read; reqIDs built later in this class are prefixed with cardId
                // and reqSeq.
                ReaderState.reqSeq = IdGenerator.generate();
                final String documentNo = passport;
                final String dateOfBirth = birthDay;
                final String dateOfExpiry = expireDay;
                accessKey = HashUtil.hash((documentNo + dateOfBirth + dateOfExpiry).getBytes());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The host is resolved once and cached in ReaderState.hostAddress; later
                        // reads skip the DNS lookup. On failure the cache is cleared, the NFC
                        // session is closed and -13010 is reported.
                        if (TextUtils.isEmpty(ReaderState.hostAddress)) {
                            try {
                                ReaderState.hostAddress = InetAddress.getByName(ReaderState.hostName).getHostAddress();
                                ReaderState.errorCode = 0;
                            } catch (UnknownHostException e) {
                                ReaderState.errorCode = -13010;
                                LogUtil.log(e);
                                ReaderState.hostAddress = null;
                                NfcSessionManager.getInstance().close();
                                onFailed(ReaderState.errorCode);
                                return;
                            }
                        }
                        readPassport(documentNo, dateOfBirth, dateOfExpiry);
                    }
                }).start();
            } else {
                // Reached when a session already exists: only that session is closed.
                NfcSessionManager.getInstance().close();
            }
        } catch (SecurityException se) {
            // A SecurityException maps to -13002; every other exception here maps to -53001.
            onFailed(-13002);
            LogUtil.log(se);
        } catch (Exception ex) {
            onFailed(-53001);
            LogUtil.log(ex);
        }
    }

    /**
     * Callback-channel entry point. It uses the same checks and error codes as startNfcRead,
     * except that a null callback takes the place of the null tag for -53006. No NFC session is
     * checked or opened, and isNfcMode is set to false so readPassport sends APDUs through
     * ReaderState.travelCallback.
     */
    public void startTravelRead(EidLinkReadCardCallBack travelCallback, String passport, String birthDay,
                                String expireDay, boolean readPhoto) {
        try {
            LogUtil.log("readTravel 调用到了 callback" + travelCallback, LogUtil.FLOW);
            ReaderState.pendingResult = null;
            ReaderState.cancelled = false;
            // The callback is stored before the null check, so on -53006
            // ReaderState.travelCallback is left null.
            ReaderState.travelCallback = travelCallback;
            ReaderState.startTime = System.currentTimeMillis();
            if (!ReaderState.isReaderReady()) {
                onFailed(ReaderState.errorCode);
                return;
            }
            if (travelCallback == null) {
                onFailed(-53006);
                return;
            }
            if (TextUtils.isEmpty(passport) || TextUtils.isEmpty(birthDay) || TextUtils.isEmpty(expireDay)) {
                onFailed(-13008);
                return;
            }
            if (birthDay.length() != 6 || expireDay.length() != 6
                    || !InputValidator.isValidDocumentNumber(passport)
                    || !InputValidator.isDigits(birthDay) || !InputValidator.isDigits(expireDay)) {
                onFailed(-13009);
                return;
            }
            onStart();
            isNfcMode = false;
            TravelCardReader.readPhoto = readPhoto;
            ReaderState.reqSeq = IdGenerator.generate();
            final String documentNo = passport;
            final String dateOfBirth = birthDay;
            final String dateOfExpiry = expireDay;
            accessKey = HashUtil.hash((documentNo + dateOfBirth + dateOfExpiry).getBytes());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Same cached host lookup as the NFC path, but a DNS failure here has no NFC
                    // session to close.
                    if (TextUtils.isEmpty(ReaderState.hostAddress)) {
                        try {
                            ReaderState.hostAddress = InetAddress.getByName(ReaderState.hostName).getHostAddress();
                            ReaderState.errorCode = 0;
                        } catch (UnknownHostException e) {
                            ReaderState.errorCode = -13010;
                            LogUtil.log(e);
                            ReaderState.hostAddress = null;
                            onFailed(ReaderState.errorCode);
                            return;
                        }
                    }
                    readPassport(documentNo, dateOfBirth, dateOfExpiry);
                }
            }).start();
        } catch (SecurityException se) {
            onFailed(-13002);
            LogUtil.log(se);
        } catch (Exception ex) {
            onFailed(-53001);
            LogUtil.log(ex);
        }
    }

    /**
     * Runs on the worker thread started by either entry point. If ReaderState reports busy, it
     * fails with -53001 and tells the server through a zero-chunk request. Otherwise it opens the
     * passport applet, runs BAC with the given document number and dates, and reads everything
     * through readAllDataGroups.
     */
    public final void readPassport(String passport, String birthDay, String expireDay) {
        try {
            LogUtil.log(isNfcMode ? "travel_" + "nfc模式" : "travel_" + "回调模式", LogUtil.FLOW);
            if (ReaderState.isBusy()) {
                onFailed(-53001);
                // Busy path: the request carries 0 chunks, and it is sent only while
                // ResultFormatter's status is 0. The formatter is reset whether or not it was
                // sent.
                int reCode = 0;
                ResultFormatter rf = ResultFormatter.getInstance();
                int encryptCode = rf.getStatus();
                if (encryptCode == 0) {
                    String reqID = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());

                    try {
                        reCode = TcpClient.getInstance().sendRequest(ReaderState.cardId, ReaderState.reqSeq, reqID, System.currentTimeMillis(), 0, accessKey);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (reCode == 0) {
                        LogUtil.log("result" + ResultFormatter.getInstance().format(-53001, "1"), LogUtil.DEBUG);
                    }
                }
                rf.reset();
            } else {
                // The CardService is chosen by isNfcMode: the open NFC session, or a
                // CallbackCardChannel that forwards commands to the caller's callback.
                CardService cardService = isNfcMode ? CardService.getInstance(NfcSessionManager.session) : new CallbackCardChannel(ReaderState.travelCallback);


                // 256 and 239 are the transceive-length and block-size limits given to the JMRTD
                // service.
                passportService = new PassportService(cardService,
                        256,
                        239,
                        true,
                        false);
                // open, then select the applet, then BAC: file reads after this need the secure
                // messaging that doBAC sets up, so readAllDataGroups must come last.
                passportService.open();

                passportService.sendSelectApplet(false);

                // The BAC key is built from the same three values that went into accessKey; wrong
                // values make doBAC throw, which leads to the catch below.
                BACKey bacKey = new BACKey(passport, birthDay, expireDay);

                passportService.doBAC(bacKey);

                readAllDataGroups();
            }
        } catch (Exception ex) {
            onFailed(-53001);
            LogUtil.log(ex);
            int reCode = 0;
            ResultFormatter rf = ResultFormatter.getInstance();
            int encryptCode = rf.getStatus();
            if (encryptCode == 0) {
                String reqID = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());

                try {
                    reCode = TcpClient.getInstance().sendRequest(ReaderState.cardId, ReaderState.reqSeq, reqID, System.currentTimeMillis(), 0, accessKey);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                if (reCode == 0) {
                    LogUtil.log("result" + ResultFormatter.getInstance().format(-53001, "1"), LogUtil.DEBUG);
                }
            }
            rf.reset();
            NfcSessionManager.getInstance().close();
        }
    }

    /**
     * HTTP send path. It announces num through TcpClient and waits for the asynchronous onSuccess.
     * A result of "00" with a result_detail starting "000000" leads to sending the whole encrypted
     * payload as business data. A business reply of "00" is decrypted into a TravelIdentityBean
     * for listener. Each other outcome calls listener.onTravelFailed with the detail or exception
     * text.
     */
    public final void sendTravelData(String encryptStr, final JSONObject encryptJson, final OnHttpTravelListener listener) throws UnsupportedEncodingException {

        LogUtil.log(" tcpConn 16进制原串  length  " + encryptStr.length(), LogUtil.DEBUG);
        encryptStr = ByteUtil.stringToHex(encryptStr);
        this.encryptedJson = encryptStr;
        // As in sendEncryptedJson, num is the count of 2000-character chunks beyond the first, but
        // here it is only announced; the payload later goes out in one piece.
        int num = encryptStr.length() / 2000;
        LogUtil.log(" tcpConn 16进制原串    " + encryptStr, LogUtil.DEBUG);
        LogUtil.log(" tcpConn length    " + encryptStr.length() + "   num  " + num, LogUtil.DEBUG);

        String reqID = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());
        this.requestId = reqID;
        TcpClient.getInstance().sendRequest(ReaderState.cardId, ReaderState.reqSeq, reqID, System.currentTimeMillis(), num, accessKey,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String statusCode, String response) {
                        LogUtil.log("firstData_onSuccess" + response, LogUtil.DEBUG);
                        TravelFirstRequest firstRequest = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            firstRequest = new TravelFirstRequest();
                            firstRequest.setResult(jsonObject.optString("result"));
                            firstRequest.setResult_detail(jsonObject.optString("result_detail"));
                            firstRequest.setToken(jsonObject.optString("token"));
                        } catch (JSONException e) {
                            listener.onTravelFailed(String.valueOf(e));
                            return;
                        }
                        final String token;
                        // getResult() is compared with "00"; optString returns "" for a missing
                        // key, so a reply without result goes to the onTravelFailed branch below.
                        if (firstRequest.getResult().equals("00")) {
                            String result_detail = firstRequest.getResult_detail();
                            token = firstRequest.getToken();
                            // The token is saved before result_detail is checked, so it is stored
                            // even when the business data is not sent.
                            StorageUtil.save(ReaderState.storageKey, StorageUtil.TOKEN_KEY, firstRequest.getToken());
                            if (!TextUtils.isEmpty(result_detail)) {
                                // The business data goes out only when result_detail starts with
                                // "000000"; any other detail is reported through
                                // onTravelFailed.
                                if (result_detail.startsWith("000000")) {
                                    TcpClient.getInstance().acknowledge(result_detail);
                                    // A fresh suffix replaces the one used for the announcement,
                                    // and the payload's reqID is rebuilt from cardId, reqSeq and
                                    // this suffix.
                                    TravelCardReader.this.requestId = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());
                                    try {
                                        LogUtil.log(" businessData_reqid:" + ReaderState.cardId + ReaderState.reqSeq + TravelCardReader.this.requestId, LogUtil.DEBUG);
                                        encryptJson.put("reqID", ReaderState.cardId + ReaderState.reqSeq + TravelCardReader.this.requestId);
                                        TravelCardReader.this.encryptedJson = ByteUtil.stringToHex(encryptJson.toString());
                                    } catch (Exception e) {
                                    }

                                    // Unlike the TCP path, the whole hex payload is encrypted in
                                    // one encryptJNI call, with no chunking.
                                    String encryptedStr = EIDReadCardJNI.getInstance().encryptJNI(encryptedJson, 1, ReaderState.encryptKey);
                                    LogUtil.log("encryptStr  " + encryptedStr, LogUtil.DEBUG);
                                    LogUtil.log("encryptStr  length  " + encryptedStr.length(), LogUtil.DEBUG);
                                    BusinessDataBean businessData = new BusinessDataBean();
                                    businessData.setBusiness_data(encryptedStr);
                                    businessData.setBiz_time(TimeFormatter.format(System.currentTimeMillis()));
                                    // The business data carries flag "01", the token from the
                                    // first reply and an empty version.
                                    businessData.setFlag("01");
                                    businessData.setToken(token);
                                    businessData.setVersion("");
                                    LogUtil.log("businessData  data  " + businessData.toString(), LogUtil.DEBUG);
                                    BusinessDataClient.sendBusinessData(businessData, new ResponseCallback() {
                                        @Override
                                        public void onSuccess(String statusCode, String response) {
                                            LogUtil.log(" businessData_onSuccess:" + response, LogUtil.DEBUG);
                                            BusinessDataRequest travelResponse = null;
                                            TravelIdentityBean travelInfo = null;
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                travelResponse = new BusinessDataRequest();
                                                travelResponse.setResult(jsonObject.optString("result"));
                                                travelResponse.setResult_detail(jsonObject.optString("result_detail"));
                                                travelResponse.setReqid(jsonObject.optString("reqid"));
                                                // Pictures and resultInfo are set only when present
                                                // and not empty, so getPicture1, getPicture2 and
                                                // getResultInfo may return whatever the bean starts
                                                // with.
                                                if (!TextUtils.isEmpty(jsonObject.optString("picture1"))) {
                                                    travelResponse.setPicture1(jsonObject.optString("picture1"));
                                                }
                                                if (!TextUtils.isEmpty(jsonObject.optString("picture2"))) {
                                                    travelResponse.setPicture2(jsonObject.optString("picture2"));
                                                }
                                                if (!TextUtils.isEmpty(jsonObject.optString("resultInfo"))) {
                                                    travelResponse.setResultInfo(jsonObject.optString("resultInfo"));
                                                }
                                            } catch (JSONException e) {
                                                listener.onTravelFailed(String.valueOf(e));
                                                return;
                                            }
                                            LogUtil.log(" businessData_data:" + travelResponse, LogUtil.DEBUG);
                                            if (travelResponse.getResult().equals("00")) {
                                                // The returned reqid is decrypted with
                                                // SM4DecryptJNI, then turned from bytes to hex and
                                                // from hex back to text to give the reqID string.
                                                byte[] bytes1 = EIDReadCardJNI.getInstance().SM4DecryptJNI(travelResponse.getReqid(), 0);
                                                String reqID = null;
                                                try {
                                                    reqID = ByteUtil.hexToString(ByteUtil.bytesToHex(bytes1));
                                                    // Only in debug mode and for a reqID longer than 30
                                                    // characters: tagAddress is two characters taken at
                                                    // 25 to 27 for a 7-character cardId, and at 38 to 40
                                                    // otherwise.
                                                    if (ReaderState.debugTag && !TextUtils.isEmpty(reqID) && reqID.length() > 30) {
                                                        if (ReaderState.cardId.length() == 7) {
                                                            ReaderState.tagAddress = reqID.substring(25, 27);
                                                        } else {
                                                            ReaderState.tagAddress = reqID.substring(38, 40);
                                                        }
                                                        LogUtil.log("tag_address" + ReaderState.tagAddress, LogUtil.DEBUG);
                                                    }

                                                    LogUtil.log(" businessData_reqid:" + reqID, LogUtil.DEBUG);
                                                    // With resultInfo present, the decrypted JSON
                                                    // becomes a TravelIdentityBean. Without it, the read
                                                    // still counts as a success, and listener gets null
                                                    // instead of a bean.
                                                    if (!TextUtils.isEmpty(travelResponse.getResultInfo())) {
                                                        byte[] bytes = EIDReadCardJNI.getInstance().SM4DecryptJNI(travelResponse.getResultInfo(), 0);
                                                        String resultInfoStr = ByteUtil.hexToString(ByteUtil.bytesToHex(bytes));
                                                        LogUtil.log(" businessData_resultData:" + resultInfoStr, LogUtil.DEBUG);
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(resultInfoStr);
                                                            travelInfo = new TravelIdentityBean();
                                                            travelInfo.setClassify(jsonObject.optString("classify"));
                                                            travelInfo.setIdType(jsonObject.optString("idType"));
                                                            travelInfo.setIdnum(jsonObject.optString("idnum"));
                                                            travelInfo.setEnName(jsonObject.optString("enName"));
                                                            travelInfo.setName(jsonObject.optString("name"));
                                                            travelInfo.setSex(jsonObject.optString("sex"));
                                                            travelInfo.setCountryCode(jsonObject.optString("countryCode"));
                                                            travelInfo.setNationality(jsonObject.optString("Nationality"));
                                                            travelInfo.setBirthDate(jsonObject.optString("birthDate"));
                                                            travelInfo.setBeginTime(jsonObject.optString("beginTime"));
                                                            travelInfo.setEndTime(jsonObject.optString("endTime"));
                                                            travelInfo.setSigningOrganization(jsonObject.optString("signingOrganization"));
                                                            travelInfo.setPersonalNumber(jsonObject.optString("PersonalNumber"));
                                                            travelInfo.setAddress(jsonObject.optString("address"));
                                                            travelInfo.setSigningTimes(jsonObject.optString("signingTimes"));
                                                            travelInfo.setOtherIdNum(jsonObject.optString("otherIdNum"));
                                                            travelInfo.setOtherName(jsonObject.optString("otherName"));
                                                            travelInfo.setMachineReadCode(jsonObject.optString("MachineReadCode"));
                                                            travelInfo.setSigningTimes(jsonObject.optString("signingTimes"));
                                                            TravelIdentityBean.CheckMRTDBean checkMRTD = new TravelIdentityBean.CheckMRTDBean();
                                                            // getJSONObject throws when checkMRTD is missing.
                                                            // The empty catch then keeps the fields already set
                                                            // on travelInfo, and checkMRTD stays unset.
                                                            JSONObject checkMRTDObject = jsonObject.getJSONObject("checkMRTD");
                                                            checkMRTD.setResult_issuer(checkMRTDObject.optString("result_issuer"));
                                                            checkMRTD.setResult_paper(checkMRTDObject.optString("result_paper"));
                                                            checkMRTD.setResult_data(checkMRTDObject.optString("result_data"));
                                                            checkMRTD.setResult_chip(checkMRTDObject.optString("result_chip"));
                                                            travelInfo.setCheckMRTD(checkMRTD);
                                                        } catch (JSONException e) {
                                                        }

                                                        String image = travelResponse.getPicture1();

                                                        // picture1 is decrypted and Base64-encoded without
                                                        // line breaks, then picture2 is appended as plain
                                                        // text to that string, and the joined string
                                                        // replaces picture1.
                                                        if (!TextUtils.isEmpty(image)) {
                                                            String photodata = Base64.encodeToString(EIDReadCardJNI.getInstance().SM4DecryptJNI(image, 0), Base64.NO_WRAP);
                                                            photodata = photodata + travelResponse.getPicture2();
                                                            travelResponse.setPicture1(photodata);
                                                        }

                                                        travelInfo.setPicture1(travelResponse.getPicture1());
                                                        travelInfo.setPicture2(travelResponse.getPicture2());

                                                        // reqID was built as cardId + reqSeq + suffix, so
                                                        // dropping the first 7 or 20 characters sets reqSeq
                                                        // to everything after the cardId. For any other
                                                        // cardId length, reqSeq keeps its old value.
                                                        if (ReaderState.cardId.length() == 7) {
                                                            ReaderState.reqSeq = reqID.substring(7);
                                                        } else if (ReaderState.cardId.length() == 20) {
                                                            ReaderState.reqSeq = reqID.substring(20);
                                                        }

                                                        listener.onReadTravelSuccess(travelInfo);

                                                    } else {
                                                        if (ReaderState.cardId.length() == 7) {
                                                            ReaderState.reqSeq = reqID.substring(7);
                                                        } else if (ReaderState.cardId.length() == 20) {
                                                            ReaderState.reqSeq = reqID.substring(20);
                                                        }

                                                        listener.onReadTravelSuccess(null);
                                                    }
                                                } catch (Exception e) {
                                                    // Any exception while decoding the reply, including
                                                    // the substring calls above, reaches listener as the
                                                    // exception's text.
                                                    listener.onTravelFailed(String.valueOf(e));
                                                }

                                            } else {
                                                listener.onTravelFailed(travelResponse.getResult_detail());
                                            }
                                        }

                                        @Override
                                        public void onFailure(String errorInfo) {
                                            listener.onTravelFailed(errorInfo);
                                        }

                                    });
                                } else {
                                    // A "00" reply whose detail does not start with "000000"
                                    // passes that detail on. An empty detail goes to the next
                                    // branch, where onTravelFailed turns it into -53001 because it
                                    // does not parse.
                                    listener.onTravelFailed(result_detail);
                                }
                            } else {
                                listener.onTravelFailed(result_detail);
                            }
                        } else {
                            listener.onTravelFailed(firstRequest.getResult_detail());
                        }
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        listener.onTravelFailed(errorInfo);
                    }


                });
    }

    /**
     * Finishes a read. It adds the SOD, cid, time and a reqID to the collected data, runs active
     * authentication on a fresh 8-byte challenge, and stores challenge and signature under
     * check_sign. Then it sends over TCP when ReaderState.httpMode is false, or over HTTP when it
     * is true. Both success paths close the NFC session and report the request number to the
     * caller.
     */
    public final void sendSignedSod(JSONObject sodData) throws IOException, JSONException {

        // This second read of EF_SOD is stored both in the JSON and in the static sodData field;
        // the JSON parameter shadows the field, so the class name is needed to reach the field.
        sodData.put("sod_str", TravelCardReader.sodData = readFile(passportService, PassportService.EF_SOD));
        sodData.put("cid", ReaderState.cardId);
        sodData.put("biz_time", System.currentTimeMillis());
        String reqID = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());
        sodData.put("reqID", ReaderState.cardId + ReaderState.reqSeq + reqID);
        // The card signs this challenge with its active-authentication key; the server gets both,
        // so it can check the signature against the challenge it is paired with.
        byte[] challenge = generateChallenge();
        byte[] addStr = activeAuthenticate(passportService, challenge, null);
        LogUtil.log("  addStr  15 sign   " + addStr, LogUtil.DEBUG);
        String challengeStr = ByteUtil.bytesToHex(challenge);
        String signature = ByteUtil.bytesToHex(addStr);
        JSONObject signJson = new JSONObject();
        signJson.put("challenge", challengeStr);
        signJson.put("signature", signature);
        sodData.put("check_sign", signJson);
        LogUtil.log(" ~~~~~~~~~~~~ 读卡成功 json  ~~~~~~~ " + sodData.toString(), LogUtil.DEBUG);

        final long startTime = System.currentTimeMillis();

        if (!ReaderState.httpMode) {
            // sendEncryptedJson blocks until every chunk has been answered, so the result below is
            // known on this worker thread.
            int reCode = sendEncryptedJson(sodData.toString(), sodData);
            LogUtil.log("旅行证件读取 网络传输总耗时: " + (System.currentTimeMillis() - startTime) + "ms", LogUtil.DEBUG);
            LogUtil.log("~~~~~~~~~~~~~~TCP发送成功~~~~~~~~~~ " + reCode + "   treqID  " + ReaderState.lastReqId, LogUtil.DEBUG);
            LogUtil.log("result:" + ResultFormatter.getInstance().format(reCode, "1"), LogUtil.DEBUG);
            ResultFormatter.getInstance().reset();
            NfcSessionManager.getInstance().close();

            // Only 999 is returned for full success; any other positive value is treated the same.
            // Zero and negative codes go to onFailed.
            if (reCode > 0) {
                LogUtil.log("---------------读卡成功------------------", LogUtil.FLOW);
                onSuccess(new EidlinkResult(ReaderState.lastReqId));
            } else {
                LogUtil.log("---------------读卡失败------------------" + "ret=" + reCode, LogUtil.FLOW);
                onFailed(reCode);
            }
        } else {
            // The HTTP path is asynchronous: this method returns at once, and the listener later
            // calls onTravelSuccess or onFailed.
            sendTravelData(sodData.toString(), sodData, new OnHttpTravelListener() {
                @Override
                public void onReadTravelSuccess(TravelIdentityBean travelInfo) {
                    LogUtil.log("旅行证件读取 网络传输总耗时: " + (System.currentTimeMillis() - startTime) + "ms", LogUtil.DEBUG);
                    // Records 999 as the success code before resetting the formatter and closing
                    // the session.
                    ResultFormatter.getInstance().record(999, "1");
                    ResultFormatter.getInstance().reset();
                    NfcSessionManager.getInstance().close();
                    LogUtil.log("---------------读卡成功------------------", LogUtil.FLOW);
                    LogUtil.log(" businessData_reqid:" + ReaderState.reqSeq, LogUtil.DEBUG);
                    // A null travelInfo means the server returned no resultInfo; the result then
                    // carries only reqSeq.
                    if (travelInfo != null) {
                        onTravelSuccess(new EidlinkResult(ReaderState.reqSeq, travelInfo));
                    } else {
                        onTravelSuccess(new EidlinkResult(ReaderState.reqSeq));
                    }
                }

                @Override
                public void onTravelFailed(String errorInfo) {
                    LogUtil.log("---------------读卡失败------------------" + "ret=" + errorInfo, LogUtil.FLOW);
                    // A leading f or F is removed before parsing, so "f53001" becomes 53001. Text
                    // that is not a number is reported as -53001.
                    if (errorInfo.startsWith("F") || errorInfo.startsWith("f")) {
                        // Every f and F in the text is removed, not only the first, so "F0F1"
                        // becomes "01" and parses as 1.
                        errorInfo = errorInfo.replace("f", "").replace("F", "");
                    }
                    int code;
                    try {
                        code = Integer.parseInt(errorInfo);
                    } catch (NumberFormatException e) {
                        LogUtil.log(e);
                        code = -53001;
                    }
                    onFailed(code);
                }
            });
        }
    }

    /**
     * Runs JMRTD active authentication with the given public key, which is null when called from
     * sendSignedSod. The algorithm strings are empty, so only the card's raw response bytes are
     * returned and no check is done here. A CardServiceException is logged and yields null; any
     * other exception is rethrown. The DG15 stream opened first is only closed, never read.
     */
    public byte[] activeAuthenticate(PassportService passportService, byte[] challenge, PublicKey publicKey) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = passportService.getInputStream(PassportService.EF_DG15);
            byte[] activeAuthenticateResp = passportService.doAA(publicKey, "", "", challenge).getResponse();
            return activeAuthenticateResp;

        } catch (CardServiceException ex) {
            LogUtil.log(ex);
        } catch (Exception ex) {
            LogUtil.log(ex);
            throw ex;
        } finally {
            if (inputStream != null)
                inputStream.close();
        }
        return null;
    }

    /**
     * Makes a new 8-byte random challenge on each call, which shows up as 16 hex characters in
     * check_sign.
     */
    public final byte[] generateChallenge() {
        byte[] challenge = new byte[8];
        SecureRandom random = new SecureRandom();
        random.nextBytes(challenge);
        return challenge;
    }

    /**
     * Reports -93001 to the caller, then sends a zero-chunk request while ResultFormatter's status
     * is 0 and resets the formatter. Exceptions are swallowed, so it can be called from
     * readDataGroup and from catch blocks without throwing again. It may run more than once in one
     * read, for example for an empty DG1 and again for an empty DG2.
     */
    public final void reportFailure() {
        try {
            onFailed(-93001);
            int reCode = 0;
            ResultFormatter rf = ResultFormatter.getInstance();
            int encryptCode = rf.getStatus();
            if (encryptCode == 0) {
                String reqID = ReaderState.sessionPrefix + ByteUtil.randomString(32 - ReaderState.sessionPrefix.length());
                try {
                    reCode = TcpClient.getInstance().sendRequest(ReaderState.cardId, ReaderState.reqSeq, reqID, System.currentTimeMillis(), 0, accessKey);
                } catch (Exception ex) {
                }
                if (reCode == 0) {
                    LogUtil.log("result" + ResultFormatter.getInstance().format(-93001, "1"), LogUtil.DEBUG);
                }
            }
            rf.reset();
        } catch (Exception ex) {
        }
    }
}
