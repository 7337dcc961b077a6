/*
 * Wraps a raw result map, copying its resultStatus and result entries once; the getters turn a
 * missing or empty value into an empty string.
 */
package com.miviza.module.pay.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果: the map PayTask.payV2 returns, read by its keys "resultStatus" ("9000" = paid) and
 * "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so both getters return "".
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return TextUtils.isEmpty(resultStatus) ? "" : resultStatus;
    }

    public String getResult() {
        return TextUtils.isEmpty(result) ? "" : result;
    }
}
