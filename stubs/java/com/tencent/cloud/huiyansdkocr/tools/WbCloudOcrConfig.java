// Stand-in for the unserved Tencent Cloud OCR SDK (com.tencent.cloud.huiyansdkocr): global settings of the OCR SDK (logging, whether results carry the card photos).
package com.tencent.cloud.huiyansdkocr.tools;

public class WbCloudOcrConfig {

    private static WbCloudOcrConfig instance;
    private boolean enableLog;
    private boolean retPhoto;

    public static synchronized WbCloudOcrConfig getInstance() {
        if (instance == null) {
            instance = new WbCloudOcrConfig();
        }
        return instance;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setRetPhoto(boolean retPhoto) {
        this.retPhoto = retPhoto;
    }
}
