/*
 * Text helpers for display and input. Money values go through one DecimalFormat path, and getTax
 * computes an after-tax amount. Names and phone numbers are masked or grouped, and a carrier label
 * can be added. Other helpers compute an SM3 hex digest, set EditText input filters, and build and
 * show HTML with one colored span. The money overloads convert to BigDecimal first so rounding
 * works on the decimal value. setTextContentColor produces escaped HTML that
 * setTextViewContentColor renders, and both filter setters share the private AsciiFilter,
 * differing only in its flag.
 */
package com.miviza.utils;

import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import org.bouncycastle.crypto.digests.SM3Digest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

/**
 * 字符串处理
 */
public class StringUtils {

    /**
     * 金额展示：最多两位小数（四舍五入），去掉末尾的0，不分组。100.0 -> "100"，12.5 -> "12.5"，1.234 -> "1.23"
     */
    public static String double2String(double value) {
        // BigDecimal.valueOf works from the double's decimal text, so 2.675 is rounded as exactly
        // 2.675 and gives "2.68".
        return format2(BigDecimal.valueOf(value));
    }

    /**
     * A long has no fraction, so the result is just its digits without grouping, e.g. 1234567 ->
     * "1234567".
     */
    public static String double2String(long value) {
        return format2(BigDecimal.valueOf(value));
    }

    /**
     * 字符串金额展示，规则同上；不是数字时原样返回
     */
    public static String double2String(String value) {
        // Null or empty input comes back unchanged.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            // Spaces around the number are trimmed before parsing: " 3.456 " gives "3.46", while
            // "12abc" throws and is returned as given.
            return format2(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static String format2(BigDecimal value) {
        // "0.##" means at least one integer digit and up to two optional decimals, so 0.5 -> "0.5"
        // and 0.004 -> "0". The decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * 税后金额（个人劳务报酬代扣个税）：
     * 不超过800元不扣税；800至4000元减除800元，超过4000元减除20%，余额为应纳税所得额；
     * 应纳税所得额不超过20000元税率20%，20000至50000元30%减速算扣除数2000，超过50000元40%减7000。
     * 结果保留两位小数
     */
    public static BigDecimal getTax(BigDecimal money) {
        BigDecimal taxable;
        // Up to 800 nothing is withheld, and the amount is only rounded to two places.
        if (money.compareTo(new BigDecimal("800")) <= 0) {
            return money.setScale(2, RoundingMode.HALF_UP);
        } else if (money.compareTo(new BigDecimal("4000")) <= 0) {
            // Example: 3000 gives taxable 2200, tax 440 and a result of 2560.00.
            taxable = money.subtract(new BigDecimal("800"));
        } else {
            // Example: 5000 gives taxable 4000, tax 800 and a result of 4200.00.
            taxable = money.multiply(new BigDecimal("0.8"));
        }
        BigDecimal tax;
        if (taxable.compareTo(new BigDecimal("20000")) <= 0) {
            tax = taxable.multiply(new BigDecimal("0.2"));
        } else if (taxable.compareTo(new BigDecimal("50000")) <= 0) {
            // Example: 30000 gives taxable 24000, tax 24000 x 0.3 - 2000 = 5200 and a result of
            // 24800.00.
            tax = taxable.multiply(new BigDecimal("0.3")).subtract(new BigDecimal("2000"));
        } else {
            // Example: 100000 gives taxable 80000, tax 32000 - 7000 = 25000 and a result of
            // 75000.00.
            tax = taxable.multiply(new BigDecimal("0.4")).subtract(new BigDecimal("7000"));
        }
        // Rounding happens only here, on the final amount, so the intermediate products keep full
        // precision.
        return money.subtract(tax).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 姓名脱敏：保留第一个字，其余用*代替。"张三丰" -> "张**"
     */
    public static String getConcealName(String name) {
        // Empty and one-character names are returned as they are, since nothing follows the first
        // character to mask.
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return name;
        }
        StringBuilder builder = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            builder.append("*");
        }
        return builder.toString();
    }

    /**
     * 手机号脱敏：中间4位用*代替。"13812345678" -> "138****5678"；不足8位时原样返回
     */
    public static String getConcealPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 8) {
            return phoneNumber;
        }
        // Keeps the first three characters and everything from index 7 on, so inputs of 8 to 10
        // characters still mask indexes 3 to 6, e.g. "12345678" -> "123****8".
        return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
    }

