/*
 * Singleton that runs an identity-card NFC session. init validates the caller's Bundle, builds the
 * HTTP client and logs in; the decrypted login reply fills ReadCardManager's static settings and
 * starts its reader init, whose outcome reaches the NfcLoginListener. startActivityForNfc opens a
 * screen, and enableReaderMode posts an EnableReaderTask to a private handler thread that arms
 * reader mode and a timeout. Card reads finish in eidInitListener; that outcome, like a timeout,
 * is uploaded by reportResult and then delivered through notifyResult. The canInit flag keeps a
 * second init from starting while one is in flight.
 */
package com.tencent.cloud.huiyansdknfc;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.sdk.listener.OnEidInitListener;
import com.valnoto.idocr.sdk.listener.OnGetResultListener;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wehttp2.WeLog;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdknfc.net.GetNfcResultEn;
import com.tencent.cloud.huiyansdknfc.net.LoginRequestEn;
import com.tencent.cloud.huiyansdknfc.net.NfcResult;
import com.tencent.cloud.huiyansdknfc.net.WBNfcResult;
import com.tencent.cloud.huiyansdknfc.tracker.SceneTracker;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;

public class WbCloudNfcSDK {
    private static final String TAG = "WbCloudNfcSDK";
    /**
     * Bundle keys read by checkParams: card type (default "1"), timeout in milliseconds, and the
     * serialized InputData.
     */
    public static final String NFC_TYPE = "nfc_type";
    public static final String NFC_TIME = "nfc_time";
    public static final String INPUT_DATA = "inputData";
    /**
     * Filled from the login reply's jlParam; the same values are also pushed into
     * ReadCardManager's static fields.
     */
    private String nfcAppId;
    private String nfcServiceIp;
    private String nfcServicePort;
    private String envCode;
    private String mode;
    private String nfcType;

    /**
     * Set by EnableReaderTask and cleared only when disableReaderMode succeeds.
     */
    NfcAdapter nfcAdapter;
    /**
     * The activity reader mode was enabled on, needed again by disableReaderMode.
     */
    Activity activity;
    public long startTime;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private volatile static WbCloudNfcSDK instance;
    /**
     * Receiver of final results through notifyResult, replaced by each EnableReaderTask.
     */
    NfcResultWithStateListener resultWithStateListener;
    private NfcResultListener resultListener;
    private WeOkHttp weOkHttp;
    Context context;

    private NfcLoginListener loginListener;
    private InputData inputData;
    /**
     * Timeout for one attempt in milliseconds, set by checkParams and possibly overwritten by
     * EnableReaderTask.
     */
    long nfcTime;
    /**
     * At most one live timeout: EnableReaderTask cancels the previous one and releaseNfcSdk
     * cancels the current one.
     */
    CountDownTimer countDownTimer;
    private String authProtocolVersion;
    private String protocolName;

    /**
     * Cleared when init starts and set again by resetInitState on each parameter failure and once
     * the login reply is handled, so only one login runs at a time.
     */
    private volatile boolean canInit = true;
    private volatile boolean canRecognise = true;
    /**
     * Defaults to "0"; the login reply may change it, and "1" makes startActivityForNfc open the
     * guide screen.
     */
    private String needAuth = "0";
    private String protocolCorpName = "";

    private String travelCardNo;
    private String travelCardBirth;
    private String travelCardValidate;
    private String nonce;
    /**
     * True only when the caller's Bundle carried a positive nfc_time.
     */
    volatile boolean hasCustomTime = false;


    private WbCloudNfcSDK() {
    }

    /**
     * Chooses the test or production host from WbCloudNfcConfig.isSitEnv, sends HTTP body logs to
     * WLogger only when logging is enabled, and stores the client in weOkHttp as well as returning
     * it so getWeOkHttp can reuse it.
     */
    private WeOkHttp buildOkHttp() {

        String baseUrl = WbCloudNfcConfig.getInstance().isSitEnv()?
                "https://kyc1-test.qcloud.com" : "https://kyc1.qcloud.com";

        WLogger.d(TAG, "baseUrl:" + baseUrl);
        WeLog.Builder weLogBuilder = new WeLog.Builder().setLevel(WbCloudNfcConfig.getInstance().isEnableLog()? WeLog.Level.BODY: WeLog.Level.NONE)
                .setPrettyLog(true)
                .setCutLongStr(true)
                .setLogger(new WeLog.Logger() {
                    @Override
                    public void log(String msg) {
                        WLogger.d("WeHttp", msg );
                    }
                }).setLogWithTag(true);

        weOkHttp = new WeOkHttp();
        weOkHttp.config()
                .timeout(14, 14, 14)
                .log(weLogBuilder)
                .cookieMemory()
                .baseUrl(baseUrl);

        return weOkHttp;
    }

