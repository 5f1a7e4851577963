/*
 * Keeps a single shared rotation animator; starting a new wobble first cancels and drops the
 * previous one, so only one view wobbles at a time.
 */
package com.live.jk.animator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Endless wobble of the smash-egg icon in the audio room.
 */
public class EggAnimator {
    private static ObjectAnimator animator;

    public static void setEggAnimation(View view) {
        setEggCancle();
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -12f, 12f, -12f, 12f, 0f);
        animator.setDuration(1000);
        // The one-second delay applies before the first run only; repeats follow each other
        // directly.
        animator.setStartDelay(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public static void setEggCancle() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
