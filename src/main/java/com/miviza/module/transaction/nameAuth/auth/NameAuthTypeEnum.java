package com.miviza.module.transaction.nameAuth.auth;

/**
 * Chosen once in initView: a fee gives PAY, name plus ID gives AUTH, otherwise PROVISION.
 */
public enum NameAuthTypeEnum {

    AUTH, // 纯认证
    PAY, // 有金额
    PROVISION // 开卡
}
