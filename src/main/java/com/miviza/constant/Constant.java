/*
 * Gathers app-wide constants in one holder: service IDs, upload compression levels, payment type
 * and payment mode codes, and the string keys under which payment values are passed. Every field
 * is static, so it is read through the class. DEVICE_ID is the one field that is not final; it is
 * null until some code assigns it, and every reader sees that single shared value.
 */
package com.miviza.constant;

public class Constant {
    /**
     * 微信
     */
    public static final String WEI_CHAT_ID = "WECHAT_APP_ID_PLACEHOLDER";

    /**
     * OCR ID
     */
    public static final String OCR_ID = "OCR_ID_PLACEHOLDER";
    public static final String OCR_KEY = "OCR_KEY_PLACEHOLDER";

    /**
     * 设备唯一ID
     */
    public static String DEVICE_ID;

    /**
     * Level codes run from 1 to 4 as the size limit rises, and -1 means no compression, so -1
     * sorts below every real level when levels are compared by number.
     */
    public static final int UPLOAD_PHOTO_NOT_COMPRESS = -1; //不压缩
    public static final int UPLOAD_PHOTO_COMPRESS_1000 = 1; //宽、高小于1000px
    public static final int UPLOAD_PHOTO_COMPRESS_1500 = 2; //宽、高小于1500px
    public static final int UPLOAD_PHOTO_COMPRESS_2500 = 3; //宽、高小于2500px
    public static final int UPLOAD_PHOTO_COMPRESS_4000 = 4; //宽、高小于4000px

    /**
     * 第一个启动页，用户协议页面需要的字段
     */
    public static final String WELCOME_PRIVACY_AGREEMENT_KEY = "PrivacyAgreement";

    /**
     * 支付类型
     */
    public static final String PAY_TYPE = "PAY_TYPE";
    /**
     * Payment type codes 1 to 7 reuse the same small integers as the payment mode codes below, so
     * a type and a mode with an equal number, such as 1, are unrelated.
     */
    public static final int PAY_TYPE_REGISTER = 1; //车主注册
    public static final int PAY_TYPE_RECHARGE = 2; //车主充值
    public static final int PAY_TYPE_OPEN_CARD = 3; //开卡-加盟商上门服务
    public static final int PAY_TYPE_OPEN_CARD_ADVANCE = 4; //开卡-加盟商不少于
    public static final int PAY_TYPE_OPEN_CARD_OCCUPY = 5; //开卡-占卡
    public static final int PAY_TYPE_NAME_AUTH = 6; //无源车主未认证通过请提醒办理入网
    public static final int PAY_TYPE_OPEN_CARD_NOT = 7; //加盟商开卡认证通过后，S卡开卡流程
    public static final int PAY_MODE_ALIPAY = 1; //支付宝
    public static final int PAY_MODE_WECHAT = 2; //微信
    public static final int PAY_MODE_OR_CODE = 3; //支付二维码
    public static final int PAY_MODE_RESERVE = 4; //储备金支付
    public static final int PAY_MODE_FREE = 5; //免费开卡

    /**
     * From here on each value is a key string naming a payment field, not the field's data.
     */
    public static final String PAY_PHONE_NUMBER = "PAY_phoneNumber"; //手机号 充值、开卡流程才有，注册流程是自己的手机号
    public static final String PAY_MONEY = "PAY_money";
    public static final String PAY_MODE = "PAY_MODE";
    public static final String PAY_QR_CODE_URL = "PAY_qr_code_url";

    public static final String PAY_ORDER_CODE = "PAY_orderCode"; //如果不为空表示扫码后轮询订单状态
    public static final String PAY_SERIAL_NUMBER = "PAY_serial_Number"; //流水号
    public static final String PAY_CAN_USE_RESERVE = "PAY_can_Use_Reserve";
    public static final String PAY_CAN_USE_RESERVE_GIFT = "PAY_can_Use_Reserve_Gift";
    public static final String PAY_HIDE_QR_CODE = "PAY_hide_QRCode"; //隐藏支付二维码支付方式
    public static final String PAY_OCR_SUCCEED = "PAY_OCR_SUCCEED"; //OCR是否识别成功
}
