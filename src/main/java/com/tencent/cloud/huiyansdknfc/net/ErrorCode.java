package com.tencent.cloud.huiyansdknfc.net;

/**
 * 介绍: Nfc错误码
 */
public class ErrorCode {

    // NFC不支持
    public static final String UNABLE_SUPPORT_NFC_ERROR = "600100";
    // 用户取消NFC识别
    public static final String USER_CANCEL_NFC_ERROR = "600101";
    // 调用识别接口无参数
    public static final String ILLEGAL_PARAM_ERROR = "600102";
    // 识别时间超时
    public static final String RECOGNISE_TIME_OUT = "600103";
    // 网络异常，识别失败
    public static final String NO_NET_ERROR = "600104";
    // 解析加密报文失败
    public static final String DECODE_ENMSG_ERROR = "600105";
    // 初始化IDCard识别类失败
    public static final String INIT_NFC_ERROR = "600106";
    // 关闭Nfc通道失败
    public static final String CLSOE_NFC_ERROR = "600107";
    // 小程序无获取Nfc权限失败
    public static final String MINI_NO_NFC_PERMISSION_ERROR = "600108";
}
