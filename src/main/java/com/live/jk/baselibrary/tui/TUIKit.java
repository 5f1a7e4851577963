/*
 * Static holder for an application Context set by init(); getAppContext() returns null until init
 * runs.
 */
package com.live.jk.baselibrary.tui;

import android.content.Context;

public class TUIKit {

    private static Context sAppContext;
    public static void init(Context context) {
        sAppContext = context;
    }

    public static Context getAppContext() {
        return sAppContext;
    }

}
