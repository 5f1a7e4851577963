// Plain stand-in for the Zego LiveRoom SDK (no media): calls succeed and call back with success on the main thread.
package com.zego.zegoliveroom.callback;

public interface IZegoLivePlayerCallback2 {
    void onRemoteCameraStatusUpdate(String streamId, int status, int reason);

    void onRemoteMicStatusUpdate(String streamId, int status, int reason);

    void onRecvRemoteAudioFirstFrame(String streamId);

    void onRecvRemoteVideoFirstFrame(String streamId);

    void onRenderRemoteVideoFirstFrame(String streamId);
}
