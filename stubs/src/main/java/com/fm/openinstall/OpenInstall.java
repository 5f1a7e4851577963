// Plain stand-in for the OpenInstall SDK: the install attribution is played from System property "openinstall.data".
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static void init(Context context) {
    }

    public static void getInstall(AppInstallAdapter adapter) {
        String data = System.getProperty("openinstall.data", "");
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", data)));
    }

    /** Answers only when the intent carries a link (a wake-up), with the link as the data. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (intent != null && intent.getData() != null && adapter != null) {
            String link = intent.getDataString();
            new Handler(Looper.getMainLooper()).post(() -> adapter.onWakeUp(new AppData("", link)));
        }
    }

    public static void reportRegister() {
    }
}