    /**
     * Dispatches on the card type saved by checkParams: "1" reads an ID card, "3" reads a travel
     * document with the number, birth date and validity from the Bundle, and any other type does
     * nothing. Both reads report to eidInitListener.
     */
    void readCard(Activity act, Tag tag) {

        // A null eid means no reader is available from ReadCardManager, so 600106 is reported with
        // the last stored request id.
        if (ReadCardManager.eid == null) {
            WLogger.e(TAG, "ReadCardManager.eid == null");
            notifyResult("600106", "初始化NFC SDK出错", NfcBaseParam.getReqId());
        } else {
            if ("1".equals(getInstance().getNfcType())) {
                WLogger.d(TAG, "onNfcEvent cardType =" + "1");
                ReadCardManager.eid.readIDCard(act, tag, this.eidInitListener);
            } else if ("3".equals(getInstance().getNfcType())) {
                WLogger.e(TAG, "onNfcEvent cardType ==" + "3" + ",port= " + ReadCardManager.port );
                // The port comes from the login reply, so a type-3 read relies on login having
                // filled ReadCardManager.port.
                ReadCardManager.eid.setHttpReadTravelPort(ReadCardManager.port);
                ReadCardManager.eid.readTravel( act, tag, getInstance().getTravel_card_no(), getInstance().getTravel_card_birth()
                        , getInstance().getTravel_card_validate(), true, eidInitListener);
            }
        }
    }


    private void initDeviceInfo(Context context) {

        // Builds a semicolon-separated key=value string, for example on API 30
        // "di=;dt=Android;dv=30;dm=<model>;st=<network>;wv=1.0", with the di entry left empty.
        NfcBaseParam.setDeviceInfo("di=;" +
                "dt=Android;" +
                "dv=" + Build.VERSION.SDK_INT + ";" +
                "dm=" + Build.MODEL + ";" +
                "st=" + NfcUtils.getNetworkType(context) +
                ";wv=1.0");
    }

    /**
     * Validates the Bundle in a fixed order and stores each accepted value in NfcBaseParam. The
     * first missing field calls notifyLoginFailed, which reports 600102 and reopens init, and init
     * reads that reopened flag as the signal to stop.
     */
    private void checkParams(Context context, Bundle bundle) {
        if (bundle != null) {
            this.inputData = (InputData) bundle.getSerializable(INPUT_DATA);
            if (this.inputData != null) {
                if (TextUtils.isEmpty(inputData.openApiAppId)) {
                    WLogger.e(TAG, "openApiAppId is null!");
                    notifyLoginFailed("传入openApiAppId为空");
                    return;
                }
                NfcBaseParam.setAppId(inputData.openApiAppId);
                if (TextUtils.isEmpty(inputData.openApiUserId)) {
                    WLogger.e(TAG, "openApiUserId is null!");
                    notifyLoginFailed("传入openApiUserId为空");
                    // Reporting is set up before the illegal-parameter event is tracked; the app
                    // id is stored by now but the order number is not yet.
                    this.initReport(context);
                    EventReporter.getInstance().trackEvent(context, "ExternalParamIllegal", "userId=" + inputData.openApiUserId, null);
                    return;
                }
                NfcBaseParam.setUserId(inputData.openApiUserId);
                if (TextUtils.isEmpty(inputData.orderNo)) {
                    WLogger.e(TAG, "orderNo is null!");
                    notifyLoginFailed("传入orderNo为空");
                    this.initReport(context);
                    EventReporter.getInstance().trackEvent(context, "ExternalParamIllegal", "orderNo=" + inputData.orderNo, null);
                    return;
                }
                NfcBaseParam.setOrderNo(inputData.orderNo);
                // Reached with app id, user id and order number all stored, which initReport needs
                // for its scene tag; later failures track their events directly.
                this.initReport(context);
                if (TextUtils.isEmpty(inputData.openApiAppVersion)) {
                    WLogger.e(TAG, "openApiAppVersion is null!");
                    notifyLoginFailed("传入openApiAppVersion为空");
                    EventReporter.getInstance().trackEvent(context, "ExternalParamIllegal", "version=" + inputData.openApiAppVersion, null);
                    return;
                }
                NfcBaseParam.setVersion(inputData.openApiAppVersion);
                if (TextUtils.isEmpty(inputData.openApiNonce)) {
                    WLogger.e(TAG, "openApiNonce is null!");
                    notifyLoginFailed("传入openApiNonce为空");
                    EventReporter.getInstance().trackEvent(context, "ExternalParamIllegal", "nonce=" + inputData.openApiNonce, null);
                    return;
                }
                nonce = inputData.openApiNonce;
                if (TextUtils.isEmpty(inputData.openApiSign)) {
                    WLogger.e(TAG, "openApiSign is null!");
                    notifyLoginFailed("传入openApiSign为空");
                    EventReporter.getInstance().trackEvent(context, "ExternalParamIllegal", "sign=" + inputData.openApiSign, null);
                    return;
                }
                NfcBaseParam.setSign(inputData.openApiSign);
                if (TextUtils.isEmpty(inputData.ocrCertId)) {
                    WLogger.e(TAG, "ocrCertId is null!");
                    notifyLoginFailed("传入ocrCertId为空");
                    EventReporter.getInstance().trackEvent(context, "ExternalParamIllegal", "ocrCertId=" + inputData.ocrCertId, null);
                    return;
                }

                NfcBaseParam.setOcrCertId(inputData.ocrCertId);
                initDeviceInfo(context);
            } else {
                WLogger.e(TAG, "InputData is null!");
                notifyLoginFailed("传入InputData对象为空");
            }

            // Type defaults to "1"; a missing nfc_time reads as 0, and a zero or negative value
            // leaves hasCustomTime false.
            nfcType = bundle.getString(NFC_TYPE, "1");
            Log.d(TAG, "checkParams nfcType=" + nfcType);
            hasCustomTime = false;
            nfcTime = bundle.getLong(NFC_TIME, 0);
            if(nfcTime > 0) {
                hasCustomTime = true;
            }

            // Travel fields are cleared first so an earlier session's values do not carry over
            // into this one.
            this.travelCardNo = null;
            this.travelCardBirth = null;
            this.travelCardValidate = null;

            // Type "3" defaults to 60 000 ms and other types to 20 000 ms; nfc_time 30000 keeps 30
            // 000 for either type.
            if ("3".equals(nfcType)) {
                if(nfcTime <= 0) {
                    nfcTime = 60 * 1000;
                }
                this.travelCardNo = bundle.getString("travel_card_no");
                if (TextUtils.isEmpty(travelCardNo)) {
                    notifyLoginFailed("传入travel_card_no为空");
                    return;
                }
                this.travelCardBirth = bundle.getString("travel_card_birth");
                if (TextUtils.isEmpty(travelCardBirth)) {
                    notifyLoginFailed("传入travel_card_birth为空");
                    return;
                }
                this.travelCardValidate = bundle.getString("travel_card_validate");
                if (TextUtils.isEmpty(travelCardValidate)) {
                    notifyLoginFailed("传入travel_card_validate为空");
                    return;
                }
            } else {
                if(nfcTime <= 0) {
                    nfcTime = 20 * 1000;
                }
            }
        } else {
            WLogger.e(TAG, "bundle is null!");
            notifyLoginFailed("传入bundle为空");
        }

    }

