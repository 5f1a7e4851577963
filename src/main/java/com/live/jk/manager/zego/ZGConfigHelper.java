/*
 * Forwards camera, microphone and view settings to the ZegoLiveRoom held by ZGManager. Each call
 * first asks room() for the room, and room() hands it out only while ZGManager reports
 * InitSuccessState, so calls made before the SDK is ready, or after its init failed, are silently
 * dropped. The helper keeps no state of its own, and the package-private room() is the same
 * readiness check that ZGPlayHelper and ZGPublishHelper use.
 */
package com.live.jk.manager.zego;

import com.zego.zegoliveroom.ZegoLiveRoom;

/** Device and view settings of the Zego room, applied only once the SDK is initialised. */
public class ZGConfigHelper {
    private static ZGConfigHelper instance;

    /**
     * Lazy singleton; synchronized so two threads cannot each build one.
     */
    public static synchronized ZGConfigHelper sharedInstance() {
        if (instance == null) {
            instance = new ZGConfigHelper();
        }
        return instance;
    }

    static ZegoLiveRoom room() {
        ZGManager manager = ZGManager.getInstance();
        return manager.getZGBaseState() == ZGManager.ZGBaseState.InitSuccessState ? manager.getZegoLiveRoom() : null;
    }

    public void setPlayViewMode(int mode, String streamId) {
        ZegoLiveRoom room = room();
        if (room != null) room.setViewMode(mode, streamId);
    }

    public void setPreviewViewMode(int mode) {
        ZegoLiveRoom room = room();
        if (room != null) room.setPreviewViewMode(mode);
    }

    public void enablePreviewMirror(boolean enable) {
        ZegoLiveRoom room = room();
        if (room != null) room.enablePreviewMirror(enable);
    }

    public void enableCamera(boolean enable) {
        ZegoLiveRoom room = room();
        if (room != null) room.enableCamera(enable);
    }

    public void enableMic(boolean enable) {
        ZegoLiveRoom room = room();
        if (room != null) room.enableMic(enable);
    }

    public void setFrontCam(boolean front) {
        ZegoLiveRoom room = room();
        if (room != null) room.setFrontCam(front);
    }
}
