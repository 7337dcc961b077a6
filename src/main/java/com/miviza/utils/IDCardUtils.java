package com.miviza.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验
 */
public class IDCardUtils {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18位身份证号：前17位为数字，出生日期有效且不晚于今天，最后一位校验码正确（x不区分大小写）
     */
    public static boolean isIDNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber) || !idNumber.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        String birthday = idNumber.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (date == null || date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK_CODE[sum % 11] == Character.toUpperCase(idNumber.charAt(17));
    }
}
