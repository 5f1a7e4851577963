/*
 * Infers the soft keyboard's height from the decor view's visible display frame on every global
 * layout pass and reports only changes to a height listener. Toggle listeners are adapted onto
 * that height listener as height > 0. Showing and hiding go through InputMethodManager and do not
 * depend on the watcher.
 */
package com.live.jk.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard show/hide and a height watch on the activity's content (a height above a fifth of
 * the window counts as an open keyboard; listeners hear only changes).
 */
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        registerSoftInputChangedListener(activity, height -> listener.onToggleSoftKeyboard(height > 0));
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View decor = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last seen height. It is seeded with the
        // current height, so the first layout pass fires only if the height has already changed.
        int[] last = {getSoftInputHeight(decor)};
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = getSoftInputHeight(decor);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        });
    }

    private static int getSoftInputHeight(View decor) {
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // This is the part of the root hidden below the visible frame. For example, a root of 2000
        // px with a visible bottom of 1200 gives 800.
        int height = decor.getRootView().getHeight() - rect.bottom;
        // Anything at or under a fifth is reported as 0. With a 2000 px root the threshold is 400,
        // so a 120 px bottom bar reads as closed and an 800 px keyboard reads as open.
        return height > decor.getRootView().getHeight() / 5 ? height : 0;
    }

    public static void showSoftInput(View view) {
        // The view is made focusable first because requestFocus does nothing on a non-focusable
        // view, and the input method shows only for a focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view is used so there is still a window token to pass.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