    /**
     * 号码按3-4-4分段展示。"13812345678" -> "138 1234 5678"
     */
    public static String phoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() <= 3) {
            return phoneNumber;
        }
        // Four to seven characters get a single break after the first three, e.g. "1381234" ->
        // "138 1234". Longer input puts everything from index 7 on into the last group.
        if (phoneNumber.length() <= 7) {
            return phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3);
        }
        return phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7);
    }

    /**
     * 号码后面标注运营商：CTCC为电信，其他不为空的类型为联通，为空时只显示号码
     */
    public static String handlePhoneBaseType(String phoneNumber, String baseType) {
        if (TextUtils.isEmpty(baseType)) {
            return phoneNumber;
        }
        // Only an exact "CTCC" gets the （电信） suffix; any other nonempty value gets （联通）.
        return phoneNumber + (TextUtils.equals("CTCC", baseType) ? "（电信）" : "（联通）");
    }

    /**
     * SM3摘要，小写十六进制
     */
    public static String getSM3(String content) {
        // The text is hashed as UTF-8 bytes, so the same string gives the same digest whatever the
        // platform charset.
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        StringBuilder builder = new StringBuilder();
        for (byte b : hash) {
            // b & 0xff turns the signed byte into 0 to 255 so that negative bytes print as two hex
            // digits, e.g. -1 -> "ff". The 32-byte SM3 result becomes 64 characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * 密码输入框：只能输入字母、数字和英文符号（不能有空格、中文和表情）
     */
    public static void setEditTextPassword(EditText editText) {
        // setFilters replaces every filter already on the field, including a maxLength limit set
        // in the layout.
        editText.setFilters(new InputFilter[]{new AsciiFilter(false)});
    }

    /**
     * CRM工号输入框：只能输入字母和数字，不限长度（替换掉输入框原有的限制）
     */
    public static void setEditTextCRM(EditText editText) {
        editText.setFilters(new InputFilter[]{new AsciiFilter(true)});
    }

    /**
     * 生成一段部分文字带颜色的HTML文本，交给setTextViewContentColor显示
     *
     * @param content   全部文字
     * @param colorText 需要变色的文字（第一次出现处）
     * @param color     颜色，例如 "#333333"
     */
    public static String setTextContentColor(String content, String colorText, String color) {
        // index is -1 when colorText is empty or not found; in either case the whole text is
        // escaped and nothing is colored.
        int index = TextUtils.isEmpty(colorText) ? -1 : content.indexOf(colorText);
        if (TextUtils.isEmpty(colorText) || index < 0) {
            return TextUtils.htmlEncode(content);
        }
        // Each piece is escaped on its own, so < or & in the text cannot form tags, while the font
        // tag stays live. Only the first occurrence is colored, and color is inserted as given.
        return TextUtils.htmlEncode(content.substring(0, index))
                + "<font color='" + color + "'>" + TextUtils.htmlEncode(colorText) + "</font>"
                + TextUtils.htmlEncode(content.substring(index + colorText.length()));
    }

    /**
     * 显示setTextContentColor生成的文本
     */
    public static void setTextViewContentColor(TextView textView, String htmlContent) {
        // Html.fromHtml turns the font tag into a color span and turns the escaped entities back
        // into characters.
        textView.setText(Html.fromHtml(htmlContent));
    }

    /**
     * 过滤输入：去掉不允许的字符
     */
    private static class AsciiFilter implements InputFilter {
        /**
         * true allows only ASCII letters and digits; false allows printable ASCII without space,
         * from '!' (33) to '~' (126).
         */
        private final boolean onlyLetterOrDigit;

        AsciiFilter(boolean onlyLetterOrDigit) {
            this.onlyLetterOrDigit = onlyLetterOrDigit;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            // Only the inserted range from start to end is checked. changed records whether
            // anything was dropped, e.g. typing "a b" returns "ab" while "ab" returns null.
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                boolean allowed = onlyLetterOrDigit
                        ? (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                        : c > ' ' && c < 127;
                if (allowed) {
                    builder.append(c);
                } else {
                    changed = true;
                }
            }
            // null keeps the input as typed
            return changed ? builder.toString() : null;
        }
    }
}
