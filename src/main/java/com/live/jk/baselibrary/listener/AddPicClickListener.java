package com.live.jk.baselibrary.listener;

import android.app.Activity;

import com.live.jk.baselibrary.utils.PictureSelectorUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * The add tile of GridImageAdapter: opens the gallery for up to max items; the pick comes back to
 * the activity's onActivityResult under PictureConfig.CHOOSE_REQUEST.
 */
public class AddPicClickListener {

    public enum EAddPicType {
        ADD_TYPE_IMAGE
    }

    private Activity activity;
    private EAddPicType type;
    private int max;

    public AddPicClickListener(Activity activity, EAddPicType type, int max) {
        this.activity = activity;
        this.type = type;
        this.max = max;
    }

    public void onAddPicClick() {
        PictureSelectorUtil.showPictureSelector(activity, PictureMimeType.ofImage(), max, false, PictureConfig.CHOOSE_REQUEST);
    }
}
