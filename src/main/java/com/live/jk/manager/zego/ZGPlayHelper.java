/*
 * Starts and stops playback of remote streams on the Zego room, going through
 * ZGConfigHelper.room() so nothing happens before the SDK is initialised.
 */
package com.live.jk.manager.zego;

import android.view.View;

import com.zego.zegoliveroom.ZegoLiveRoom;

/** Plays and stops remote streams; a null view plays the sound only. */
public class ZGPlayHelper {
    private static ZGPlayHelper instance;

    public static synchronized ZGPlayHelper sharedInstance() {
        if (instance == null) {
            instance = new ZGPlayHelper();
        }
        return instance;
    }

    public boolean startPlaying(String streamId, View view) {
        ZegoLiveRoom room = ZGConfigHelper.room();
        // Returns false without playing when the room is not ready; otherwise the SDK's own result
        // is passed back.
        return room != null && room.startPlayingStream(streamId, view);
    }

    public void stopPlaying(String streamId) {
        ZegoLiveRoom room = ZGConfigHelper.room();
        if (room != null) room.stopPlayingStream(streamId);
    }
}
