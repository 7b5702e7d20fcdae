/*
 * Checks whether input looks like a mobile number.
 */
package com.renvodor.wenshuo.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {
    //简单手机号：1开头的11位数字
    public static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    public static boolean isMobileSimple(CharSequence input) {
        // Pattern.matches must match the whole input: 1 followed by exactly ten digits. A null
        // input gives false.
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
