/*
 * Formats a count of seconds as minutes and seconds and drops the hours. For example, 125 gives
 * "02:05" in a time zone whose offset is a whole number of hours.
 */
package com.live.jk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
  public static String secondsToStr(long seconds) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(seconds * 1000);
    Date date = calendar.getTime();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
    return simpleDateFormat.format(date);
  }
}
