package com.miviza.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * The money rules the wallet and reward screens rest on: amounts shown with at most two decimals
 * (half up, no trailing zeros, no grouping) and the after-tax amount of a withdrawal (劳务报酬).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    @Test
    public void amountsShowAtMostTwoDecimals() {
        assertEquals("100", StringUtils.double2String(100.0));
        assertEquals("12.5", StringUtils.double2String(12.5));
        assertEquals("1.01", StringUtils.double2String(1.005));
        assertEquals("1234567.8", StringUtils.double2String(1234567.8));
        assertEquals("1280.5", StringUtils.double2String("1280.50"));
        assertEquals("not a number is shown as sent", "提现金额", StringUtils.double2String("提现金额"));
    }

    @Test
    public void taxBandsOfAWithdrawal() {
        assertEquals("800.00", StringUtils.getTax(new BigDecimal("800")).toString());
        assertEquals("960.00", StringUtils.getTax(new BigDecimal("1000")).toString());     // (1000-800)*20%
        assertEquals("3360.00", StringUtils.getTax(new BigDecimal("4000")).toString());
        assertEquals("4200.00", StringUtils.getTax(new BigDecimal("5000")).toString());    // 5000*80%*20%
        assertEquals("24800.00", StringUtils.getTax(new BigDecimal("30000")).toString());  // 24000*30%-2000
        assertEquals("54600.00", StringUtils.getTax(new BigDecimal("70000")).toString());  // 56000*40%-7000
    }
}
