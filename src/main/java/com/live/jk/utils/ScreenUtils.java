/*
 * Registers one BroadcastReceiver for screen and system-dialog broadcasts and turns each into a
 * call on the listener passed to start. start must come before unregisterBroadcastReceiver, and
 * the two calls should pair up, since unregistering a receiver that is not registered throws.
 */
package com.live.jk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells a listener when the screen goes on/off, the user unlocks, or the home key is pressed.
 */
public class ScreenUtils {

    private final Context context;
    private ScreenStateListener listener;

    /**
     * The checks run in order; a close-system-dialogs broadcast reaches only the last branch,
     * where a "reason" extra of "homekey" calls onHome and any other reason is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // listener is set in start before the receiver is registered, so it is never null
                // here.
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            } else if ("homekey".equals(intent.getStringExtra("reason"))) {
                listener.onHome();
            }
        }
    };

    public ScreenUtils(Context context) {
        this.context = context;
    }

    public void start(ScreenStateListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // On API 33 and later the not-exported flag keeps other apps' broadcasts out; system
        // broadcasts such as these still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Must follow start on the same instance; Android throws IllegalArgumentException if the
     * receiver is not registered.
     */
    public void unregisterBroadcastReceiver() {
        context.unregisterReceiver(receiver);
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();

        void onHome();
    }
}
