/*
 * Paints a rounded track across the whole view, then a second rounded bar of the same height over
 * it, with a width that follows the stored percentage.
 */
package com.live.jk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal rounded progress bar filled to a percentage (0-100).
 */
public class BarPercentView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percentage;

    public BarPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clamps into 0..100, e.g. 150 becomes 100 and -5 becomes 0, then redraws.
     */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, which gives fully round ends.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(rect, r, r, paint);
        // Reuses the track rect with a shorter right edge, e.g. width 200 at 30% gives a right
        // edge of 60.
        rect.right = getWidth() * percentage / 100f;
        paint.setColor(Color.parseColor("#FF6FA5"));
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
