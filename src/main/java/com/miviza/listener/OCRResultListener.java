/*
 * Callback that receives the SDK's EXIDCardResult on success, or an error message.
 */
package com.miviza.listener;

import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

public interface OCRResultListener {
    void onSucceed(EXIDCardResult exidCardResult);

    void onFail(String errMsg);
}
