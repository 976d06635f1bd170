/*
 * Answers whether a text is a strict date of a pattern by reusing DateUtils.parse. A null text or
 * null pattern is treated as not a date.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview;

/**
 * Checks whether a text is a date of the given pattern.
 */
public class JudgeDate {

    public static boolean isDate(String date, String pattern) {
        return date != null && pattern != null && DateUtils.parse(date, pattern) != null;
    }
}
