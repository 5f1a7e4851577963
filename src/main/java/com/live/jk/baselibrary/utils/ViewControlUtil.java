/*
 * Applies one visibility constant to any number of views through a shared varargs loop.
 */
package com.live.jk.baselibrary.utils;

import android.view.View;

public class ViewControlUtil {

    public static void setVisible(View... views) {
        set(View.VISIBLE, views);
    }

    public static void setGone(View... views) {
        set(View.GONE, views);
    }

    public static void setInvisible(View... views) {
        set(View.INVISIBLE, views);
    }

    private static void set(int visibility, View... views) {
        // An empty call changes nothing, and a null element throws NullPointerException.
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
