// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the kinds of live check the SDK can run.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        REFLECTION,
        ACT,
        NUM,
        GRADE
    }
}
