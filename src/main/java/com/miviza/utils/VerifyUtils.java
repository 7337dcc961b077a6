/*
 * Static input checks for form fields: numbers, phone numbers, e-mail addresses, English and
 * Chinese names, ID and bank card numbers, special characters and passwords. Each method stands
 * alone. Most return whether a regular expression matches the whole string, while the bank card
 * check computes a Luhn check digit and compares it with the card's last digit.
 */
package com.miviza.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验类
 */
public class VerifyUtils {

    /**
     * 判断String是否可转换为Double
     *
     * @return 1 可转换，2 不可转换，3 空字符串
     */
    public static int isTransformDouble(String value) {

        // Only the exact empty string gives 3. null and blank strings reach parseDouble, throw and
        // give 2, while inputs such as "NaN", "Infinity" and "1e3" parse and give 1.
        if ("".equals(value)) {
            return 3;
        }
        try {
            Double.parseDouble(value);
        } catch (Exception e) {

            return 2;
        }
        return 1;
    }

    /**
     * 含数字和英文的校验
     *
     * @param value
     * @return boolean
     */
    public static boolean isContainLetter(String value) {
        String regexFirst = ".*[a-zA-Z].*[0-9].*"; //字母在前
        String regexSecond = ".*[0-9].*[a-zA-Z].*"; //数字在前

        // matches() needs the whole string to fit, so each pattern ends in .* to allow any
        // trailing characters: "a1b" and "a1!" both pass.
        if (value.matches(regexFirst) || value.matches(regexSecond)) {
            return true;
        }
        return false;
    }

    /**
     * 数字类型校验
     *
     * @param value
     */
    public static boolean isNumber(String value) {
        // The * quantifier also accepts the empty string, so isNumber("") is true. Only ASCII
        // digits count, so "-1" and "1.5" are false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 身份证号的验证
     *
     * @param value
     */
    public static boolean isIDCardNumber(String value) {
        return IDCardUtils.isIDNumber(value);
    }

    /**
     * 银行卡号的验证
     *
     * @param cardId
     */
    public static boolean isBankCardNumber(String cardId) {
        // The last character is taken as the check digit, and all characters before it must be
        // digits. cardId needs at least one character, because substring(0, -1) throws on an empty
        // string. Example: "125" passes because the check digit computed for "12" is '5'.
        char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return cardId.charAt(cardId.length() - 1) == bit;
    }

    /**
     * 计算银行卡号的校验位（Luhn算法），传入不含校验位的卡号。
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost digit, doubling each digit at an even distance j from the right
        // (the digits next to the missing check digit) and adding the digits of the product, e.g.
        // 8 → 16 → 1+6 = 7. For "12": 2 doubles to 4, 1 stays 1, the sum is 5 and the check digit
        // is 10 − 5 = 5.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 手机号码的验证
     *
     * @param value
     */
    public static boolean isPhoneNumber(String value) {
        // Eleven digits in all: a leading 1, then a digit from 3 to 9, then nine more digits.
        Pattern pattern = Pattern.compile("^1[3456789][0-9]{9}$");
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }


    /**
     * 邮箱的验证
     *
     * @param value
     */
    public static boolean isEmail(String value) {
        Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * 纯英文姓名验证
     *
     * @param value
     */
    public static boolean isEnglishText(String value) {
        // Needs at least two letters and allows at most one whitespace character between two
        // letter runs, so "Ab Cd" passes while "A" and "A B C" fail.
        Pattern pattern = Pattern.compile("^[a-zA-Z]+(\\s?)[a-zA-Z]+$");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * 纯中文姓名验证
     *
     * @param value
     */
    public static boolean isChinaText(String value) {
        // Same shape for CJK ideographs with one optional middle dot, so a single-character name
        // fails.
        Pattern pattern = Pattern.compile("^[\u4E00-\u9FA5]+(·?)[\u4E00-\u9FA5]+$");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /*
     * 判断是否含有特殊字符
     *
     * @param str
     * @return true为包含，false为不包含
     */
    public static boolean isContainSymbol(String str) {
        // Any character outside the class counts as a symbol. The empty string also returns true,
        // because + needs at least one character.
        if (str.matches("^[\\u4E00-\\u9FA5A-Za-z0-9-_#]+$")) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否含有特殊字符
     *
     * @param str
     * @return true为包含，false为不包含
     */
    public static boolean isContainPartSymbol(String str) {
        if (str.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]+$")) {
            return false;
        }
        return true;
    }

    /**
     * 检查密码规则要如下：
     * 长度8到16位
     * 至少包含一个数字和一个字母
     *
     * @param password
     */
    public static boolean checkPassword(String password) {
        // The two lookaheads require a digit and an ASCII letter anywhere in the string, and the
        // 8–16 length counts every character. For example, "abc12345" passes and "abcdefgh" fails.
        Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,16})$");
        Matcher matcher = compile.matcher(password);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }
}
