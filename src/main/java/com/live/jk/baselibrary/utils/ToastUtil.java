/*
 * Shows toasts from any thread using the App instance as context. Calls from a background thread
 * are posted to the main looper.
 */
package com.live.jk.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.live.jk.App;

public class ToastUtil {

    public static void showMessage(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongMessage(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        Runnable r = () -> Toast.makeText(App.getInstance(), msg, duration).show();
        // A Toast needs a looper thread, so it runs directly only when already on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
