package com.miviza.module.transaction.nameRegister.entity;

/**
 * 获取实名开户订单状态 (NetService.getNameRegisterYYTStatus)
 */
public class NameRegisterYYTStatusEntity {
}
