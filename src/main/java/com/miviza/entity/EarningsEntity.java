package com.miviza.entity;

/**
 * 获取收益 (NetService.getEarnings)
 */
public class EarningsEntity {
}
