/*
 * Holds the SDK's two switches in a lazily built singleton.
 */
package com.tencent.cloud.huiyansdknfc;

/**
 * SDK settings: the production service and no log output.
 */
public class WbCloudNfcConfig {
    /**
     * Volatile for the double-checked lock in getInstance.
     */
    private static volatile WbCloudNfcConfig instance;
    /**
     * Both fields are private with no setter here, so isEnableLog() and isSitEnv() always return
     * false.
     */
    private boolean enableLog = false;
    private boolean sitEnv = false;

    public static WbCloudNfcConfig getInstance() {
        if (instance == null) {
            synchronized (WbCloudNfcConfig.class) {
                if (instance == null) {
                    instance = new WbCloudNfcConfig();
                }
            }
        }
        return instance;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isSitEnv() {
        return sitEnv;
    }
}
