package com.miviza.entity;

/**
 * 获取收益 (NetService.getRewardWithdrawCashHint)
 */
public class WithdrawCashHintEntity {
}
