// Plain stand-in for the OpenInstall SDK: the install attribution is played from System property "openinstall.data".
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
