// Stand-in for the unserved Tencent Cloud OCR SDK (com.tencent.cloud.huiyansdkocr): the ID-card OCR entry point. init checks the "inputData" the app passes (every sign
// parameter must be present) and reports login success or a parameter error. A scan reads the card
// that lies before the camera (standin.LaidCard): the fields of the side scanned, that side's
// picture written to a file as the SDK's full image, and orderNo/sign from the init data. With no
// card laid it ends with no card read (result code "200101", null result). Results arrive on the
// main thread, as the SDK's do.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import standin.LaidCard;

public class WbCloudOcrSDK {

    public static final String INPUT_DATA = "inputData";

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal,
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg, Parcelable result);
    }

    private static WbCloudOcrSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private WBOCRTYPEMODE mode;

    public static synchronized WbCloudOcrSDK getInstance() {
        if (instance == null) {
            instance = new WbCloudOcrSDK();
        }
        return instance;
    }

    public void init(Context context, WBOCRTYPEMODE mode, Bundle data, final OcrLoginListener loginListener) {
        Serializable input = data == null ? null : data.getSerializable(INPUT_DATA);
        final String missing = input instanceof InputData ? ((InputData) input).missingField() : INPUT_DATA;
        this.inputData = missing == null ? (InputData) input : null;
        this.mode = mode;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loginListener == null) {
                    return;
                }
                if (missing == null) {
                    loginListener.onLoginSuccess();
                } else {
                    loginListener.onLoginFailed("-20000", "传入参数有误: " + missing + " is null");
                }
            }
        });
    }

    public void startActivityForOcr(Context context, final IDCardScanResultListener listener) {
        final boolean ready = inputData != null;
        final EXIDCardResult read = ready ? scan(context, LaidCard.get()) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!ready) {
                    listener.onFinish("-20000", "请先调用init", null);
                } else if (read == null) {
                    listener.onFinish("200101", "未识别到身份证", null);
                } else {
                    listener.onFinish("0", "识别成功", read);
                }
            }
        });
    }

    /** The scanned side of the card, or null when no card (or no picture of that side) lies there. */
    private EXIDCardResult scan(Context context, LaidCard card) {
        boolean back = mode == WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
        byte[] picture = card == null ? null : card.picture(back ? "back" : "front");
        if (picture == null) {
            return null;
        }
        File image = new File(context.getCacheDir(), "ocr_" + (back ? "back" : "front") + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(picture);
        } catch (IOException e) {
            return null;
        }
        EXIDCardResult r = new EXIDCardResult();
        r.orderNo = inputData.orderNo;
        r.sign = inputData.openApiSign;
        if (back) {
            r.validDate = card.validity();
            r.backFullImageSrc = image.getPath();
        } else {
            r.name = card.field("name");
            r.sex = card.field("sex");
            r.address = card.field("address");
            r.cardNum = card.field("idNumber");
            r.frontFullImageSrc = image.getPath();
        }
        return r;
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
        }

        String missingField() {
            if (TextUtils.isEmpty(orderNo)) return "orderNo";
            if (TextUtils.isEmpty(openApiAppId)) return "openApiAppId";
            if (TextUtils.isEmpty(openApiAppVersion)) return "openApiAppVersion";
            if (TextUtils.isEmpty(openApiNonce)) return "openApiNonce";
            if (TextUtils.isEmpty(openApiUserId)) return "openApiUserId";
            if (TextUtils.isEmpty(openApiSign)) return "openApiSign";
            return null;
        }
    }
}
