/*
 * Runs face verification with the Tencent Cloud face SDK and the app's server. A caller supplies
 * an image file read as Base64, or a name and ID number. startFace fetches SDK parameters, txFace
 * logs in to the SDK and runs the live check, then getFaceResult and getFaceVideoResult fetch the
 * server's results, ending in onSucceed or onFail. Across these asynchronous steps the singleton
 * shares context, set at each start, and departmentId, which both result requests send and which
 * is reset to null on every ending after the input checks. A second start before the first ends
 * overwrites context, and the first flow's ending clears departmentId.
 */
package com.miviza.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.miviza.entity.TXFaceParamEntity;
import com.miviza.entity.TXFaceResultEntity;
import com.miviza.entity.TXFaceVideoResultEntity;
import com.miviza.listener.FaceResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.File;

public class FaceManeger {

    /**
     * Read by getFaceResult and getFaceVideoResult, which take no context, so their spinners use
     * the context from the most recent start.
     */
    private Context context;
    /**
     * Must be set through setDepartmentId before a start; it is null when unset and does not carry
     * over to the next run.
     */
    private String departmentId;

    private FaceManeger() {
    }

    /**
     * volatile lets the double-checked locking below see a fully built instance. The outer check
     * skips locking after creation, and the inner one stops two threads that both saw null from
     * creating two instances.
     */
    private static volatile FaceManeger instance = null;

