/*
 * Formats a millisecond duration as a zero-padded hours:minutes:seconds string, dropping whole
 * days and truncating the leftover milliseconds.
 */
package com.ralmetec.core_base.utils;

public class ReleaseTimeUtils {
    public static String timeConversion(long msec) {
        long hour = 0;
        long minute;
        long second;

        // 不足一天的毫秒数
        long msBelowDay = msec % (24 * 60 * 60 * 1000);
        // 不足一小时的毫秒数
        long msBelowHour = msec % (60 * 60 * 1000);
        //大于等于24小时
        if (msec >= 24 * 60 * 60 * 1000) {
            long days = msec / (24 * 60 * 60 * 1000);
            if (msBelowDay == 0) {
                minute = 0;
                second = 0;
            } else {
                long msInLastDay = msec - days * 24 * 60 * 60 * 1000;
                if (msInLastDay >= 60 * 60 * 1000 && msInLastDay < 60 * 60 * 24 * 1000) {
                    hour = msInLastDay / (60 * 60 * 1000);
                    if (msBelowHour == 0) {
                        minute = 0;
                        second = 0;
                    } else if (msBelowHour < 60 * 1000) {
                        minute = 0;
                        second = msBelowHour / 1000;
                    } else {
                        minute = msBelowHour / (60 * 1000);
                        second = msBelowHour % (60 * 1000) / 1000;
                    }
                } else if (msInLastDay < 60 * 60 * 1000) {
                    minute = msInLastDay / (60 * 1000);
                    second = msInLastDay % (60 * 1000) / 1000;
                } else {
                    minute = 0;
                    second = 0;
                }
            }
        } else if (msec >= 60 * 60 * 1000) {
            // 一小时到一天之间
            hour = msec / (60 * 60 * 1000);
            if (msBelowHour == 0) {
                minute = 0;
                second = 0;
            } else {
                minute = msBelowHour / (60 * 1000);
                second = msBelowHour % (60 * 1000) / 1000;
            }
        } else {
            // 小于一小时
            minute = msec / (60 * 1000);
            if (msec % (60 * 1000) != 0) {
                second = (msec - 60 * 1000 * minute) / 1000;
            } else {
                second = 0;
            }
        }

        // Each field below 10 gets one leading zero; for non-negative input, hours stay under 24
        // and minutes and seconds under 60, so two digits always suffice.
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":"
                + (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":"
                + (second < 10 ? "0" + second : String.valueOf(second));
    }
}
