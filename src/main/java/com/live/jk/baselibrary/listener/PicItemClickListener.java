/*
 * Opens PictureSelector's full-screen preview over the adapter's whole list, starting at the
 * tapped picture.
 */
package com.live.jk.baselibrary.listener;

import android.app.Activity;
import android.view.View;

import com.live.jk.R;
import com.live.jk.baselibrary.adapter.GridImageAdapter;
import com.live.jk.baselibrary.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;

/**
 * Tap on a picked picture: full-screen preview of the adapter's pictures from that one.
 */
public class PicItemClickListener implements OnItemClickListener {

    private Activity activity;
    private GridImageAdapter adapter;

    public PicItemClickListener(Activity activity, GridImageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position, View v) {
        // The preview needs at least one picture; the add tile never reaches here, since the
        // adapter gives its row no click listener.
        if (adapter.getData().size() > 0) {
            PictureSelector.create(activity).themeStyle(R.style.picture_default_style).imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, adapter.getData());
        }
    }
}