    public static FaceManeger getInstance() {
        if (instance == null) {
            synchronized (FaceManeger.class) {
                if (instance == null) {
                    instance = new FaceManeger();
                }
            }
        }
        return instance;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Exceptions thrown while converting the file, or thrown synchronously inside startFace, reach
     * onFail with the exception's message (possibly null) and clear departmentId.
     */
    public void startFaceFilePath(Context context, String filePath, FaceResultListener listener) {
        try {
            startFace(context, FileUtils.toBase64File(new File(filePath)), listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFail(e.getMessage());
            }
            departmentId = null;
        }
    }

    /**
     * A null or empty string stops at once with "file is empty", with no spinner and without
     * clearing departmentId. Otherwise the request runs behind a non-cancelable spinner that each
     * callback closes.
     */
    public void startFace(Context context, String file, FaceResultListener listener) {
        this.context = context;
        if (TextUtils.isEmpty(file)) {
            if (listener != null) {
                listener.onFail("文件为空");
            }
            return;
        }
        DialogUtils.showWaitDialog(context, false, true);
        HttpUtils.getTXFaceParam(file, new DefaultObserver<Response<TXFaceParamEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TXFaceParamEntity> response) {
                DialogUtils.dismissWaitDialog();
                txFace(context, response.getResult(), listener);
            }

            @Override
            public void onRequestResultFail(Response<TXFaceParamEntity> response, String errorCode, String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(errorMessage);
                }
                departmentId = null;
            }

            @Override
            public void onException(String exception) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(exception);
                }
                departmentId = null;
            }
        });
    }


    /**
     * Same flow as the file-based start, but it checks the name before the ID; with both empty
     * only the name message is reported.
     */
    public void startFace(Context context, String name, String id, FaceResultListener listener) {
        this.context = context;
        if (TextUtils.isEmpty(name)) {
            if (listener != null) {
                listener.onFail("请输入姓名");
            }
            return;
        }
        if (TextUtils.isEmpty(id)) {
            if (listener != null) {
                listener.onFail("请输入身份证号");
            }
            return;
        }
        DialogUtils.showWaitDialog(context, false, true);
        HttpUtils.getTXFaceParam(name, id, new DefaultObserver<Response<TXFaceParamEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TXFaceParamEntity> response) {
                DialogUtils.dismissWaitDialog();
                txFace(context, response.getResult(), listener);
            }

            @Override
            public void onRequestResultFail(Response<TXFaceParamEntity> response, String errorCode, String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(errorMessage);
                }
                departmentId = null;
            }

            @Override
            public void onException(String exception) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(exception);
                }
                departmentId = null;
            }
        });
    }

    private void txFace(Context context, TXFaceParamEntity txFaceParamEntity, FaceResultListener listener) {
        Bundle bundle = new Bundle();
        // InputData takes faceId, orderNo, appId, version, nonce, userId, sign, the GRADE mode and
        // license in that order. The other keys set a white theme, the tips shown during capture
        // and upload, an ID-card comparison, video upload on and voice prompts off.
        bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(txFaceParamEntity.getFaceId(), txFaceParamEntity.getOrderNo(), txFaceParamEntity.getAppId(), txFaceParamEntity.getVersion(), txFaceParamEntity.getNonce(), txFaceParamEntity.getUserId(), txFaceParamEntity.getSign(), FaceVerifyStatus.Mode.GRADE, txFaceParamEntity.getLicense()));
        bundle.putString("colorMode", "white");
        bundle.putString("customerTipsInLive", "扫描人脸后与您身份证进行对比");
        bundle.putString("customerTipsInUpload", "已提交审核，请等待结果");
        bundle.putInt("uiType", 1);
        bundle.putString("compareType", "idCard");
        bundle.putBoolean("videoUpload", true);
        bundle.putBoolean("videoCheck", false);
        bundle.putBoolean("playVoice", false);
        // initSdk reports through this listener, and the verify screen starts only from
        // onLoginSuccess. Every ending path of the flow calls release().
        WbCloudFaceVerifySdk.getInstance().initSdk(context, bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A successful local check is then confirmed with the server, using the
                        // same nonce, orderNo and appId.
                        if (result != null) {
                            if (result.isSuccess()) {
                                getFaceResult(txFaceParamEntity.getNonce(), txFaceParamEntity.getOrderNo(), txFaceParamEntity.getAppId(), listener);
                            } else {
                                if (listener != null) {
                                    listener.onFail(result.getError().getDesc());
                                }
                                WbCloudFaceVerifySdk.getInstance().release();
                                departmentId = null;
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail("数据错误");
                            }
                            WbCloudFaceVerifySdk.getInstance().release();
                            departmentId = null;
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                WbCloudFaceVerifySdk.getInstance().release();
                if (listener != null) {
                    listener.onFail(error.getDesc());
                }
                departmentId = null;
            }
        });
    }

    /**
     * On success this spinner stays open; getFaceVideoResult's showWaitDialog dismisses it before
     * showing its own, so one spinner covers both requests.
     */
    private void getFaceResult(String nonce, String orderNo, String appid, FaceResultListener listener) {
        DialogUtils.showWaitDialog(context, false, true);
        HttpUtils.getTXFaceResult(nonce, orderNo, appid, UserDataManager.getInstance().getAuthToken(), departmentId, new DefaultObserver<Response<TXFaceResultEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TXFaceResultEntity> response) {
                getFaceVideoResult(nonce, orderNo, appid, response.getResult(), listener);
            }

            @Override
            public void onRequestResultFail(Response<TXFaceResultEntity> response, String errorCode, String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(errorMessage);
                }
                WbCloudFaceVerifySdk.getInstance().release();
                departmentId = null;
            }

            @Override
            public void onException(String exception) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(exception);
                }
                WbCloudFaceVerifySdk.getInstance().release();
                departmentId = null;
            }
        });
    }

    /**
     * The living URL and hash come from the previous request and photo6 from this one; if either
     * entity is null, the caller gets "data error" instead. Every callback closes the spinner,
     * releases the SDK and clears departmentId.
     */
    private void getFaceVideoResult(String nonce, String orderNo, String appid, TXFaceResultEntity txFaceResultEntity, FaceResultListener listener) {
        DialogUtils.showWaitDialog(context, false, true);
        HttpUtils.getTXFaceVideoResult(nonce, orderNo, appid, UserDataManager.getInstance().getAuthToken(), departmentId, new DefaultObserver<Response<TXFaceVideoResultEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TXFaceVideoResultEntity> response) {
                DialogUtils.dismissWaitDialog();
                if (listener != null && txFaceResultEntity != null && response.getResult() != null) {
                    listener.onSucceed(txFaceResultEntity.getLivingUrl(), txFaceResultEntity.getLivingHashValue(), response.getResult().getPhoto6());
                } else if (listener != null) {
                    listener.onFail("数据错误");
                }
                WbCloudFaceVerifySdk.getInstance().release();
                departmentId = null;
            }

            @Override
            public void onRequestResultFail(Response<TXFaceVideoResultEntity> response, String errorCode, String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(errorMessage);
                }
                WbCloudFaceVerifySdk.getInstance().release();
                departmentId = null;
            }

            @Override
            public void onException(String exception) {
                DialogUtils.dismissWaitDialog();
                if (listener != null) {
                    listener.onFail(exception);
                }
                WbCloudFaceVerifySdk.getInstance().release();
                departmentId = null;
            }
        });
    }
}
