/*
 * Builds the consent screen in code as a white vertical column holding a title, the agreement text
 * and two buttons. Agreeing starts the consent upload, opens NfcActivity and closes this screen.
 * Refusing or pressing back goes through cancel(), which reports the cancel result to the SDK's
 * listener, resets the SDK and closes. The resultSent flag makes this screen hand out one outcome
 * at most.
 */
package com.tencent.cloud.huiyansdknfc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdknfc.net.AuthUploadRequest;
import com.tencent.cloud.huiyansdknfc.net.WBNfcResult;

import java.io.IOException;

/**
 * Shown before the read when the login reply asks for the user's consent (needAuth "1"): the
 * authorisation agreement, "同意" reports the consent and opens the read screen, "不同意" or back
 * ends with 600101 like a cancel on the read screen.
 */
public class NfcGuideActivity extends Activity {
    private static final String TAG = "NfcGuideActivity";
    /**
     * Becomes true once this screen has given up control, by agreeing or by cancelling; cancel()
     * returns early when it is set.
     */
    private boolean resultSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 24 dp in pixels, rounded: at density 3.0 that is 24 × 3 + 0.5 = 72.5, cut to 72.
        int pad = CommonUtils.dp2px(this, 24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        WbCloudNfcSDK sdk = WbCloudNfcSDK.getInstance();
        TextView title = new TextView(this);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        // A null or empty corporate name from the SDK falls back to the default title.
        title.setText(TextUtils.isEmpty(sdk.getProtocolCorpName()) ? "身份信息授权" : sdk.getProtocolCorpName());
        root.addView(title);

        TextView text = new TextView(this);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(0, pad, 0, pad);
        // The protocol version appears in brackets only when set, e.g. version "2.0" adds "(2.0)"
        // after the agreement's name.
        text.setText("读取证件前，请阅读并同意《身份信息读取授权协议》"
                + (TextUtils.isEmpty(sdk.getAuthProtocolVersion()) ? "" : "(" + sdk.getAuthProtocolVersion() + ")")
                + "，证件信息仅用于本次身份核验。");
        root.addView(text);

        Button agree = new Button(this);
        agree.setText("同意");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAuth();
                Intent intent = new Intent(NfcGuideActivity.this, NfcActivity.class);
                startActivity(intent);
                // Set before finish() so that a later cancel() on this screen, e.g. from a second
                // tap, sends no cancel result after the read screen was opened.
                resultSent = true;
                finish();
            }
        });
        root.addView(agree);

        Button refuse = new Button(this);
        refuse.setText("不同意");
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        root.addView(refuse);
        setContentView(root);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) so the default back handling, which would close the
        // screen without any result, never runs; other keys pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the consent; the read goes on whatever the upload answers.
     */
    private void uploadAuth() {
        // Query values come from NfcBaseParam, which the login fills; any still unset appear as
        // the text "null".
        String url = "api/auth/upload?app_id=" + NfcBaseParam.getAppId() + "&version=" + NfcBaseParam.getVersion()
                + "&order_no=" + NfcBaseParam.getOrderNo();
        AuthUploadRequest.requestExec(WbCloudNfcSDK.getInstance().getWeOkHttp(), url,
                new WeReq.Callback<AuthUploadRequest.AuthUploadResponse>() {
                    @Override
                    public void onStart(WeReq weReq) {
                    }

                    @Override
                    public void onSuccess(WeReq weReq, AuthUploadRequest.AuthUploadResponse response) {
                        WLogger.d(TAG, "auth upload done");
                    }

                    @Override
                    public void onFailed(WeReq weReq, WeReq.ErrType errType, int code, String msg, IOException e) {
                        WLogger.w(TAG, "auth upload failed code=" + code + " msg=" + msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void cancel() {
        if (resultSent) {
            return;
        }
        resultSent = true;
        WbCloudNfcSDK sdk = WbCloudNfcSDK.getInstance();
        // With no result listener registered nothing is reported, but the SDK is still reset and
        // the screen closed.
        if (sdk.getNfcResultListener() != null) {
            sdk.getNfcResultListener().onFinish(new WBNfcResult(sdk.getNfcType(), "600101", "用户取消操作",
                    NfcBaseParam.getOrderNo(), NfcBaseParam.getOcrCertId(), null));
        }
        sdk.resetCanDoNfcSdkRecognise();
        finish();
    }
}
