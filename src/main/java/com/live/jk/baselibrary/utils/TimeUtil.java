/*
 * Turns second timestamps into text in the default time zone. A new SimpleDateFormat is built for
 * each call, so no formatter is shared between threads. getFriendlyTime chooses one of the fixed
 * outputs by the timestamp's age and calendar day.
 */
package com.live.jk.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the backend's times, which are Unix seconds.
 */
public class TimeUtil {

    private static String format(String pattern, long seconds) {
        // Date takes milliseconds, hence the multiplication by 1000.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String getAllTime(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    public static String getDate(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    public static String getMinute(long seconds) {
        return format("HH:mm", seconds);
    }

    /**
     * Relative text: 刚刚, N分钟前, today's HH:mm, 昨天 HH:mm, MM-dd HH:mm this year, else the full date.
     */
    public static String getFriendlyTime(long seconds) {
        // A timestamp in the future gives a negative diff and so falls into 刚刚.
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) return "刚刚";
        // Minutes are truncated: a diff of 150 gives 2分钟前.
        if (diff < 3600) return diff / 60 + "分钟前";
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000);
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        // A different calendar year is checked before days is used, because a day-of-year
        // difference across the year boundary is meaningless. For example, Jan 1 against Dec 31
        // gives -364.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) return getDate(seconds);
        // Reaching here means at least an hour has passed, so a day difference of 0 means earlier
        // today.
        if (days == 0) return getMinute(seconds);
        if (days == 1) return "昨天 " + getMinute(seconds);
        return format("MM-dd HH:mm", seconds);
    }
}
