package com.live.jk.widget.pager;

import android.util.Log;

/** Debug switch of the paged grid. */
public class PagerConfig {
    private static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    static void log(String msg) {
        if (showLog) Log.i("PagerGrid", msg);
    }
}
