/*
 * Runs an NFC identity-card read as a chain of asynchronous stages. start fetches signed session
 * parameters from the server, loginNFC passes them to WbCloudNfcSDK.init, startNFC opens the SDK's
 * reading screen, and getNFCResult asks the server for the result using the SDK's request id. Each
 * stage starts only from the success callback of the one before. Each failure path ends the chain,
 * so the listener gets at most one of onSucceed, onFail or notSupport, and gets nothing when the
 * user cancels. The singleton keeps no state: context and listener travel as arguments.
 */
package com.miviza.utils;

import android.content.Context;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.miviza.entity.TXNFCParamEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.listener.NFCResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.tencent.cloud.huiyansdknfc.WbCloudNfcSDK;
import com.tencent.cloud.huiyansdknfc.net.WBNfcResult;

public class NFCManeger {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private volatile static NFCManeger instance;
    private NFCManeger(){}

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static NFCManeger getInstance() {
        if (instance == null) {
            synchronized (NFCManeger.class) {
                if (instance == null) {
                    instance = new NFCManeger();
                }
            }
        }
        return instance;
    }

    public void start(Context context, NFCResultListener listener) {
        // This dialog stays up through the SDK login and is dismissed in the login callbacks, not
        // on parameter success.
        DialogUtils.showWaitDialog(context, false, true);
        HttpUtils.getTXNFCParam(new DefaultObserver<Response<TXNFCParamEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TXNFCParamEntity> data) {
                // The parameter entity goes straight to loginNFC, which reads its fields without
                // checking for null.
                loginNFC(context, data.getResult(), listener);
            }

            @Override
            public void onRequestResultFail(Response<TXNFCParamEntity> data, String errorCode, String errorMessage) {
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

    private void loginNFC(Context context, TXNFCParamEntity entity, NFCResultListener listener){
        Bundle bundle = new Bundle();
        // Argument order matters: each getter must line up with the InputData constructor
        // parameter it fills.
        WbCloudNfcSDK.InputData inputData = new WbCloudNfcSDK.InputData(
                entity.getOrderNo(),
                entity.getAppId(),
                entity.getVersion(),
                entity.getNonce(),
                entity.getUserId(),
                entity.getSign(),
                entity.getOcrCertId());
        // The SDK reads its input from the bundle under the key "inputData".
        bundle.putSerializable("inputData", inputData);

        WbCloudNfcSDK.getInstance().init(context, bundle, new WbCloudNfcSDK.NfcLoginListener() {
            @Override
            public void onLoginSuccess() {
                XLog.e("腾讯NFC:Login成功");
                DialogUtils.dismissWaitDialog();
                // The reading screen may only be opened after login succeeds; the same entity is
                // passed on so its nonce, order number and app id can go with the result query.
                startNFC(context, entity, listener);

            }

            @Override
            public void onLoginFailed(String errorCode, String errorMessage) {
                XLog.e("腾讯NFC:Login失败,code:" + errorCode + ",msg:" + errorMessage);
                DialogUtils.dismissWaitDialog();
                if(listener != null){
                    listener.onFail(errorMessage);
                }
            }
        });
    }

    private void startNFC(Context context, TXNFCParamEntity entity, NFCResultListener listener){
        WbCloudNfcSDK.getInstance().startActivityForNfc(context, new WbCloudNfcSDK.NfcResultListener() {
            @Override
            public void onFinish(WBNfcResult result) {
                XLog.e("腾讯NFC:返回结果,code:" + result.code + ",msg:" + result.message);
                // Code "0" means the SDK finished a read; the card data then comes from the
                // server, looked up by result.reqId plus the session's nonce, order number and app
                // id.
                if ("0".equals(result.code)) {
                    getNFCResult(context, entity.getNonce(), entity.getOrderNo(), entity.getAppId(), result.reqId, listener);
                } else if ("设备不支持".equals(result.message)) {
                    if(listener != null){
                        listener.notSupport("NFC启动失败,使用ORC进行识别");
                    }
                } else if ("用户取消操作".equals(result.message)) {
                    // cancelled by the user: nothing to report
                } else {
                    if(listener != null){
                        // A timeout message is replaced by a retry prompt; any other message is
                        // passed on unchanged.
                        String errorMsg = ("识别超时".equals(result.message) ? "对不起，识别失败，请重新识别" : result.message);
                        listener.onFail(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Shows a fresh wait dialog because the first one was dismissed on login; each callback below
     * dismisses it before notifying the listener.
     */
    private void getNFCResult(Context context, String nonce, String orderNo, String appId, String reqId, NFCResultListener listener){
        DialogUtils.showWaitDialog(context, false, true);
        HttpUtils.getTXNFCResult(nonce, orderNo, appId, reqId, new DefaultObserver<Response<TXNFCResultsEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TXNFCResultsEntity> data) {
                DialogUtils.dismissWaitDialog();
                if(listener != null){
                    listener.onSucceed(data.getResult());
                }
            }

            @Override
            public void onRequestResultFail(Response<TXNFCResultsEntity> data, String errorCode, String errorMessage) {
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
