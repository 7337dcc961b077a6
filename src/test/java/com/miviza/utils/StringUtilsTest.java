/*
 * Checks how withdrawal amounts are shown and what remains after tax. Each result is compared as
 * an exact value.
 */
package com.miviza.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The money rules of the withdrawal screens: shown amounts and the amount after tax. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void amountsAndTaxOnWithdrawals() {
        // Trailing zeros are dropped, 1.235 becomes "1.24", and text that is not a number comes
        // back unchanged.
        assertEquals("100", StringUtils.double2String(100.0));
        assertEquals("12.5", StringUtils.double2String("12.50"));
        assertEquals("1.24", StringUtils.double2String(1.235));
        assertEquals("abc", StringUtils.double2String("abc"));

        // BigDecimal.equals also compares scale, so every result must carry two decimals. Worked
        // from these values: 800 keeps everything, 1000 loses 40, 4000 loses 640, 5000 loses 800,
        // and 100000 loses 25000.
        assertEquals(new BigDecimal("800.00"), StringUtils.getTax(new BigDecimal("800")));
        assertEquals(new BigDecimal("960.00"), StringUtils.getTax(new BigDecimal("1000")));
        assertEquals(new BigDecimal("3360.00"), StringUtils.getTax(new BigDecimal("4000")));
        assertEquals(new BigDecimal("4200.00"), StringUtils.getTax(new BigDecimal("5000")));
        assertEquals(new BigDecimal("24800.00"), StringUtils.getTax(new BigDecimal("30000")));
        assertEquals(new BigDecimal("75000.00"), StringUtils.getTax(new BigDecimal("100000")));
    }
}
