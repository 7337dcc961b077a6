/*
 * Flow kinds that decide which steps NameAuthActivity shows.
 */
package com.miviza.module.transaction.name_auth.auth;

public enum NameAuthTypeEnum {

    /**
     * 只进行实名认证
     */
    AUTH,

    /**
     * 进行充值+激活+实名认证
     */
    PAY,

    /**
     * 进行激活+实名认证
     */
    PROVISION
}
