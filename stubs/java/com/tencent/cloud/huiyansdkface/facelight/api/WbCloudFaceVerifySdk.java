// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the face verification entry point. initSdk checks the "inputData" the app passes (every
// sign parameter must be present) and reports login success or a parameter error. The capture
// itself (camera, live check, upload) is a device/service the stand-in does not have: a run ends
// with success for the order, and the app then fetches the actual comparison result from its own
// backend (getTXFaceResult), which decides. Results arrive on the main thread, as the SDK's do.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    public static final String INPUT_DATA = "inputData";

    private static WbCloudFaceVerifySdk instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private boolean loggedIn;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void initSdk(Context context, Bundle data, final WbCloudFaceVerifyLoginListener loginListener) {
        Serializable input = data == null ? null : data.getSerializable(INPUT_DATA);
        final String missing = input instanceof InputData ? ((InputData) input).missingField() : INPUT_DATA;
        if (missing == null) {
            inputData = (InputData) input;
            loggedIn = true;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loginListener == null) {
                    return;
                }
                if (missing == null) {
                    loginListener.onLoginSuccess();
                } else {
                    loginListener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000",
                            "传入参数有误", missing + " is null"));
                }
            }
        });
    }

    /**
     * Nothing is captured here. If some initSdk has succeeded since the last release, the result
     * is a success with agreementNo as the order number. Otherwise it is a parameter error with
     * code 11000, where the SDK would run the camera and live check.
     */
    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener resultListener) {
        final WbFaceVerifyResult result = new WbFaceVerifyResult();
        if (loggedIn && inputData != null) {
            result.setIsSuccess(true);
            result.setOrderNo(inputData.agreementNo);
        } else {
            result.setIsSuccess(false);
            result.setError(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "传入参数有误", "initSdk not successful"));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onFinish(result);
                }
            }
        });
    }

    public void release() {
        inputData = null;
        loggedIn = false;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        String missingField() {
            if (TextUtils.isEmpty(faceId)) return "faceId";
            if (TextUtils.isEmpty(agreementNo)) return "agreementNo";
            if (TextUtils.isEmpty(openApiAppId)) return "openApiAppId";
            if (TextUtils.isEmpty(openApiAppVersion)) return "openApiAppVersion";
            if (TextUtils.isEmpty(openApiNonce)) return "openApiNonce";
            if (TextUtils.isEmpty(openApiUserId)) return "openApiUserId";
            if (TextUtils.isEmpty(openApiSign)) return "openApiSign";
            if (verifyMode == null) return "verifyMode";
            if (TextUtils.isEmpty(keyLicence)) return "keyLicence";
            return null;
        }
    }
}
