package com.live.jk.baselibrary.utils;

import android.app.Activity;

import com.live.jk.baselibrary.widget.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Opens the PictureSelector gallery. Picks are always compressed: callers read getCompressPath().
 */
public class PictureSelectorUtil {

    private static PictureSelectionModel gallery(Activity activity, int mimeType, int max) {
        return PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCompress(true);
    }

    /** Result comes back in onActivityResult under requestCode. */
    public static void showPictureSelector(Activity activity, int mimeType, int max, boolean crop, int requestCode) {
        gallery(activity, mimeType, max).isEnableCrop(crop).forResult(requestCode);
    }

    /** A single room image (cover/background), result in onActivityResult. */
    public static void showRoomPictureSelector(Activity activity, int requestCode) {
        gallery(activity, PictureMimeType.ofImage(), 1).forResult(requestCode);
    }

    /** One pick per call: the callers register one entry per result; the grid's adapter keeps its own max. */
    public static void showEditPictureSelector(Activity activity, int mimeType, int max, OnResultCallbackListener<LocalMedia> listener) {
        gallery(activity, mimeType, 1).forResult(listener);
    }
}
