/*
 * Measures the soft keyboard by showing a transparent, zero-width popup that resizes with the
 * input method, then reacting to its layouts. init shows the popup once the activity's window is
 * ready, and setHeightListener sets who is told.
 */
package com.live.jk.baselibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Keyboard height watcher: an invisible full-height popup that resizes with the soft keyboard;
 * the listener hears each change of the height it loses (0 = keyboard hidden).
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View rootView;
    private HeightListener listener;
    private int maxBottom;
    private int lastHeight;

    public HeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = new View(activity);
        setContentView(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE and INPUT_METHOD_NEEDED make the popup's window shrink when the keyboard
        // opens, which is what onGlobalLayout measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public HeightProvider init() {
        View decor = activity.getWindow().getDecorView();
        // Posted to the decor view because a popup cannot be shown before the activity's window is
        // attached; skipped if already showing or if the activity is finishing.
        decor.post(() -> {
            if (!isShowing() && !activity.isFinishing()) {
                showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // The largest bottom seen is taken as the keyboard-closed bottom: with maxBottom 2340 and
        // a visible bottom of 1500, the height is 840.
        maxBottom = Math.max(maxBottom, rect.bottom);
        int height = maxBottom - rect.bottom;
        // lastHeight only advances while a listener is set, so the first change after setting one
        // is still reported.
        if (height != lastHeight && listener != null) {
            lastHeight = height;
            listener.onHeightChanged(height);
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
