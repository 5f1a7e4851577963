/*
 * Application entry point that stores itself as the process-wide instance for getInstance, then
 * starts the utility, logging, install-tracking, WeChat, QQ and Zego libraries in that order.
 */
package com.live.jk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.fm.openinstall.OpenInstall;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.wechat.WeChatManager;

import timber.log.Timber;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Plants the debug tree only when none is planted yet, so log lines are not printed twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        OpenInstall.init(this);
        WeChatManager.getInstance().init();
        QQManager.getInstance().init();
        ZGManager.getInstance().setSDKContextEx(getFilesDir().getAbsolutePath(), null, 10 * 1024 * 1024, this);
    }
}
