/*
 * Starts an Android CountDownTimer and reports each tick as the remaining number of whole
 * intervals, passed to the callback as a string.
 */
package com.live.jk.utils;

import android.os.CountDownTimer;

public class CountDownUtil {

  public interface CountDown {
    void countDown(String count);
  }

  public static void countDown(int millisInFuture, int countDownInterval, CountDown countDown) {
    new CountDownTimer((long) millisInFuture, countDownInterval) {
      @Override
      public void onTick(long seconds) {
        // The argument holds the remaining milliseconds, and integer division rounds down: 4990 ms
        // left with a 1000 ms interval reports "4".
        long count = seconds / countDownInterval;
        countDown.countDown(count + "");
      }

      @Override
      public void onFinish() {

      }
    }.start();
  }
}
