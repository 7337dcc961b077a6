// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the result of a verification run.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
