/*
 * Performs the encrypted login call. It puts device info, order number and OCR certificate id into
 * a plain request object, serializes it to JSON with WeJson, and encrypts that string with
 * requestKey. The ciphertext and transKey are posted as an envelope with keys encryptedAESKey and
 * requestBody. This follows the same envelope scheme as GetNfcResultEn, except that the URL is
 * used exactly as given, with no query parameters added.
 */
package com.tencent.cloud.huiyansdknfc.net;

import com.tencent.cloud.huiyansdkface.normal.net.BaseParam;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdkface.wejson.WeJson;
import com.tencent.cloud.huiyansdknfc.RequestCipher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 介绍：加密登录接口
 */
public class LoginRequestEn {

    private static final String TAG = "LoginRequestEn";

    /**
     * All inputs are forwarded as given, so a null deviceInfo, orderNo or ocrCertId simply ends up
     * as that field's value in the JSON that gets encrypted.
     */
    public static void requestExec(WeOkHttp weOkHttp, String url, String deviceInfo, String orderNo,
                                   String ocrCertId, String requestKey, String transKey, final WeReq.Callback<LoginRequestEnResponse> callback){

        RequestParamEn paramEn = new RequestParamEn();

        RequestParam param = new RequestParam();
        param.deviceInfo = deviceInfo;
        param.orderNo = orderNo;
        param.ocrCertId = ocrCertId;


        // This JSON is the plaintext that gets encrypted, and it is written to the debug log
        // before encryption.
        String decryJson = new WeJson().toJson(param);
        WLogger.d(TAG, "登录接口加密前参数 json："+decryJson);
        String body = null;
        try {
            // If encryption throws, the failure is only logged, and the post below still goes out
            // with requestBody left null.
            body = RequestCipher.getInstance().encrypt(decryJson, requestKey);
        } catch (Exception e){
            e.printStackTrace();
            WLogger.e(TAG, "encry request failed:" + e.getMessage());
        }

        // transKey is passed through untouched; only the payload is encrypted here.
        paramEn.requestBody = body;
        paramEn.encryptedAESKey = transKey;
        weOkHttp.post(url)
                .body(paramEn)
                .execute(callback);

    }

    /**
     * Plaintext payload; it is serialized with WeJson, so its toString is used only for readable
     * output.
     */
    public static class RequestParam {
        public String deviceInfo;
        public String orderNo;
        public String ocrCertId;

        @Override
        public String toString() {
            return "RequestParam{" +
                    "deviceInfo='" + deviceInfo + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", ocrCertId='" + ocrCertId + '\'' +
                    '}';
        }
    }

    /**
     * Same two-key envelope as in GetNfcResultEn; any other field would not be in the body.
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
     * Raw reply as received, holding a status code, message, enMsg and business sequence number.
     */
    public static class LoginRequestEnResponse implements Serializable {
        public String code;
        public String msg;
        public String enMsg;
        public String bizSeqNo;
    }

    /**
     * Login result fields, including auth-protocol details, a CSRF token and a nested JLParam.
     */
    public static class Result implements Serializable {
        public String code;
        public String msg;
        public String needAuth;
        public String authProtocolVersion;
        public String protocolCorpName;
        public String protocolName;
        public String bizSeqNo;
        public String csrfToken;
        public JLParam jlParam;

        /**
         * Only the code, message and protocol fields are printed; bizSeqNo, csrfToken and jlParam
         * are left out of the output.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", needAuth='" + needAuth + '\'' +
                    ", authProtocolVersion='" + authProtocolVersion + '\'' +
                    ", protocolCorpName='" + protocolCorpName + '\'' +
                    ", protocolName='" + protocolName + '\'' +
                    '}';
        }
    }

}