    /**
     * Sends 600102 with the given message when a login listener is set, and in every case reopens
     * init.
     */
    private void notifyLoginFailed(String string) {
        if (this.loginListener != null) {
            this.loginListener.onLoginFailed("600102", string);
        }

        this.resetInitState();
    }

    /**
     * Receives the outcome of readIDCard or readTravel. Both terminal callbacks turn reader mode
     * off before reporting, so no further tags are read.
     */
    private OnGetResultListener eidInitListener = new OnGetResultListener() {

        public void onFailed(int code, String msg, String reqId) {
            WLogger.e(TAG, "onFailed RESULT+" + code + " msg=" + msg + " biz_id=" + reqId);
            disableReaderMode();
            // The reader's numeric code is turned into a string and uploaded; the listener hears
            // the result only after the upload answers.
            reportResult(String.valueOf(code), msg, null);
        }

        public void onStart() {
            super.onStart();
            if (resultWithStateListener != null) {
                resultWithStateListener.onStart();
            }
        }

        // On success the reader's request id is stored in NfcBaseParam and uploaded with code "0";
        // a null result skips the upload and reports 600106 directly.
        public void onSuccess(EidlinkResult result) {
            disableReaderMode();
            if (result != null) {
                String reqId = result.reqId;
                NfcBaseParam.setReqId(reqId);
                reportResult("0", "识别成功", reqId);
            } else {
                notifyResult("600106", "NFC SDK出错", null);
            }
        }
    };

    /**
     * synchronized so results from the timer, the reader and HTTP callbacks are delivered one at a
     * time; without a state listener the result is dropped.
     */
    final synchronized void notifyResult(String resultCode, String resultMsg, String bizId) {
        if (resultWithStateListener != null) {
            WBNfcResult wbNfcResult = new WBNfcResult(
                    WbCloudNfcSDK.getInstance().getNfcType(),
                    resultCode,
                    resultMsg,
                    NfcBaseParam.getOrderNo(),
                    NfcBaseParam.getOcrCertId(),
                    bizId);

            resultWithStateListener.onFinish(wbNfcResult);
        }
    }

