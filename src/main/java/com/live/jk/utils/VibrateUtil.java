/*
 * Starts a repeating vibration and keeps the Vibrator in a static field so stopVibrator can cancel
 * it later.
 */
package com.live.jk.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

  private static Vibrator vibrator;
  public static int TIME_INTERVAL = 1000;
  public static int TIME_VIBRATE = 1000;

  public static void startVibrator(Context context) {

    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    // The cycle waits 1000 ms and then vibrates for 1000 ms. It loops until stopVibrator cancels
    // it.
    long[] pattern = {TIME_INTERVAL, TIME_VIBRATE}; // 停止 开启 停止 开启 +
    // 0表示为一直震动， 1]表示从pattern[]第二个位置重复震动，如果为-1则不重复

    if (null != vibrator)
      vibrator.vibrate(pattern, 0);
  }

  public static void stopVibrator() {

    if (null != vibrator)
      vibrator.cancel();
  }

}
