/*
 * Draws three concentric rings whose radius and transparency follow one looping progress value
 * from 0 to 1 while the animation runs, and draws nothing when it is stopped.
 */
package com.live.jk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Speaking ripple behind a seat avatar: rings that grow from the centre and fade out while it runs.
 */
public class RippleAnimationView extends View {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startRippleAnimation() {
        // A second start while running is ignored, so only one animator ever drives progress.
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator == null) return;
        animator.cancel();
        animator = null;
        // Redraws once so that onDraw, finding no animator, clears the rings.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) return;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // The rings are offset by a third of a cycle each; at progress 0.5 they sit at 0.5,
            // 0.833 and 0.167.
            float p = (progress + (float) i / RINGS) % 1f;
            // As p goes from 0 to 1, alpha falls from 120 to 0 and the radius grows from 0.6 to
            // 1.0 of half the shorter side.
            paint.setAlpha((int) (120 * (1 - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * (0.6f + 0.4f * p), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it stops invalidating a view that is no longer attached.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
