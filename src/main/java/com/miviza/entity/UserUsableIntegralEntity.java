package com.miviza.entity;

/**
 * 获取用户可用积分 (NetService.getUserUsableIntegral)
 */
public class UserUsableIntegralEntity {
}
