/*
 * Drives this user's local camera preview and stream publishing on the Zego room; each method
 * returns early, or returns false, while ZGConfigHelper.room() yields null.
 */
package com.live.jk.manager.zego;

import android.view.View;

import com.zego.zegoliveroom.ZegoLiveRoom;

/** Local preview and publishing of this user's stream. */
public class ZGPublishHelper {
    private static ZGPublishHelper instance;

    public static synchronized ZGPublishHelper sharedInstance() {
        if (instance == null) {
            instance = new ZGPublishHelper();
        }
        return instance;
    }

    public void startPreview(View view) {
        ZegoLiveRoom room = ZGConfigHelper.room();
        if (room == null) return;
        // Mode and view are set before startPreview, so the preview begins on this view at that
        // mode.
        room.setPreviewViewMode(1); // aspect fill
        room.setPreviewView(view);
        room.startPreview();
    }

    public boolean startPublishing(String streamId, String title, int flag) {
        ZegoLiveRoom room = ZGConfigHelper.room();
        if (room == null) return false;
        // Mic and built-in speaker are switched on before publishing, so a stream starts with
        // audio even after an earlier enableMic(false).
        room.enableMic(true);
        room.setBuiltInSpeakerOn(true);
        return room.startPublishing(streamId, title, flag);
    }

    public void stopPublishing() {
        ZegoLiveRoom room = ZGConfigHelper.room();
        if (room != null) room.stopPublishing();
    }

    public void stopPreviewView() {
        ZegoLiveRoom room = ZGConfigHelper.room();
        if (room == null) return;
        room.stopPreview();
        // Clearing the view after stopping detaches it, so the next preview needs startPreview
        // with a view again.
        room.setPreviewView(null);
    }
}