    /**
     * Logs in with a fresh AES key: the key is encrypted by NfcUtils.encryptAesKey and sent with
     * the request, and the reply's enMsg is decrypted with the same plain key, so the two must
     * stay paired within this call.
     */
    private void requestLogin(String url, String deviceinfo, String orderno, String ocridcardno) {
        EventReporter.getInstance().trackEvent(context, "StartSSOLogin", null, null);
        final String orgAESKey1 = AesKeyGenerator.generate();
        String orgAESKey = orgAESKey1;
        // An empty key gets one more attempt; a second result is used as it is.
        if (TextUtils.isEmpty(orgAESKey1)) {
            orgAESKey = AesKeyGenerator.generate();
        }
        final String AESKey = orgAESKey;
        String value = null;
        try {
            value = NfcUtils.encryptAesKey(AESKey.getBytes("utf8"));
            WLogger.d(TAG, "get enAESKey:" + value);
        } catch (Exception e1) {
            e1.printStackTrace();
            WLogger.e(TAG, "enAESKey failed:" + e1.getLocalizedMessage());
        }
        // Local start time used only for the failure log; it shadows the public startTime field.
        final long startTime = System.currentTimeMillis();
        WLogger.d(TAG, "getLoginStateEn start" + url);
        LoginRequestEn.requestExec(weOkHttp, url, deviceinfo, orderno,  ocridcardno, AESKey, value,
                new WeReq.Callback<LoginRequestEn.LoginRequestEnResponse>() {
                    @Override
                    public void onStart(WeReq weReq) {

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(WeReq weReq, LoginRequestEn.LoginRequestEnResponse response) {
                        // A null response maps to 600104, and a missing enMsg, a decrypt exception
                        // or a null decrypted result to 600105.
                        if (response != null) {
                            if (!TextUtils.isEmpty(response.enMsg)) {
                                String decryptResult = response.enMsg;
                                WLogger.d(TAG, "enMsg" + decryptResult);
                                LoginRequestEn.Result appLoginResult;
                                try {
                                    appLoginResult = RequestCipher.getInstance().decrypt(decryptResult, LoginRequestEn.Result.class, AESKey);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (loginListener != null) {
                                        loginListener.onLoginFailed("600105", "解码异常");
                                    }

                                    resetInitState();
                                    EventReporter.getInstance().trackEvent(context, "SSOLoginDecryptFailed", "code=" + response.code + ",msg=" + response.msg + ",exception=" + e.toString(), null);
                                    return;
                                }
                                // needAuth is taken from any decrypted reply, whatever its code.
                                if (appLoginResult != null) {
                                    WLogger.d(TAG, "loginResult=" + appLoginResult.toString());
                                    String sbNeedNfcAuth = appLoginResult.needAuth;
                                    if (sbNeedNfcAuth != null) {
                                        needAuth = sbNeedNfcAuth;
                                    }

                                    String code = appLoginResult.code;
                                    WLogger.d(TAG, "code=" + appLoginResult.code + " msg=" + appLoginResult.msg);
                                    // Code "0" with jlParam copies the reader settings into
                                    // ReadCardManager and starts its init; the login listener's
                                    // success or failure then comes from that init callback, not
                                    // from this reply.
                                    if ("0".equals(code)) {
                                        if (appLoginResult.jlParam != null) {
                                            WLogger.d(TAG, "jlParam=" + appLoginResult.jlParam.toString());
                                            nfcAppId = appLoginResult.jlParam.nfcAppId;
                                            nfcServiceIp = appLoginResult.jlParam.nfcServiceIp;
                                            nfcServicePort = appLoginResult.jlParam.nfcServicePort;
                                            envCode = appLoginResult.jlParam.envCode;
                                            mode = appLoginResult.jlParam.mode;
                                            String cardType = appLoginResult.jlParam.cardType;
                                            ReadCardManager.appId = nfcAppId;
                                            ReadCardManager.ip = nfcServiceIp;
                                            // Port and environment code arrive as strings and are
                                            // parsed to int for ReadCardManager.
                                            ReadCardManager.port = Integer.parseInt(nfcServicePort);
                                            ReadCardManager.envCode = Integer.parseInt(envCode);
                                            WLogger.d(TAG, "login param: ReadCardManagmer appId=" + ReadCardManager.appId);
                                            WLogger.d(TAG, "login param: ReadCardManagmer ip=" + ReadCardManager.ip);
                                            WLogger.d(TAG, "login param: ReadCardManagmer port=" + ReadCardManager.port);
                                            WLogger.d(TAG, "login param: ReadCardManagmer envCode=" + ReadCardManager.envCode);

                                            String needAuth = appLoginResult.needAuth;
                                            if (needAuth != null) {
                                                WbCloudNfcSDK.this.needAuth = needAuth;
                                            }
                                            String protocolCorpName = appLoginResult.protocolCorpName;
                                            if (protocolCorpName != null) {
                                                WbCloudNfcSDK.this.protocolCorpName = protocolCorpName;
                                            }
                                            String authProtocolVersion = appLoginResult.authProtocolVersion;
                                            if (authProtocolVersion != null) {
                                                WbCloudNfcSDK.this.authProtocolVersion = authProtocolVersion;
                                            }
                                            String protocolName = appLoginResult.protocolName;
                                            if (protocolName != null) {
                                                WbCloudNfcSDK.this.protocolName = protocolName;
                                            }

                                            String csrfToken = appLoginResult.csrfToken;
                                            if (csrfToken != null) {
                                                NfcBaseParam.setCsrfToken(csrfToken);
                                            }
                                            String getyBizSeqNo = appLoginResult.bizSeqNo;
                                            if (getyBizSeqNo != null) {
                                                NfcBaseParam.setBizeSeqNo(getyBizSeqNo);
                                            }

                                            // Passes the application context rather than the
                                            // caller's context to the reader init.
                                            ReadCardManager.init(context.getApplicationContext(), new OnEidInitListener() {
                                                @Override
                                                public void onFailed(int code) {
                                                    WLogger.e(TAG, "initNfc initEdid onFailed code=" + code);
                                                    if (loginListener != null) {
                                                        loginListener.onLoginFailed("600106", "初始化NFC SDK出错");
                                                    }
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    WLogger.d(TAG, "initNfc initEdid onSuccess");
                                                    if (loginListener != null) {
                                                        loginListener.onLoginSuccess();
                                                    }
                                                }
                                            });

                                        } else {
                                            if (loginListener != null) {
                                                loginListener.onLoginFailed("600104", "网络不给力");
                                            }

                                        }
                                        // Tracked for every code "0" reply, including one without
                                        // jlParam.
                                        EventReporter.getInstance().trackEvent(context, "SSOLoginSucceed", null, null);
                                    } else {
                                        EventReporter.getInstance().trackEvent(context, "SSOLoginFailed", "code=" + code + ",msg=" + appLoginResult.msg, null);
                                        // An empty server code becomes 600104; otherwise the
                                        // server's own code and message are passed on.
                                        if (TextUtils.isEmpty(code)) {
                                            if (loginListener != null) {
                                                loginListener.onLoginFailed("600104", "网络不给力");
                                            }

                                        } else {
                                            if (loginListener != null) {
                                                loginListener.onLoginFailed(code, appLoginResult.msg);
                                            }

                                        }
                                    }
                                } else {
                                    WLogger.w(TAG, "result  is null!");
                                    if (loginListener != null) {
                                        loginListener.onLoginFailed("600105", "解码异常");
                                    }
                                    EventReporter.getInstance().trackEvent(context, "SSOLoginDecryptFailed", "code=" + response.code + ",msg=" + response.msg + ",decry result is null", null);
                                }
                            } else {
                                if (loginListener != null) {
                                    loginListener.onLoginFailed("600105", "解码异常");
                                }
                                EventReporter.getInstance().trackEvent(context, "SSOLoginDecryptFailed", "code=" + response.code + ",msg=" + response.msg + ",enMsg null", null);
                            }
                        } else {
                            if (loginListener != null) {
                                loginListener.onLoginFailed("600104", "网络不给力");
                            }
                            EventReporter.getInstance().trackEvent(context, "SSOLoginFailed", "response null", null);

                        }
                        // Runs after every branch above except the decrypt exception, which
                        // reopens init itself before returning.
                        resetInitState();
                    }

                    // Transport failures map to 600104 and reopen init.
                    @Override
                    public void onFailed(WeReq weReq, WeReq.ErrType errType,
                                         int code, String msg, IOException exception) {
                        EventReporter.getInstance().trackEvent(context, "SSOLoginError", "code=" + code + ",msg=" + msg, null);
                        WLogger.d(TAG, "getLoginStateEn onFailed spendtime=" + (System.currentTimeMillis() - startTime));
                        if (loginListener != null) {
                            loginListener.onLoginFailed("600104", "网络不给力");
                        }
                        resetInitState();
                    }
                });
    }

    /**
     * Enables or disables logging from the config; when enabled, logs also go to a file named with
     * the current time in milliseconds.
     */
    private void initLogger() {
        WLogger.setEnable(WbCloudNfcConfig.getInstance().isEnableLog(), "wbOcr");
        if (WbCloudNfcConfig.getInstance().isEnableLog()) {
            WLogger.localLogFileName("WeOcrLog_" + System.currentTimeMillis());
        }
    }

    /**
     * The scene tag joins app id and order number, e.g. app id "A1" and order "O9" give "A1O9", so
     * both should be stored in NfcBaseParam first.
     */
    private void initReport(Context context) {
        WLogger.i(TAG, "initReport");
        String sceneTag = NfcBaseParam.getAppId() + NfcBaseParam.getOrderNo();
        SceneTracker.getInstance().setSceneTag(sceneTag);
        ReportManager.init(context,
                WbCloudNfcConfig.getInstance().isSitEnv(),
                WbCloudNfcConfig.getInstance().isEnableLog(),
                NfcBaseParam.getOrderNo());
    }

    /**
     * Uploads a recognition outcome, then notifies the listener. A fresh AES key is generated and
     * encrypted as in requestLogin, and the server reply chooses the delivered code except for a
     * timeout. Example: errCode "0" with a decrypted reply whose code is "0" delivers that reply's
     * resultCode and resultMsg.
     */
    final void reportResult(String errCode, String errMsg, String reqId) {
        final String orgAESKey1 = AesKeyGenerator.generate();
        String orgAESKey = orgAESKey1;
        if (TextUtils.isEmpty(orgAESKey1)) {
            orgAESKey = AesKeyGenerator.generate();
        }
        String AESKey = orgAESKey;

        String ecEAESKey = null;
        try {
            ecEAESKey = NfcUtils.encryptAesKey(AESKey.getBytes("utf8"));
            WLogger.d(TAG, "get enAESKey:" + ecEAESKey);
        } catch (Exception e1) {
            e1.printStackTrace();
            WLogger.e(TAG, "enAESKey failed:" + e1.getLocalizedMessage());
        }

        String url = "/api/server/nfcresultupload";
        GetNfcResultEn.requestExec(getInstance().getWeOkHttp(), url, errCode, errMsg, reqId, AESKey, ecEAESKey, new WeReq.Callback<GetNfcResultEn.GetNfcResultEnResponse>() {
            public void onStart(WeReq weReq) {
            }

            public void onFinish() {
            }

            public void onSuccess(WeReq weReq, GetNfcResultEn.GetNfcResultEnResponse response) {
                WLogger.d(TAG, "onSuccess 网络返回数据时刻耗时：");
                // Starts from 600105 so a failed or null decryption is delivered as a decode
                // error.
                String retCode = "600105";
                String retMsg = "解码异常";
                if (response != null) {
                    String code = response.code;
                    // An empty code, or one starting with "400" such as "400101", is passed
                    // through unchanged with the server message.
                    if (TextUtils.isEmpty(code) || code.startsWith("400")) {
                        retCode = response.code;
                        retMsg = response.msg;
                    } else if (!TextUtils.isEmpty(response.enMsg)) {
                        String decryptResult = response.enMsg;

                        try {
                            NfcResult nfcResult = RequestCipher.getInstance().decrypt(decryptResult, NfcResult.class, AESKey);
                            if (nfcResult != null) {
                                WLogger.d(TAG, "GetNfcCardResultEn result =" + nfcResult.toString());
                                // Code "0" means the upload was accepted and the card verdict is
                                // in resultCode; any other code describes the upload failure
                                // itself.
                                if ("0".equals(nfcResult.code)) {
                                    retCode = nfcResult.resultCode;
                                    retMsg = nfcResult.resultMsg;
                                } else {
                                    retCode = nfcResult.code;
                                    retMsg = nfcResult.msg;
                                }
                            } else {
                                WLogger.e(TAG, "GetNfcResultEn result is null");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            WLogger.d(TAG, "GetNfcResultEn decode exception=" + e.toString());
                        }
                    } else {
                        WLogger.e(TAG, "GetNfcResultEnResult enMsg null");
                        retCode = "600104";
                        retMsg = "网络不给力";
                    }
                } else {
                    WLogger.e(TAG, "GetNfcResultEnResult response null");
                    retCode = "600104";
                    retMsg = "网络不给力";
                }

                // A timeout is delivered as 600103 with its own message, whatever the server
                // returned.
                if ("600103".equals(errCode)) {
                    notifyResult(errCode, errMsg, reqId);
                } else {
                    notifyResult(retCode, retMsg, reqId);
                }

            }

            public void onFailed(WeReq weReq, WeReq.ErrType errType, int code, String msg, IOException exception) {
                WLogger.e(TAG, "onFailed msg=" + msg + " code=" + code + " errType=" + errType.toString());
                // On transport failure the original outcome is delivered, or 600104 when it had no
                // code.
                if (TextUtils.isEmpty(errCode)) {
                    notifyResult("600104", "网络不给力", reqId);
                } else {
                    notifyResult(errCode, errMsg, reqId);
                }

            }
        });
    }


    /**
     * 初始化环境
     */
    private void initEnvironment() {
        // buildOkHttp logs its base URL, so initLogger runs first to apply the enable flag.
        initLogger();
        buildOkHttp();
    }

    private void resetInitState() {
        canInit = true;
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the locked re-check
     * keeps two threads from both constructing.
     */
    public static WbCloudNfcSDK getInstance() {
        if (instance == null) {
            synchronized (WbCloudNfcSDK.class) {
                if (instance == null) {
                    instance = new WbCloudNfcSDK();
                }
            }
        }
        return instance;
    }


    public NfcResultListener getNfcResultListener() {
        return resultListener;
    }

    public String getNfcServiceIp() {
        return nfcServiceIp;
    }

    public String getNfcServicePort() {
        return nfcServicePort;
    }

    public void setNfcResultListener(NfcResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setNfcServiceIp(String nfcServiceIp) {
        this.nfcServiceIp = nfcServiceIp;
    }

    public void setNfcServicePort(String nfcServicePort) {
        this.nfcServicePort = nfcServicePort;
    }

    public String getEnvCode() {
        return envCode;
    }

    public void setEnvCode(String envCode) {
        this.envCode = envCode;
    }

    public String getMod() {
        return mode;
    }

    public void setMod(String mod) {
        this.mode = mod;
    }

    /**
     * Only brands whose Build.BRAND contains lowercase "mi" are checked; other brands, and those
     * below API 19, pass. Any reflection or invocation failure counts as denied.
     */
    public boolean checkOpPermission() {
        String names = Build.BRAND;
        WLogger.d(TAG, "Build.BRAND:" + names);
        if (names.contains("mi")) {
            WLogger.d(TAG, "Build.BRAND  in :" + names);
            try {
                if (Build.VERSION.SDK_INT >= 19) {
                    // AppOpsManager.checkOpNoThrow is not public, so it is called through reflection
                    AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    Class clazz = manager.getClass();
                    Class[] argsClass = new Class[]{int.class, int.class, String.class};
                    Method m = clazz.getMethod("checkOpNoThrow", argsClass);
                    // Arguments follow the int, int, String signature looked up above: op code,
                    // this process's uid and this app's package name.
                    Object[] arguments = new Object[]{10016, android.os.Process.myUid(), context.getPackageName()};
                    return (int) m.invoke(manager, arguments) == AppOpsManager.MODE_ALLOWED;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * synchronized with enableReaderMode. The adapter is cleared only after a successful disable;
     * with no adapter this does nothing.
     */
    public synchronized void disableReaderMode() {
        WLogger.d(TAG, "disableReaderMode()");
        if (nfcAdapter != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    nfcAdapter.disableReaderMode(activity);
                    nfcAdapter = null;
                    WLogger.d(TAG, "disableReaderMode success");
                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.d(TAG, "disableReaderMode exception=" + e.toString());
                }
            }
        }

    }

    private HandlerThread readerThread;
    private Handler readerHandler;
    /**
     * The handler thread is created once and reused, so EnableReaderTasks run one after another
     * off the calling thread; synchronized keeps two callers from creating two threads.
     */
    public synchronized void enableReaderMode( Activity activity, final NfcResultWithStateListener resultWithStateListener) {

        if(readerHandler == null) {
            readerThread = new HandlerThread("wbcloudnfc");
            readerThread.start();
            readerHandler = new Handler(readerThread.getLooper());
        }

        readerHandler.post(new EnableReaderTask(this, activity, resultWithStateListener));
    }

    public String getAuthProtocolVersion() {
        return authProtocolVersion;
    }

    /**
     * Builds the client on demand when init has not done so, for example when reportResult runs
     * first.
     */
    public WeOkHttp getWeOkHttp() {

        if (weOkHttp != null) {
            return weOkHttp;
        } else {
            return buildOkHttp();
        }
    }

    /**
     * A second call returns silently until the current login finishes or fails. Steps run in
     * order: environment, parameter checks, scene tracker, then the login URL built from the
     * values checkParams stored.
     */
    public void init(Context context, Bundle bundle, NfcLoginListener loginListener) {
        if (!canInit) {
            return;
        }
        canInit = false;
        // canInit is already false here and notifyLoginFailed sets it back; the new listener is
        // not stored yet, so this failure goes to a previously stored listener, if any.
        if (context == null) {
            notifyLoginFailed("传入context为空！");
            return;
        }

        startTime = 0L;
        this.loginListener = loginListener;
        this.context = context;
        initEnvironment();
        WLogger.d(TAG, "init");
        this.checkParams(context, bundle);
        // A failed parameter check has already reported and re-opened init.
        if (canInit) {
            return;
        }
        SceneTracker.getInstance().init(this.context.getApplicationContext());
        WLogger.d(TAG, "checkParams");
        // The login URL carries app id, version, nonce, user id, sign and order number as query
        // parameters.
        String url = "api/idap/nfcLogin?app_id=" + NfcBaseParam.getAppId() + "&version=" + NfcBaseParam.getVersion() + "&nonce=" + this.nonce + "&user_id=" + NfcBaseParam.getUserId() + "&sign=" + NfcBaseParam.getSign() + "&Tag_orderNo=" + NfcBaseParam.getOrderNo();
        WLogger.d(TAG, "before login ocrCertId=" + NfcBaseParam.getOcrCertId());
        this.requestLogin(url, NfcBaseParam.getDeviceInfo(), NfcBaseParam.getOrderNo(), NfcBaseParam.getOcrCertId());
    }

    /**
     * true means the adapter exists but NFC is switched off (600107); false means no adapter or an
     * API level below 19 (600100).
     */
    public void onNfcError(boolean isDisable) {
        if (isDisable) {
            notifyResult("600107", "系统设置中未启用NFC功能", null);
        } else {
            this.notifyResult("600100", "设备不支持", null);
        }

    }

    /**
     * Releases the reader and cancels the pending timeout; reader mode itself is turned off
     * separately by disableReaderMode.
     */
    public void releaseNfcSdk() {
        WLogger.d(TAG, "releaseNfcSdk()");
        if (ReadCardManager.eid != null) {
            ReadCardManager.eid.release();
        }
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void resetCanDoNfcSdkRecognise() {
        this.canRecognise = true;
        WLogger.d(TAG, "resetCanDoNfcSdkRecognise" + this.canRecognise);
    }

    public String getProtocolCorpName() {
        return protocolCorpName;
    }

    public void setAuthProtocolVersion(String authProtocolVersion) {
        this.authProtocolVersion = authProtocolVersion;
    }

    /**
     * 获取需要展示授权协议
     *
     * @return 1:需要 0:不需要
     */
    public String getNeedAuth() {
        return needAuth;
    }

    /**
     * Stores the result listener and opens NfcGuideActivity when needAuth is "1", else
     * NfcActivity; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public void startActivityForNfc(Context context, NfcResultListener resultListener) {
        if (context != null) {
            this.canRecognise = false;
            this.resultListener = resultListener;
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(context, needAuth.equals("1") ? NfcGuideActivity.class : NfcActivity.class);
            context.startActivity(intent);
        } else {

            // A null context only prints a stack trace and sets canRecognise back to true.
            try {
                throw new Exception("context cant not null");
            } catch (Exception e) {
                e.printStackTrace();
                WbCloudNfcSDK.getInstance().resetCanDoNfcSdkRecognise();
            }
        }
    }

    public long getNfcTime() {
        return nfcTime;
    }

    public String getNfcType() {
        return nfcType;
    }

    public String getTravel_card_no() {
        return travelCardNo;
    }

    public String getTravel_card_birth() {
        return travelCardBirth;
    }

    public String getTravel_card_validate() {
        return travelCardValidate;
    }

    /**
     * Listener stored by startActivityForNfc; notifyResult does not call it.
     */
    public interface NfcResultListener {
        void onFinish(WBNfcResult wbNfcResult);
    }

    /**
     * Receives the reader start, each discovered tag and the final result of an attempt.
     */
    public interface NfcResultWithStateListener {
        void onFinish(WBNfcResult wbNfcResult);
        void onStart();
        void onTagDiscovered(Tag tag);
    }

    /**
     * Outcome of init: success only after ReadCardManager's init succeeds; failure carries 600102,
     * 600104, 600105, 600106 or a server code.
     */
    public interface NfcLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String resultCode, String resultMsg);
    }

    /**
     * Caller parameters passed in the Bundle under INPUT_DATA; Serializable so getSerializable can
     * carry it.
     */
    public static class InputData implements Serializable {
        public final String orderNo;

        public final String openApiAppId;

        public final String openApiAppVersion;

        public final String openApiNonce;

        public final String openApiUserId;

        public final String openApiSign;

        public final String ocrCertId;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign, String ocrCertId) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.ocrCertId = ocrCertId;
        }

        /**
         * Lists six of the seven fields; ocrCertId is not included.
         */
        public String toString() {
            return "InputData{orderNo='" + this.orderNo + '\'' + ", openApiAppId='" + this.openApiAppId + '\'' + ", openApiAppVersion='" + this.openApiAppVersion + '\'' + ", openApiNonce='" + this.openApiNonce + '\'' + ", openApiUserId='" + this.openApiUserId + '\'' + ", openApiSign='" + this.openApiSign + '\'' + '}';
        }
    }
}
