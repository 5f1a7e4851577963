/*
 * Plays a pop effect on a view, scaling both axes from 1.6 to 1 over 400 ms. It cuts short any pop
 * still running from the same instance.
 */
package com.live.jk.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 数字动画
 */
public class NumAnim {
  private Animator lastAnimator = null;

  /**
   * 核心代码，开始动画
   */
  public void start(View view) {
    // Listeners are removed first so that ending the old animation fires no callbacks. end then
    // sets the view to its final scale of 1.
    if (lastAnimator != null) {
      lastAnimator.removeAllListeners();
      lastAnimator.end();
      lastAnimator.cancel();
    }
    ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.6F, 1F});
    ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.6F, 1F});
    AnimatorSet animatorSet = new AnimatorSet();
    lastAnimator = animatorSet;
    animatorSet.setDuration(400);
    animatorSet.setInterpolator(new OvershootInterpolator());
    animatorSet.playTogether(animator1, animator2);
    animatorSet.start();
  }
}
