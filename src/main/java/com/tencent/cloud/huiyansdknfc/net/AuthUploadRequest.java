/*
 * Sends a report to the given URL, with a JSON body built from the order number and user id that
 * NfcBaseParam holds at the moment the request object is created. The caller supplies only the
 * HTTP client, the URL and the typed callback.
 */
package com.tencent.cloud.huiyansdknfc.net;

import com.tencent.cloud.huiyansdkface.normal.net.BaseResponse;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdknfc.NfcBaseParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 介绍: 事中上报协议
 */
public class AuthUploadRequest {

    public static void requestExec(WeOkHttp weOkHttp, String url, final WeReq.Callback<AuthUploadResponse> callback) {
        RequestParam param = new RequestParam();
        weOkHttp.post(url)
                .bodyJson(param)
                .execute(callback);
    }

    public static class RequestParam extends NfcBaseParam {
        public String orderNo;
        public String name;
        public String userId;

        /**
         * Values are copied when the object is constructed, so later changes in NfcBaseParam do
         * not reach this request.
         */
        public RequestParam(){
            this.orderNo = getOrderNo();
            this.name = getName();
            this.userId = getUserId();
        }

        /**
         * The body carries only userId and orderNo; name is read above but is not written here.
         */
        @Override
        public String toJson() {
            Map<String, String> params = new HashMap<>();
            params.put("userId", this.userId);
            params.put("orderNo", this.orderNo);
            return new JSONObject(params).toString();
        }
    }

    /**
     * The reply is typed only through the empty Result, so no payload fields are read from it.
     */
    public static class AuthUploadResponse extends BaseResponse<Result> {

    }

    public static class Result implements Serializable{

    }

}
