package com.miviza.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtils {

    /**
     * 当前时间的毫秒值
     */
    public static long getLongDate() {
        return System.currentTimeMillis();
    }

    /**
     * 按自定义格式返回当前时间，例如 "yyyy" 返回 "2020"，"MM" 返回 "03"
     */
    public static String getUserDefinedStringDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒值按指定格式转为时间字符串，例如 "yyyy年MM月"
     */
    public static String transformLongTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
