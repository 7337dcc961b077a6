/*
 * Fetches the final NFC result. It appends the app id, version and order number from NfcBaseParam
 * as a query string, wraps the NFC code, message and request id into a JSON object, and encrypts
 * that JSON with the caller's requestKey. The ciphertext and the caller-supplied transKey are then
 * posted together as one JSON body, and the reply arrives at the callback.
 */
package com.tencent.cloud.huiyansdknfc.net;

import com.tencent.cloud.huiyansdkface.normal.net.BaseParam;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdkface.wejson.WeJson;
import com.tencent.cloud.huiyansdknfc.NfcBaseParam;
import com.tencent.cloud.huiyansdknfc.RequestCipher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 介绍: 获取nfc最终结果接口
 */
public class GetNfcResultEn {

    private static final String TAG = "GetNfcResultEncode";

    /**
     * requestKey encrypts the payload locally, while transKey is sent unchanged as
     * encryptedAESKey; the two must belong to the same key pair for the server to read the body.
     */
    public static void requestExec(WeOkHttp weOkHttp, String url, String code, String msg, String reqId,
                                   String requestKey, String transKey, final WeReq.Callback<GetNfcResultEnResponse> callback) {

        // 加入参数
        String token = "?app_id=" + NfcBaseParam.getAppId() + "&version=" + NfcBaseParam.getVersion() + "&order_no=" + NfcBaseParam.getOrderNo();
        // The '?' is added unconditionally, so url must not already carry a query; for example
        // "/nfc/result" becomes "/nfc/result?app_id=A&version=V&order_no=O".
        url = url +  token;


        RequestParamEn paramEn = new RequestParamEn();

        RequestParamCipher requestParamCipher = new RequestParamCipher();
        requestParamCipher.nfcCode = code;
        requestParamCipher.nfcMsg = msg;
        requestParamCipher.reqId = reqId;

        // The cipher input is the WeJson form of the three fields, not the toString output logged
        // on the next line.
        String decryJson = new WeJson().toJson(requestParamCipher);
        WLogger.d(TAG, "nfc加密前参数："+requestParamCipher.toString());
        String body = null;
        try {
            // If encryption throws, the error is logged, body stays null, and the request is still
            // posted with a null requestBody.
            body = RequestCipher.getInstance().encrypt(decryJson, requestKey);
        } catch (Exception e){
            e.printStackTrace();
            WLogger.e(TAG, "GetNfcResultEnNew request failed:" + e.getMessage());
        }

        paramEn.requestBody = body;
        paramEn.encryptedAESKey = transKey;
        weOkHttp.post(url)
                .body(paramEn)
                .execute(callback);
    }

    /**
     * Outer envelope sent on the wire: only these two keys appear in the posted JSON.
     */
    public static class RequestParamEn extends BaseParam {
        public String encryptedAESKey;
        public String requestBody;

        @Override
        public String toJson() {
            Map<String, String> params = new HashMap<>();
            params.put("encryptedAESKey", encryptedAESKey);
            params.put("requestBody", requestBody);
            return new JSONObject(params).toString();
        }
    }

    /**
     * Reply fields as received; this class does no decoding of enMsg itself.
     */
    public static class GetNfcResultEnResponse implements Serializable {
        public String code;
        public String msg;
        public String enMsg;
        public String bizSeqNo;
    }
}
