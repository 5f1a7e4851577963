package com.live.jk.file;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

public class DataCleanManager {

    /** Empties the app's internal and external cache folders. */
    public static void clearAllCache(Context context) {
        FileUtils.deleteFilesInDir(context.getCacheDir());
        FileUtils.deleteFilesInDir(context.getExternalCacheDir());
    }
}
