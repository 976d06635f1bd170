/*
 * Turns date text into the single day form "yyyy-MM-dd", and formats today in that form.
 * formateStringH tries the caller's pattern first and then the day pattern, both through the
 * shared strict parse, which JudgeDate also uses as its date test.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the date picker popup.
 */
public class DateUtils {
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * @return today as "yyyy-MM-dd"
     */
    public static String currentMonth() {
        // A new formatter is made on each call because SimpleDateFormat instances hold mutable
        // state.
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * Parses date with pattern (falling back to "yyyy-MM-dd") and gives it back as "yyyy-MM-dd",
     * the form the date fields show and the server takes. Text that parses with neither comes
     * back unchanged.
     */
    public static String formateStringH(String date, String pattern) {
        if (date == null) return null;
        Date d = parse(date, pattern);
        // Text already in day form, given with some other pattern, fails the first parse and is
        // caught here by the day pattern.
        if (d == null) d = parse(date, DAY_PATTERN);
        return d == null ? date : new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(d);
    }

    static Date parse(String date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict parsing makes an out-of-range field such as month 13 fail instead of rolling
            // into the next year, so formateStringH returns that text unchanged.
            format.setLenient(false);
            // Trimming keeps surrounding spaces from failing the parse. DateFormat.parse still
            // accepts trailing text after a full match.
            return format.parse(date.trim());
        } catch (ParseException | IllegalArgumentException e) {
            // A bad pattern throws IllegalArgumentException in the constructor, so both that and
            // unparsable text give null.
            return null;
        }
    }
}
