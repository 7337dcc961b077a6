package com.miviza.entity;

/**
 * 获取分类列表 (NetService.getPhoneNumberRuleList)
 */
public class PhoneNumberRuleListEntity {
}
