/*
 * Checks the VerifyUtils input rules that the forms apply before sending: phone numbers, ID
 * numbers, passwords, digits, email addresses and bank card check digits.
 */
package com.miviza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input checks the forms run before sending: phone, ID number, password, bank card. */
@RunWith(RobolectricTestRunner.class)
public class VerifyUtilsTest {

    @Test
    public void formChecks() {
        // 11 digits are accepted with prefix 13 or 19; prefix 12, or only 10 digits, is refused.
        assertTrue(VerifyUtils.isPhoneNumber("13800000001"));
        assertTrue(VerifyUtils.isPhoneNumber("19912345678"));
        assertFalse(VerifyUtils.isPhoneNumber("12800000001"));
        assertFalse(VerifyUtils.isPhoneNumber("1380000000"));

        // The 18th character is a check digit, and X is accepted in either case. A wrong check
        // digit, an impossible date such as February 30, or 17 characters is refused.
        assertTrue(VerifyUtils.isIDCardNumber("11010519491231002X"));
        assertTrue(VerifyUtils.isIDCardNumber("11010519491231002x"));
        assertFalse("wrong check digit", VerifyUtils.isIDCardNumber("110105194912310021"));
        assertFalse("no such day", VerifyUtils.isIDCardNumber("110105194902301231"));
        assertFalse(VerifyUtils.isIDCardNumber("11010519491231002"));

        // Accepted: 8 characters mixing letters and digits. Refused: digits only, 7 characters, or
        // 17 characters.
        assertTrue(VerifyUtils.checkPassword("abc12345"));
        assertFalse("letters and digits both needed", VerifyUtils.checkPassword("12345678"));
        assertFalse(VerifyUtils.checkPassword("abc1234"));
        assertFalse(VerifyUtils.checkPassword("abcdefgh123456789"));

        assertTrue(VerifyUtils.isNumber("0123"));
        assertFalse(VerifyUtils.isNumber("12a"));
        assertTrue(VerifyUtils.isEmail("a.b@mail.example.cn"));
        assertFalse(VerifyUtils.isEmail("a.b@"));
    }

    @Test
    public void bankCardCheckDigitIsLuhn() {
        // The Luhn check digit for 7992739871 is 3, which makes 79927398713 a valid number.
        assertEquals('3', VerifyUtils.getBankCardCheckCode("7992739871"));
        assertTrue(VerifyUtils.isBankCardNumber("4111111111111111"));
        assertTrue(VerifyUtils.isBankCardNumber("79927398713"));
        assertFalse(VerifyUtils.isBankCardNumber("4111111111111112"));
        // Spaces are not stripped, so a grouped card number is refused even though its digits pass
        // the check.
        assertFalse(VerifyUtils.isBankCardNumber("4111 1111 1111 1111"));
    }
}
