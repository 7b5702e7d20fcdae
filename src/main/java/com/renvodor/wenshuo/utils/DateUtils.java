/*
 * Formats dates with a caller-given pattern, and builds calendars set to the first instant of a
 * given year.
 */
package com.renvodor.wenshuo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {
    /**
     * 按pattern格式化日期，例如 "yyyy年MM月dd日"
     */
    public static String date2Str(Date date, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state. The
        // default locale affects localized month and day names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 指定年份1月1日0点，用作日期选择范围的一端
     */
    public static Calendar getEndYear(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so the result is exactly 00:00:00.000 on January 1 in
        // the default time zone.
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }
}
