/*
 * Static validators for user input: regular-expression checks for numbers, phones, email, IPv4 and
 * names, a Luhn checksum for bank cards and a code-point scan for emoji. Every check rejects null
 * or empty input up front. Most of them trim the input before matching, so surrounding spaces are
 * accepted.
 */
package com.torritro.f.ch.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 格式校验工具类
 */
public class FormatCheckUtil {

    /**
     * 密码：需同时包含字母和数字
     */
    public static final String PASSWORD_REG_COMPLEX = "^(?=.*[0-9])(?=.*[a-zA-Z]).+$";

    /**
     * 用户名：字母、数字、下划线
     */
    public static final String USER_NAME_REG = "^[a-zA-Z0-9_]+$";

    /**
     * Matches "-1.5" and "12", but not "1." or ".5", because a dot must have digits on both sides.
     */
    private static final String NUMBER_REG = "^-?[0-9]+(\\.[0-9]+)?$";
    /**
     * Stricter than PHONE_REG: the second digit must be 3 to 9, whereas checkPhone accepts any
     * second digit.
     */
    private static final String MOBILE_REG = "^1[3-9][0-9]{9}$";
    private static final String PHONE_REG = "^1[0-9]{10}$";
    /**
     * The final label must be at least two letters long.
     */
    private static final String EMAIL_REG = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    private static final String IP_REG = "^((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])$";
    /**
     * The first alternative allows 2 to 20 CJK characters or middle dots; the second allows a
     * leading letter followed by 1 to 39 letters or spaces.
     */
    private static final String LEGAL_NAME_REG = "^[\\u4e00-\\u9fa5·]{2,20}$|^[a-zA-Z][a-zA-Z ]{1,39}$";

    /**
     * 按正则校验
     */
    public static boolean checkPattern(String regex, String input) {
        // Unlike the other checks, the input is not trimmed here, and an empty string is still
        // passed to the pattern.
        if (input == null) {
            return false;
        }
        return Pattern.matches(regex, input);
    }

    /**
     * 是否为数字（可带负号和小数）
     */
    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return Pattern.matches(NUMBER_REG, str.trim());
    }

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        return Pattern.matches(MOBILE_REG, mobiles.trim());
    }

    /**
     * 手机号校验（11位，1开头）
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return Pattern.matches(PHONE_REG, phone.trim());
    }

    /**
     * 是否为邮箱
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Pattern.matches(EMAIL_REG, email.trim());
    }

    /**
     * 是否为IPv4地址
     */
    public static boolean isIP(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        return Pattern.matches(IP_REG, ip.trim());
    }

    /**
     * 是否为合法姓名（2-20个汉字，或英文姓名）
     */
    public static boolean isLegalName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return Pattern.matches(LEGAL_NAME_REG, name.trim());
    }

    /**
     * 银行卡号校验（Luhn算法）
     */
    public static boolean checkBankCard(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return false;
        }
        // Only spaces are removed, so a card number written with dashes fails the digit check
        // below.
        String card = cardNo.replace(" ", "");
        if (!Pattern.matches("^[0-9]{12,19}$", card)) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        // The scan runs from the rightmost digit, doubling every second one. For 4111111111111111
        // the leading 4 becomes 8, seven doubled 1s add 14 and eight plain 1s add 8, so the sum is
        // 30 and the check passes.
        for (int i = card.length() - 1; i >= 0; i--) {
            int digit = card.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                // A doubled digit above 9 equals the sum of its two digits minus nothing, so
                // subtracting 9 gives it; for example, 8 doubles to 16, which becomes 7.
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }

    /**
     * 是否包含表情符号
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        // The loop steps by code point, so a surrogate pair is tested as one character and i
        // advances by 2 over it.
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * The test is plain range checks: anything at or above 0x1F000, three BMP blocks and two
     * single code points. It also includes the surrogate range, which codePointAt returns only for
     * an unpaired surrogate.
     */
    static boolean isEmojiCharacter(int codePoint) {
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D
                || codePoint == 0xFE0F
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF);
    }
}
