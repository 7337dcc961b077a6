/*
 * Runs one NFC document read and reports its outcome to the SDK's result listener. onCreate starts
 * an overall timeout and calls startNfcRead. startNfcRead checks for an adapter, a brand-specific
 * permission and the NFC switch, then plays the intro animation and enables reader mode from a
 * background HandlerThread. A discovered tag goes to ReadCardManager.eid, which answers through
 * resultListener; both success and failure then call uploadResult, which sends an encrypted key
 * and decodes the server reply into resultCode and resultMsg. endAndExit is the main exit path and
 * is guarded by finishSdk. The UI thread, the handler thread, the timers and the network callbacks
 * all share the volatile flags.
 */
package com.tencent.cloud.huiyansdknfc;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnoto.idocr.sdk.bean.EidlinkResult;
import com.valnoto.idocr.sdk.listener.OnGetResultListener;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdknfc.net.GetNfcResultEn;
import com.tencent.cloud.huiyansdknfc.net.NfcResult;
import com.tencent.cloud.huiyansdknfc.net.WBNfcResult;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Hosts the reading screen; the OnClickListener is wired only to the cancel button built in
 * initViews.
 */
public class NfcActivity extends Activity implements View.OnClickListener {

    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView waveImage;
    private ImageView waveBigImage;
    private ImageView finishImage;
    private TextView tipsText;
    private TextView bottomTipsText;
    private NfcAdapter nfcAdapter;
    private TipsDialog dialog;
    /**
     * Overall limit taken from getNfcTime(). When it runs out it sets timedOut, and it exits only
     * if no card read or upload is in flight.
     */
    private CountDownTimer timeoutTimer;
    private HomeWatcher homeWatcher;
    /**
     * Countdown used only for nfcType "3" reads; it shows the remaining seconds and clears reading
     * when it expires.
     */
    private CountDownTimer readTimer;
    /**
     * Kept so a timeout that fires while reading is in progress can still be reported later by
     * readTimer.onFinish or showRetryDialog.
     */
    private volatile boolean timedOut = false;
    /**
     * A non-forced endAndExit needs this and netRequestFinished both true; endAndExit resets both
     * after reporting.
     */
    private volatile boolean animationFinished = false;
    private volatile boolean netRequestFinished = false;
    /**
     * Makes resultListener act only on the first outcome of an attempt; the retry button resets it
     * to false.
     */
    private volatile boolean resultSent = false;
    /**
     * Filled in just before each endAndExit call and read there to build the WBNfcResult.
     */
    private String resultCode, resultMsg;
    /**
     * Set to true in onCreate; it gates disabling reader mode in the listener and restarting the
     * read on retry.
     */
    private boolean readerModeEnabled = false;
    /**
     * True while a card read or result upload is in flight; while it is set, the overall timeout
     * does not exit by itself.
     */
    private volatile boolean reading = false;
    // 防止重复回调结果
    private volatile boolean finishSdk = false;
    /**
     * Background looper that runs enableReaderMode2, readCard and the delayed small-wave start;
     * onDestroy quits it.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Receives the card reader's outcome; both branches stop the read countdown and pass the
     * outcome on to uploadResult.
     */
    private OnGetResultListener resultListener = new OnGetResultListener() {

        @Override
        public void onFailed(final int errorCode, final String msg, final String orderNo) {
            WLogger.e("NfcActivity", "onFailed RESULT+" + errorCode + " msg=" + msg);
            cancelReadTimer();
            if (!resultSent) {
                resultSent = true;
                // Reader mode is switched off and the eid instance released before uploading, so
                // no further tags start a new read during the upload.
                if (readerModeEnabled) {
                    if (nfcAdapter != null && android.os.Build.VERSION.SDK_INT >= 19) {
                        try {
                            nfcAdapter.disableReaderMode(NfcActivity.this);
                            ReadCardManager.eid.release();
                            Log.d("NfcActivity", "nfcAdapter.disableReaderMode");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // A null reqId makes uploadResult offer a retry dialog instead of ending the
                // activity.
                uploadResult(String.valueOf(errorCode), msg, null);
            }

        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(final EidlinkResult result) {
            Log.d("NfcActivity", "成功读取回乡证");
            cancelReadTimer();
            WLogger.d("NfcActivity", "nfc onSuccess RESULT=" + result.toString() + " thread="
                    + Thread.currentThread());
            if (!resultSent) {
                resultSent = true;
                if (readerModeEnabled) {
                    if (nfcAdapter != null && android.os.Build.VERSION.SDK_INT >= 19) {
                        try {
                            nfcAdapter.disableReaderMode(NfcActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The finish animation sets animationFinished when it ends, and the upload sets
                // netRequestFinished; whichever finishes second lets endAndExit complete.
                showReadSuccess();
                String reqId = result.reqId;
                // Stored so later exits through timeout, the back key or the cancel button report
                // the same reqId.
                NfcBaseParam.setReqId(reqId);
                uploadResult("0", "识别成功", reqId);
            }
        }

    };

    /**
     * Sends the read outcome to the server, encrypting a freshly generated AES key for transport,
     * and turns the reply into resultCode and resultMsg. With a reqId (success path) it ends the
     * activity; without one (failure path) it shows a retry dialog.
     */
    private void uploadResult(final String ecode, final String emsg, final String reqId) {
        // Marks the upload as in flight so the overall timeout does not exit mid-request; the
        // callback's onFinish clears it.
        reading = true;
        String aesKey = KeyGenerator.generate();
        // If the first key is empty, one more key is generated; it is not checked again.
        if(TextUtils.isEmpty(aesKey)){
            aesKey = KeyGenerator.generate();
        }
        String encryptAesKey = null;
        try {
            // If encryption throws, encryptAesKey stays null and the request is still sent with
            // it.
            encryptAesKey = CommonUtils.encrypt(aesKey.getBytes("utf8"));
            WLogger.d("NfcActivity", "get enAESKey" + ":" + encryptAesKey);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e("NfcActivity", "enAESKey failed" + ":" + e.getLocalizedMessage());
        }
        // Final copy so the response callback can decrypt enMsg with the same key whose encrypted
        // form was sent.
        final String key = aesKey;
        final long startTime = System.currentTimeMillis();
        GetNfcResultEn.requestExec(WbCloudNfcSDK.getInstance().getWeOkHttp(),"/api/server/nfcresultupload",ecode,emsg,reqId,aesKey,encryptAesKey,new WeReq.Callback<GetNfcResultEn.GetNfcResultEnResponse>() {
            @Override
            public void onFailed(WeReq weReq, WeReq.ErrType errType, int i, String s, IOException e) {
                WLogger.e("NfcActivity","onFailed msg="+s+" code="+i+" errType="+errType.toString());
                // A network failure on the failure path offers a retry; on the success path it
                // records the network error code and exits.
                if (reqId == null) {
                    showRetryDialog("网络不给力，请稍后重试");
                } else {
                    resultCode = "600104";
                    resultMsg = "网络不给力";
                    // Only this flag is set here; the exit waits until the finish animation has
                    // also set animationFinished.
                    netRequestFinished = true;
                    endAndExit(false, reqId);
                }
            }

            @Override
            public void onFinish() {
                reading = false;
            }

            @Override
            public void onStart(WeReq weReq) {

            }

            @Override
            public void onSuccess(WeReq weReq, GetNfcResultEn.GetNfcResultEnResponse getNfcResultEnResponse) {
                WLogger.d("NfcActivity","onSuccess 网络返回数据时刻耗时：");
                String responseResult = "网络不给力，请重试";
                String code = null;
                if(getNfcResultEnResponse != null){
                    code = getNfcResultEnResponse.code;
                    // An empty code, or one starting with "400", is taken as a server-side error;
                    // its msg becomes the retry text.
                    if (TextUtils.isEmpty(code) || code.startsWith("400")) {
                        // 错误情况
                        resultCode = getNfcResultEnResponse.code;
                        resultMsg = getNfcResultEnResponse.msg;
                        responseResult = resultMsg;
                    } else {
                        String enMsg = getNfcResultEnResponse.enMsg;
                        if (!TextUtils.isEmpty(enMsg)) {
                            try {
                                // Any exception during decryption, or a null result, maps to error
                                // code "600105".
                                NfcResult nfcResult = RequestCipher.getInstance().decrypt(enMsg, NfcResult.class, key);
                                if (nfcResult != null) {
                                    // 不为空
                                    WLogger.d("NfcActivity", "GetNfcCardResultEn result =" + nfcResult.toString());
                                    String resultCode = nfcResult.code;
                                    // An inner code of "0" means the wrapped resultCode/resultMsg
                                    // are reported; otherwise NfcResult's own code/msg are
                                    // reported. For example, code "0" with resultCode "X" reports
                                    // "X", and code "5" reports "5".
                                    if ("0".equals(resultCode)) {
                                        NfcActivity.this.resultCode = nfcResult.resultCode;
                                        NfcActivity.this.resultMsg = nfcResult.resultMsg;
                                    } else {
                                        NfcActivity.this.resultCode = nfcResult.code;
                                        NfcActivity.this.resultMsg = nfcResult.msg;
                                    }
                                    // responseResult changes only on a successful decode; in the
                                    // other branches the dialog keeps the default retry text.
                                    responseResult = NfcActivity.this.resultMsg;
                                } else {
                                    WLogger.e("NfcActivity", "GetNfcResultEn result is null");
                                    resultCode = "600105";
                                    resultMsg = "解码异常";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                WLogger.d("NfcActivity", "GetNfcResultEn decode exception=" + e.toString());
                                resultCode = "600105";
                                resultMsg = "解码异常";
                            }
                        } else {
                            // 异常情况
                            WLogger.e("NfcActivity", "GetNfcResultEnResult enMsg null");
                            resultCode = "600104";
                            resultMsg = "网络不给力";
                        }
                    }
                } else {
                    // 异常情况
                    WLogger.e("NfcActivity", "GetNfcResultEnResult response null");
                    resultCode = "600104";
                    resultMsg = "网络不给力";
                }
                // The choice between retry and exit is the same as in onFailed: with no reqId the
                // user is offered another read.
                if (reqId == null) {
                    showRetryDialog(responseResult);
                } else {
                    netRequestFinished = true;
                    endAndExit(false, reqId);
                }
            }
        });

    }

    /**
     * Guarded by the API level because reader mode exists only from API 19.
     */
    public void disableReaderMode() {
        if (nfcAdapter != null && android.os.Build.VERSION.SDK_INT >= 19) {
            nfcAdapter.disableReaderMode(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called here as well as in endAndExit, so it also runs when the activity is destroyed
        // without reporting.
        WbCloudNfcSDK.getInstance().resetCanDoNfcSdkRecognise();
        homeWatcher.stop();
        cancelReadTimer();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (handler != null) {
            // Drops pending reads and wave starts; setting handler to null makes the later null
            // checks skip further posts.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            // quitSafely, available from API 18, lets already-due messages run before the looper
            // stops; quit drops them.
            if (android.os.Build.VERSION.SDK_INT >= 18) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
        }
        // Also released in resultListener.onFailed; this covers every other way of leaving.
        if (ReadCardManager.eid != null) {
            ReadCardManager.eid.release();
        }


        // 清除动画
        if (leftImage.getAnimation() != null) {
            WLogger.d("NfcActivity", "leftIv.clearAnimation()");
            leftImage.clearAnimation();
        }
        if (rightImage.getAnimation() != null) {
            WLogger.d("NfcActivity", "rightIv.clearAnimation()");
            rightImage.clearAnimation();
        }
        if (waveImage.getAnimation() != null) {
            waveImage.clearAnimation();
        }
        if (waveBigImage.getAnimation() != null) {
            waveBigImage.clearAnimation();
        }
        if (finishImage.getAnimation() != null) {
            finishImage.clearAnimation();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                resultCode = "600101";
                resultMsg = "用户取消操作";
                endAndExit(true, NfcBaseParam.getReqId());
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            disableReaderMode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        WLogger.d("NfcActivity","onStop finshSdk="+finishSdk);
        if(!finishSdk && !isFinishing()){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WLogger.d("NfcActivity","onActivityResult");
        startNfcRead();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wb_nfc_left_button:
                // Same cancel code as the back key, sent with the stored reqId.
                resultCode = "600101";
                resultMsg = "用户取消操作";
                endAndExit(true, NfcBaseParam.getReqId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WLogger.d("NfcActivity","onCreate");
        // 设置布局
        setContentView(R.layout.wb_nfc_layout);
        initViews();

        readerModeEnabled = true;
        WLogger.d("NfcActivity", "is samsung device");
        //start the child handler thread
        handlerThread = new HandlerThread("wbcloudnfc");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
        startTimeout();
        startNfcRead();
    }

    /**
     * Looks up the views, switches the left image for nfcType "3" and starts watching for the Home
     * key.
     */
    private void initViews() {
        leftImage = (ImageView) findViewById(R.id.wb_nfc_imgleft);
        if ("3".equals(WbCloudNfcSDK.getInstance().getNfcType())) {
            leftImage.setImageResource(R.mipmap.wb_nfc_idcard);
        }
        rightImage = (ImageView) findViewById(R.id.wb_nfc_imgright);
        waveImage = (ImageView) findViewById(R.id.wb_nfc_imgwave);
        waveBigImage = (ImageView) findViewById(R.id.wb_nfc_imgwave_big);

        finishImage = (ImageView) findViewById(R.id.wb_nfc_imgfinish);

        LinearLayout leftButton = (LinearLayout) findViewById(R.id.wb_nfc_left_button);
        leftButton.setOnClickListener(this);

        tipsText = (TextView) findViewById(R.id.wb_nfc_tips);
        bottomTipsText = findViewById(R.id.wb_nfc_tips_bottom);

        homeWatcher = new HomeWatcher(getApplicationContext());
        homeWatcher.setListener(new HomeWatcher.Listener() {

            @Override
            public void onHomePressed() {
                WLogger.w("NfcActivity", "onHomePressed  ");
                resultCode = "600101";
                resultMsg = "用户取消操作";
                endAndExit(true, null);
            }

            @Override
            public void onHomeDismissed() {
            }
        });
        homeWatcher.start();
    }

    /**
     * Permission is checked first, and the NFC switch only when permission passes; each failed
     * check shows its own dialog and returns false.
     */
    private boolean checkNfcAdapter(NfcAdapter nfcAdapter) {
        boolean checkNfcResult = false;
        boolean checkPermissionResult = checkPermission();
        if (checkPermissionResult) {
            checkNfcResult = checkAdapterEnabled(nfcAdapter);
        }
        return checkNfcResult;
    }

    /**
     * A disabled adapter shows the enable-NFC dialog rather than ending the read.
     */
    private boolean checkAdapterEnabled(NfcAdapter nfcAdapter) {
        boolean result = true;
        if (!nfcAdapter.isEnabled()) { // 该设备的NFC功能没有开启
            WLogger.d("NfcActivity", "initNfcSdkAdapter UNABLE");
            showNfcUnavailable(true);
            result = false;
        } else {
            WLogger.d("NfcActivity", "initNfcSdkAdapter EBABLE");
        }
        return result;
    }

    /**
     * Only checked on API 19 and above; below that, permission is assumed.
     */
    private boolean checkPermission() {
        boolean result = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (!checkXiaomiPermission()) {
                // 小米没有开启权限，弹窗提示
                if (dialog == null) {
                    dialog = new TipsDialog(this).setMessage("NFC权限未开启")
                            .setNegativeText("退出").setPositiveText("去开启");
                    dialog.setListener(new TipsDialog.ButtonListener() {
                        @Override
                        public void onPositive() {
                            dialog = null;
                            // Setting finishSdk keeps onStop from finishing the activity while the
                            // settings screen is in front; startNfcRead clears it again.
                            finishSdk = true;
                            openPermissionSettings();
                        }

                        @Override
                        public void onNegative() {
                            dialog = null;
                            resultCode = "600101";
                            resultMsg = "用户取消操作";
                            endAndExit(true, null);
                        }
                    });
                    dialog.setCancelable(false);
                }
                dialog.show();
                result = false;
            }
        }
        return result;
    }

    /**
     * Tries two vendor permission-editor activities in turn, then falls back to the app details
     * screen. Each uses request code 11, so onActivityResult restarts the read. A missing activity
     * throws, which moves on to the next choice.
     */
    private void openPermissionSettings() {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getPackageName());
            startActivityForResult(intent, 11);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                startActivityForResult(intent, 11);
            } catch (Exception ex) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 11);
            }
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one overall timeout runs. For example,
     * getNfcTime() of 60000 fires onFinish after about 60 s; onTick does nothing.
     */
    private void startTimeout() {
        timedOut = false;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        timeoutTimer = new CountDownTimer(WbCloudNfcSDK.getInstance().getNfcTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                timedOut = true;
                // While a read or upload is in progress the exit is left to readTimer.onFinish or
                // showRetryDialog, both of which check timedOut.
                if (!reading) {
                    resultCode = "600103";
                    resultMsg = "识别超时";
                    endAndExit(true, NfcBaseParam.getReqId());
                }
            }
        };
        timeoutTimer.start();

    }

    /**
     * Runs on the handler thread. It starts the card read for the configured nfcType: "1" reads an
     * ID card, and "3" reads a travel document with the holder's number, birth date and validity.
     * Any other type ends with error code "600106".
     */
    private void readCard(Tag tag) {
        if (ReadCardManager.eid == null) {
            WLogger.e("NfcActivity", "ReadCardManager.eid == null");
            resultCode = "600106";
            resultMsg = "初始化NFC SDK出错";
            endAndExit(true, NfcBaseParam.getReqId());
            return;
        }
        if ("1".equals(WbCloudNfcSDK.getInstance().getNfcType())) {
            WLogger.d("NfcActivity", "onNfcEvent cardType =1");
            ReadCardManager.eid.readIDCard(NfcActivity.this, tag, resultListener);
        }else if("3".equals(WbCloudNfcSDK.getInstance().getNfcType())){
            // Cancels any earlier countdown so two do not run at once for repeated tag
            // discoveries.
            cancelReadTimer();
            reading = true;
            // This CountDownTimer is created on the handler thread, so its callbacks run there,
            // which is why the text update is posted to the UI thread. With a 1000 ms tick,
            // millisUntilFinished of 10999 shows "10s" through integer division.
            readTimer = new CountDownTimer(11 * 1000, 1000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    NfcActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomTipsText.setText("读取中(" + millisUntilFinished / 1000 + "s...)");
                        }
                    });

                }

                @Override
                public void onFinish() {
                    // Expiry only clears reading; it exits only if the overall timeout has already
                    // passed, otherwise the read simply continues.
                    reading = false;
                    if (timedOut) {
                        resultCode = "600103";
                        resultMsg = "识别超时";
                        endAndExit(true, NfcBaseParam.getReqId());
                    }
                }
            }.start();
            WLogger.d("NfcActivity", "onNfcEvent cardType ==3,port= " + ReadCardManager.port);
            // The travel-document read needs the port set on the eid instance before readTravel is
            // called.
            ReadCardManager.eid.setHttpReadTravelPort( ReadCardManager.port);
            ReadCardManager.eid.readTravel(NfcActivity.this, tag, WbCloudNfcSDK.getInstance().getTravel_card_no(),//证件号码
                    WbCloudNfcSDK.getInstance().getTravel_card_birth(),//出生日期
                    WbCloudNfcSDK.getInstance().getTravel_card_validate(),//有效期
                    true, resultListener);
        }else {
            resultCode = "600106";
            resultMsg = "初始化NFC SDK出错";
            endAndExit(true, NfcBaseParam.getReqId());
            WLogger.e("NfcActivity", "onNfcEvent cardType !=10");
        }
    }

    /**
     * Clears reading as well, so after a read outcome the overall timeout may exit again until
     * uploadResult sets reading once more.
     */
    private void cancelReadTimer() {
        reading = false;
        if (readTimer != null) {
            readTimer.cancel();
            readTimer = null;
        }
    }

    /**
     * Synchronized because callers run on the UI thread, the handler thread, the timers and
     * network callbacks. With finishTimeout false it waits for both flags; for example, net done
     * but animation not done does nothing until the animation end calls again.
     */
    private synchronized void endAndExit(boolean finishTimeout, final String reqId) {
        WLogger.d("NfcActivity", "endAniAndExit finishSdk=" + finishSdk + " finishNetRequest="
                + netRequestFinished);
        WLogger.d("NfcActivity", "endAniAndExit finishAnimation3=" + animationFinished);
        if (!finishSdk) {
            if ((netRequestFinished && animationFinished) || finishTimeout) {
                finishSdk = true;
                if (WbCloudNfcSDK.getInstance().getNfcResultListener() != null) {
                    // The result is built on the calling thread from the current
                    // resultCode/resultMsg, but the listener is invoked on the UI thread.
                    final WBNfcResult mResult = new WBNfcResult(WbCloudNfcSDK.getInstance().getNfcType(),resultCode, resultMsg,
                            NfcBaseParam.getOrderNo(), NfcBaseParam.getOcrCertId(), reqId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WbCloudNfcSDK.getInstance().getNfcResultListener().onFinish(mResult);
                        }
                    });
                }
                WbCloudNfcSDK.getInstance().resetCanDoNfcSdkRecognise();

                // Reset so a later attempt has to set both again.
                netRequestFinished = false;
                animationFinished = false;

                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }

    /**
     * Once the overall time is up, a retry is not offered and the timeout is reported instead.
     */
    private void showRetryDialog(String msg) {
        if (timedOut) {
            resultCode = "600103";
            resultMsg = "识别超时";
            endAndExit(true, NfcBaseParam.getReqId());
            return;
        }
        if (dialog == null) {
            dialog = new TipsDialog(this).setMessage(msg).setNegativeText("退出").setPositiveText("再试一次");
            dialog.setListener(new TipsDialog.ButtonListener() {
                @Override
                public void onPositive() {
                    dialog = null;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomTipsText.setText("准备读取");
                        }
                    });


                    // Lets resultListener accept the next outcome. clearAnimations hides the waves
                    // so startNfcRead can replay the intro from the start.
                    resultSent = false;
                    if (readerModeEnabled) {
                        WLogger.d("NfcActivity", "onNoClick " + Thread.currentThread());
                        clearAnimations();
                        startNfcRead();
                    }
                }

                @Override
                public void onNegative() {
                    dialog = null;
                    resultCode = "600101";
                    resultMsg = "用户取消操作";
                    endAndExit(true, null);
                }
            });
            dialog.setCancelable(false);
        }
        // Skips showing the dialog when the activity is already finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Unlike onDestroy, this also hides the two wave images so they reappear only when the wave
     * animation restarts.
     */
    private void clearAnimations() {
        if (leftImage.getAnimation() != null) {
            WLogger.d("NfcActivity", "leftIv.clearAnimation()");
            leftImage.clearAnimation();
        }
        if (rightImage.getAnimation() != null) {
            WLogger.d("NfcActivity", "rightIv.clearAnimation()");
            rightImage.clearAnimation();
        }
        if (waveImage.getAnimation() != null) {
            waveImage.clearAnimation();
            waveImage.setVisibility(View.GONE);
        }
        if (waveBigImage.getAnimation() != null) {
            waveBigImage.clearAnimation();
            waveBigImage.setVisibility(View.GONE);
        }
        if (finishImage.getAnimation() != null) {
            finishImage.clearAnimation();
        }
    }

    /**
     * Slides the left image toward the centre over 1000 ms with a fade, and the right image toward
     * the centre over 2000 ms; the end of the right slide starts the wave animation.
     */
    private void startIntroAnimation() {

        NfcActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                float screenWidth = NfcActivity.this.getResources().getDisplayMetrics().widthPixels;

                // For a 1080 px screen with dp2px scaling by 3: endLx = 540 - 450/2 = 315 and lDx
                // = 315 - 90 = 225, so the left image moves 225 px right.
                float padding = CommonUtils.dp2px(NfcActivity.this.getApplicationContext(), 30);
                float endLx = screenWidth / 2 - CommonUtils.dp2px(getApplicationContext(), 150) / 2;
                float lDx = endLx - padding - 0;

                TranslateAnimation translateAnimation = new TranslateAnimation(
                        TranslateAnimation.ABSOLUTE, 0,
                        TranslateAnimation.ABSOLUTE, lDx,
                        TranslateAnimation.ABSOLUTE, 0f,
                        TranslateAnimation.ABSOLUTE, 0f);
                translateAnimation.setDuration(1000);
                translateAnimation.setRepeatCount(0);

                translateAnimation
                        .setAnimationListener(new TranslateAnimation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                            }
                        });

                // Same example: imgSize = 282, endRx = 1080 - 90 - 282 = 708, and rDx = 540 - 141
                // - 708 = -309, so the right image moves 309 px left. imgSize / 2 is integer
                // division.
                int imgSize = CommonUtils.dp2px(getApplicationContext(), 94);
                float endRx = screenWidth - CommonUtils.dp2px(getApplicationContext(), 30)
                        - imgSize;
                float rDx = screenWidth / 2 - imgSize / 2 - endRx;
                TranslateAnimation rightT = new TranslateAnimation(
                        TranslateAnimation.ABSOLUTE, 0,
                        TranslateAnimation.ABSOLUTE, rDx,
                        TranslateAnimation.ABSOLUTE, 0f,
                        TranslateAnimation.ABSOLUTE, 0f);
                rightT.setDuration(2000);
                rightT.setRepeatCount(0);
                rightT.setFillAfter(true);
                rightT.setAnimationListener(new TranslateAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        startWaveAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // The sharing flag makes both animations use one interpolator; fill-after keeps
                // the left image at its end position.
                AnimationSet leftAnims = new AnimationSet(true);
                Animation alphaA = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.alpha);
                leftAnims.addAnimation(translateAnimation);
                leftAnims.addAnimation(alphaA);
                leftAnims.setFillAfter(true);

                leftImage.startAnimation(leftAnims);

                rightImage.startAnimation(rightT);

            }

        });


    }

    /**
     * Starts two pulsing waves: the big one at once, the small one 400 ms later, so they pulse out
     * of step. Each repeats forever, scaling 0.5 to 1.4 over 1400 ms and fading 0 to 1 and back
     * every 700 ms.
     */
    private void startWaveAnimation() {

        NfcActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                WLogger.d("NfcActivity", "animationSet start waveIvBig");
                // After onDestroy the handler is null, so the small wave is not scheduled; the
                // delay runs on the handler thread and the view work is posted back to the UI
                // thread.
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NfcActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    WLogger.d("NfcActivity", "animationSet start waveIv");
                                    AnimationSet animationSet = new AnimationSet(true);
                                    ScaleAnimation scaleAnim = new ScaleAnimation(0.5F, 1.4F, 0.5F, 1.4F,
                                            Animation.RELATIVE_TO_SELF, 0.5F,
                                            Animation.RELATIVE_TO_SELF, 0.5F
                                    );
                                    scaleAnim.setDuration(1400);
                                    scaleAnim.setRepeatCount(Animation.INFINITE);
                                    scaleAnim.setRepeatMode(Animation.RESTART);
                                    animationSet.addAnimation(scaleAnim);
                                    AlphaAnimation alphaAnim = new AlphaAnimation(0, 1f);
                                    alphaAnim.setRepeatMode(Animation.REVERSE);
                                    alphaAnim.setDuration(700);
                                    alphaAnim.setRepeatCount(Animation.INFINITE);
                                    animationSet.addAnimation(alphaAnim);
                                    animationSet.setFillAfter(false);
                                    waveImage.startAnimation(animationSet);
                                    animationSet.setAnimationListener(new Animation.AnimationListener() {

                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                            Log.d("NfcActivity", "onAnimationStart2");
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            Log.d("NfcActivity", "onAnimationEnd");
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                            Log.d("NfcActivity", "onAnimationRepeat2");
                                        }
                                    });
                                    waveImage.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, 400);
                }
                waveBigImage.setVisibility(View.VISIBLE);
                ScaleAnimation scaleAnim = new ScaleAnimation(0.5F, 1.4F, 0.5F, 1.4F,
                        Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F
                );
                scaleAnim.setDuration(1400);
                scaleAnim.setRepeatCount(Animation.INFINITE);
                scaleAnim.setRepeatMode(Animation.RESTART);
                AlphaAnimation alphaAnim = new AlphaAnimation(0, 1f);
                alphaAnim.setRepeatMode(Animation.REVERSE);
                alphaAnim.setDuration(700);
                alphaAnim.setRepeatCount(Animation.INFINITE);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnim);
                animationSet.addAnimation(alphaAnim);
                animationSet.setFillAfter(false);
                waveBigImage.startAnimation(animationSet);
                animationSet.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        Log.d("NfcActivity", "onAnimationStart1");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.d("NfcActivity", "onAnimationEnd1");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        Log.d("NfcActivity", "onAnimationRepeat1");
                    }
                });
                tipsText.setText("请勿移动证件，保持紧贴");
                // Skipped while reading so it does not overwrite the "读取中(Ns...)" countdown set by
                // readTimer.
                if (!reading) {
                    bottomTipsText.setText("读取中");
                }
            }

        });

    }

    /**
     * Replaces the waves with the finish image and plays a 500 ms scale-in; the end of the
     * animation sets animationFinished and tries endAndExit, which completes only after the upload
     * has also finished.
     */
    private void showReadSuccess() {

        tipsText.setText("请勿移动证件，保持紧贴");
        bottomTipsText.setText("读取成功");
        rightImage.setImageResource(R.mipmap.wb_nfc_finish_bg);
        waveImage.clearAnimation();
        waveImage.setVisibility(View.GONE);
        waveBigImage.clearAnimation();
        waveBigImage.setVisibility(View.GONE);
        finishImage.setVisibility(View.VISIBLE);
        ScaleAnimation finishAnim = new ScaleAnimation(0.6F, 1.0F, 0.6F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F
        );
        finishAnim.setDuration(500);
        finishAnim.setRepeatCount(0);
        finishAnim.setFillAfter(true);
        finishAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationFinished = true;
                endAndExit(false, NfcBaseParam.getReqId());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        finishImage.startAnimation(finishAnim);

    }

    /**
     * With canShow true it offers to open the NFC settings; with false it reports
     * device-unsupported at once as a forced exit.
     */
    public void showNfcUnavailable(boolean canShow) {
        if (canShow) {
            if (dialog == null) {
                dialog = new TipsDialog(this).setMessage("请在系统设置中先启用NFC功能")
                        .setNegativeText("退出").setPositiveText("去开启");
                dialog.setListener(new TipsDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        dialog = null;
                        // As in the permission dialog, this keeps onStop from finishing the
                        // activity; request code 11 brings the flow back through onActivityResult.
                        finishSdk = true;
                        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                        startActivityForResult(intent, 11);
                    }

                    @Override
                    public void onNegative() {
                        dialog = null;
                        resultCode = "600101";
                        resultMsg = "用户取消操作";
                        endAndExit(true, null);
                    }
                });
                dialog.setCancelable(false);
            }
            dialog.show();
        } else {
            resultCode = "600100";
            resultMsg = "设备不支持";
            endAndExit(true, null);
        }
    }

    /**
     * Fetches the adapter again and registers a reader callback for every listed tag technology,
     * with a 300 ms presence-check delay. Below API 19 it only logs, so no tag is ever read.
     */
    private void enableReaderMode2() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            showNfcUnavailable(false);
            return;
        }
        WLogger.d("NfcActivity", "ReadCardManagmer appId=" + ReadCardManager.appId);
        WLogger.d("NfcActivity", "ReadCardManagmer ip=" + ReadCardManager.ip);
        WLogger.d("NfcActivity", "ReadCardManagmer port=" + ReadCardManager.port);
        WLogger.d("NfcActivity", "ReadCardManagmer envCode=" + ReadCardManager.envCode);
        final Bundle options = new Bundle();
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 300);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            WLogger.d("NfcActivity", "ReadCardManagmer enableReaderMode()");
            nfcAdapter.enableReaderMode(this, new NfcAdapter.ReaderCallback() {
                @Override
                public void onTagDiscovered(final Tag tag) {
                    WLogger.d("NfcActivity", "ReadCardManagmer onTagDiscovered");
                    // Each discovered tag is handed to the handler thread, so readCard and its
                    // reads run there; after onDestroy the tag is ignored.
                    if (handler != null) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                WLogger.d("NfcActivity", "onTagDiscovered");
                                readCard(tag);
                            }
                        });
                    }

                }
            }, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
                    | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V
                    | NfcAdapter.FLAG_READER_NFC_BARCODE, options);
        } else {
            WLogger.e("NfcActivity", "设备小于19");
        }

    }

    /**
     * A device without NFC ends the flow through showNfcUnavailable(false), and null is returned
     * so the caller stops.
     */
    private NfcAdapter getNfcAdapter() {
        NfcAdapter nfca = NfcAdapter.getDefaultAdapter(this);
        if (nfca == null) {
            WLogger.w("NfcActivity", "initNfcSdkAdapter NULL");
            showNfcUnavailable(false);
            nfca = null;
        }
        return nfca;

    }

    /**
     * Returns true for brands whose name does not contain the lowercase "mi" or below API 19.
     * Otherwise it calls AppOpsManager.checkOpNoThrow by reflection and treats 0 (MODE_ALLOWED) as
     * granted. Any reflection failure counts as not granted, which shows the permission dialog.
     */
    public boolean checkXiaomiPermission() {
        String os = Build.BRAND;
        WLogger.d("NfcActivity", "Build.BRAND:" + os);
        if (os.contains("mi")){
            WLogger.d("NfcActivity", "Build.BRAND  in :" + os);
            try {

                // 反射调用 checkOpNoThrow 检查操作码 10016 的授权状态
                if (Build.VERSION.SDK_INT >= 19) {
                    AppOpsManager ops = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
                    Class cls = ops.getClass();
                    Class[] args = new Class[]{int.class, int.class, String.class};
                    Method checkMethod = cls.getMethod("checkOpNoThrow", args);
                    Object o = checkMethod.invoke(ops, 10016, android.os.Process.myUid(), getPackageName());
                    return ((int) o == 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;

    }


    /**
     * Clears finishSdk so a restarted attempt can report again. The intro animation starts at
     * once, while reader mode is enabled on the handler thread. If any check fails, the dialogs or
     * the exit it triggered take over.
     */
    private void startNfcRead(){
        finishSdk = false;
        NfcAdapter adapter = getNfcAdapter();
        if (adapter != null && checkNfcAdapter(adapter)) {
            startIntroAnimation();
            if (handler != null) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        enableReaderMode2();
                    }
                });
            }


        }
    }




}
