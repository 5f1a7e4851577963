/*
 * Runs two repeating server heartbeats, each driven by a CountDownTimer held in its own static
 * field. The room heartbeat ticks every 30 s. On each reply it logs back into IM if the IM network
 * status is disconnected, and posts a CHARGE_CODE event when the reply carries combo entries. The
 * chat heartbeat ticks at a period the caller sets in seconds and ignores the reply. Each stop
 * method cancels only the timer currently held in its field.
 */
package com.live.jk.file;

import android.os.CountDownTimer;

import com.live.jk.App;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.im.ImManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.widget.entity.ComboBean;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

public class HeartBeatUtil {

  private static int TIME_INTERVAL = 30 * 1000;
  private static CountDownTimer chatDownTimer;
  private static CountDownTimer countDownTimer;

  public static void startHeart(String roomId) {

    // A total of Integer.MAX_VALUE ms (about 24.8 days) makes this timer act as an endless
    // repeating tick, and onFinish is left empty.
    countDownTimer = new CountDownTimer(Integer.MAX_VALUE, TIME_INTERVAL) {
      @Override
      public void onTick(long millisUntilFinished) {
        ApiFactory.getInstance().heartBeat(roomId, new BaseEntityObserver<ComboBean>() {
          @Override
          protected void success(ComboBean comboBean) {
            TIMNetworkStatus networkStatus = TIMManager.getInstance().getNetworkStatus();
            // Each heartbeat reply also works as a check on the IM link, reconnecting through
            // ImManager when the SDK reports it is disconnected.
            if (networkStatus == TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED) {
              ImManager.getInstance().login(App.getInstance());
            }
            // Only replies whose combo list is non-null and non-empty reach EventBus subscribers.
            if (comboBean.getCombo() != null && comboBean.getCombo().size() > 0) {
              EventBusUtil.sendEvent(new Event<>(ExtraConstant.CHARGE_CODE, comboBean));
            }
          }
        });
      }

      @Override
      public void onFinish() {

      }
    }.start();
  }

  /**
   * Clearing the field after cancel makes a second stop call a no-op.
   */
  public static void stopHeart() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  public static void startChatHeatBeat(String roomId, int second) {
    // The period is in milliseconds, so second = 10 gives a tick every 10000 ms.
    chatDownTimer = new CountDownTimer(Integer.MAX_VALUE, second * 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        ApiFactory.getInstance().heatBeat(roomId, new BaseObserver() {
          @Override
          protected void success() {

          }
        });
      }

      @Override
      public void onFinish() {

      }
    }.start();
  }

  public static void stopChatHeatBeat() {
    if (chatDownTimer != null) {
      chatDownTimer.cancel();
      chatDownTimer = null;
    }
  }
}
