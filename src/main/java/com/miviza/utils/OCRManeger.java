/*
 * Runs an identity-card OCR scan of one side as an asynchronous chain. startOCR fetches signed
 * parameters from the server and picks front or back mode. txOCR sets WbCloudOcrConfig, logs in
 * with WbCloudOcrSDK.init and opens the scan screen, and getOCRResult confirms the scan with the
 * server. The listener receives the SDK's EXIDCardResult only after that confirmation succeeds;
 * each failed stage calls onFail with its message. The wait dialog covers only the two server
 * requests, not the SDK login or scan.
 */
package com.miviza.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.elvishew.xlog.XLog;
import com.miviza.entity.TXOCRParamEntity;
import com.miviza.listener.OCRResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig;

public class OCRManeger {

    /**
     * volatile for the same double-checked locking as in getInstance below.
     */
    private volatile static OCRManeger instance;
    private OCRManeger(){}

    public static OCRManeger getInstance() {
        if (instance == null) {
            synchronized (OCRManeger.class) {
                if (instance == null) {
                    instance = new OCRManeger();
                }
            }
        }
        return instance;
    }

    public void startOCR(Context context, boolean isFront, OCRResultListener listener) {
        DialogUtils.showWaitDialog(context, false, true);
        HttpUtils.getTXOCRParam(new DefaultObserver<Response<TXOCRParamEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TXOCRParamEntity> data) {
                // Dismissed before the SDK takes over the screen; the failure branches dismiss it
                // too, so it never outlives the parameter request.
                DialogUtils.dismissWaitDialog();
                WbCloudOcrSDK.WBOCRTYPEMODE mode;
                // The mode is fixed when init is called, so one startOCR call scans one side;
                // reading both sides takes two calls.
                if (isFront) {
                    mode = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
                } else {
                    mode = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
                }
                txOCR(context, mode, data.getResult(), listener);
            }

            @Override
            public void onRequestResultFail(Response<TXOCRParamEntity> data, String errorCode, String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if(listener != null){
                    listener.onFail(errorMessage);
                }
            }

            @Override
            public void onException(String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if(listener != null){
                    listener.onFail(errorMessage);
                }
            }
        });
    }

    private void txOCR(Context context, WbCloudOcrSDK.WBOCRTYPEMODE mode, TXOCRParamEntity entity, OCRResultListener listener){
        // These settings live on the config singleton, so they stay in force for later scans: SDK
        // logging off, captured photo returned with the result.
        WbCloudOcrConfig.getInstance().setEnableLog(false);
        WbCloudOcrConfig.getInstance().setRetPhoto(true);

        Bundle bundle = new Bundle();
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(
                entity.getOrderNo(),
                entity.getAppId(),
                entity.getVersion(),
                entity.getNonce(),
                entity.getUserId(),
                entity.getSign());
        // Besides the required "inputData", the bundle sets the scan screen's title-bar colour and
        // text, the watermark text, a scan_time of 20000 and an ocr_flag of "2", passed as given.
        bundle.putSerializable("inputData", inputData);
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", "身份证识别");
        bundle.putString("water_mask_text", "仅供本次业务使用");
        bundle.putLong("scan_time", 20000);
        bundle.putString("ocr_flag", "2");

        WbCloudOcrSDK.getInstance().init(context, mode, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                // The scan screen may only be opened from the login success callback.
                WbCloudOcrSDK.getInstance().startActivityForOcr(context, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String resultCode, String resultMsg, Parcelable ocrResult) {
                        XLog.e("腾讯OCR返回结果,code:" + resultCode + ",msg:" + resultMsg);
                        // A non-null ocrResult is cast to EXIDCardResult. The sign and order
                        // number for the server check come from that result, not from the
                        // parameter entity; only the app id comes from the entity. A null result
                        // is reported as a failure with resultMsg.
                        if (ocrResult != null) {
                            EXIDCardResult idCardResult = (EXIDCardResult) ocrResult;
                            getOCRResult(context, idCardResult.sign, idCardResult.orderNo, entity.getAppId(), idCardResult, listener);
                        } else {
                            if(listener != null){
                                listener.onFail(resultMsg);
                            }
                        }

                    }
                });
            }

            @Override
            public void onLoginFailed(String resultCode, String resultMsg) {
                // No dialog needs dismissing here because startOCR already dismissed it before
                // login.
                XLog.e("腾讯OCRLogin失败,code:" + resultCode + ",msg:" + resultMsg);
                if(listener != null){
                    listener.onFail(resultMsg);
                }
            }
        });
    }

    private void getOCRResult(Context context, String sign, String orderNo, String appId, EXIDCardResult result, OCRResultListener listener){
        DialogUtils.showWaitDialog(context, false, true);
        // The response body is ignored: success only confirms the scan, and the listener gets the
        // EXIDCardResult captured earlier.
        HttpUtils.getTXOCRResult(sign, orderNo, appId, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response data) {
                DialogUtils.dismissWaitDialog();
                if(listener != null){
                    listener.onSucceed(result);
                }
            }

            @Override
            public void onRequestResultFail(Response data, String errorCode, String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if(listener != null){
                    listener.onFail(errorMessage);
                }
            }

            @Override
            public void onException(String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if(listener != null){
                    listener.onFail(errorMessage);
                }
            }
        });
    }
}
