/*
 * Works out the month after or before a given month and returns it as a map with the keys "year"
 * and "month", rolling the year over at the ends of the year and padding the month to two digits.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.utils;

import java.util.HashMap;
import java.util.Map;

public class DataExchangeActivity {

    /**
     * 返回下一个月的年份和月份（月份格式化为两位）
     */
    public static Map AddDates(int year, int month) {
        // Any month of 12 or more becomes month 1 of the next year, so (5, 12) gives year "6" and
        // month "01", and (5, 13) also gives "6" and "01".
        if (month >= 12) {  //判断是不是12月
            year += 1;      //如果是，年份加一
            month = 1;      //然后月 变为1月
        } else {
            month += 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("month", String.format("%02d", month));    // 格式化月份 01
        map.put("year", String.valueOf(year));
        return map;
    }

    /**
     * 返回上一个月的年份和月份（月份格式化为两位）
     */
    public static Map LessDates(int year, int month) {
        // Only month 1 wraps back to month 12 of the year before; (5, 1) gives "4" and "12", while
        // a month of 0 or less is just decremented.
        if (month == 1) {  //判断是不是1月
            year -= 1;      //如果是，年份减一
            month = 12;      //然后月 变为12月
        } else {
            month -= 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("month", String.format("%02d", month));    // 格式化月份 01
        map.put("year", String.valueOf(year));
        return map;
    }

}
