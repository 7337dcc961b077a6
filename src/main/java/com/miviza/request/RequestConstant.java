/*
 * Holds the shared base addresses, result codes, timeout and network-state values for the request
 * layer. BASE_URL and IMAGE_BASE_URL are non-final statics that start at the official values, so
 * switching environment means reassigning them before requests are built. IS_OFFICIAL,
 * IS_ACTUAL_MONEY, DEVICE_INFO and NETWORK_STATUS are also mutable globals with defaults of true,
 * true, "" and mobile (0).
 */
package com.miviza.request;

public class RequestConstant {

    //有限网Sim卡正式BASE_URL
    public static final String OFFICIAL_BASE_URL = "https://service.example/appService/";

    //有限网Sim卡测试BASE_URL
    public static final String TEST_BASE_URL = "http://test-service.example/appService/";

    //有限网Sim卡实际请求请求的BASE_URL
    public static String BASE_URL = OFFICIAL_BASE_URL;

    //有限网Sim卡正式环境图片的BASE_URL
    public static final String OFFICIAL_IMAGE_BASE_URL = "http://images.example/";

    //有限网Sim卡测试环境图片的BASE_URL
    public static final String TEST_IMAGE_BASE_URL = "http://images.example/";

    //有限网Sim卡实际请求图片请求的BASE_URL
    public static String IMAGE_BASE_URL = OFFICIAL_IMAGE_BASE_URL;

    //实名认证BASE_URL
    public static String NAME_AUTH_BASE_URL = "https://auth.example/";

    //电子签名等实名认证接口的正式BASE_URL（测试环境的地址写在各接口处）
    public static String SIGN_BASE_URL = "https://auth.service.example/";

    //支付BASE_URL
    public static String PAY_BASE_URL = "https://pay.example/";

    //OCR识别BASE_URL
    public static String OCR_BASE_URL = "https://ocr.example/";

    //请求成功
    public static final String REQUEST_SUCCEED = "0000";
    //请求失败
    public static final String REQUEST_FAILURE = "9999";

    //设备信息
    public static String DEVICE_INFO = "";

    //是否正式环境
    public static boolean IS_OFFICIAL = true;

    //是否是真实支付
    public static boolean IS_ACTUAL_MONEY = true;

    /**
     * A bare number of 60; the unit is decided wherever the timeout is applied.
     */
    public static final long DEFAULT_TIMEOUT = 60L;

    //网络状态--移动网络
    public static final int NETWORK_STATUS_MOBILE = 0;
    //网络状态--WIFI网络
    public static final int NETWORK_STATUS_WIFI = 1;
    //网络状态--默认移动网络
    public static int NETWORK_STATUS = NETWORK_STATUS_MOBILE;
}
