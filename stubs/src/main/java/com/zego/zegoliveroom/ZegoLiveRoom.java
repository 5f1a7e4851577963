// Plain stand-in for the Zego LiveRoom SDK (no media): calls succeed and call back with success on the main thread.
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;

public class ZegoLiveRoom {
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;

    public interface SDKContextEx {
        long getLogFileSize();

        String getSoFullPath();

        String getLogPath();

        Application getAppContext();

        String getSubLogFolder();
    }

    public static boolean setSDKContext(SDKContextEx context) {
        return true;
    }

    public static boolean setUser(String userId, String userName) {
        return true;
    }

    public static void setTestEnv(boolean test) {
    }

    public static boolean setConfig(String config) {
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public boolean initSDK(long appId, byte[] signKey, IZegoInitSDKCompletionCallback cb) {
        if (cb != null) post(() -> cb.onInitSDK(0));
        return true;
    }

    public boolean unInitSDK() {
        return true;
    }

    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback cb) {
        // No Zego server is contacted, so this always reports success with no existing streams,
        // whatever the room.
        if (cb != null) post(() -> cb.onLoginCompletion(0, new ZegoStreamInfo[0]));
        return true;
    }

    public boolean logoutRoom() {
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback cb) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback cb) {
        publisherCallback = cb;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback cb) {
        playerCallback = cb;
    }

    public boolean startPublishing(String streamId, String title, int flag) {
        // No media is captured or sent. Publishers only get a state update with code 0 and an
        // empty map. The callback is read when the posted task runs, so one set just after this
        // call still gets it.
        post(() -> {
            if (publisherCallback != null) publisherCallback.onPublishStateUpdate(0, streamId, new HashMap<>());
        });
        return true;
    }

    public boolean stopPublishing() {
        return true;
    }

    public boolean startPlayingStream(String streamId, View view) {
        // Nothing is played into the view; only onPlayStateUpdate with code 0 is sent.
        post(() -> {
            if (playerCallback != null) playerCallback.onPlayStateUpdate(0, streamId);
        });
        return true;
    }

    public boolean stopPlayingStream(String streamId) {
        return true;
    }

    public boolean updatePlayView(String streamId, View view) {
        return true;
    }

    public boolean setViewMode(int mode, String streamId) {
        return true;
    }

    public boolean setPreviewView(View view) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean enablePreviewMirror(boolean enable) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean setFrontCam(boolean front) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean muteAudioPublish(boolean mute) {
        return true;
    }

    public boolean setBuiltInSpeakerOn(boolean on) {
        return true;
    }

    public boolean enableBeautifying(int feature) {
        return true;
    }

    public boolean setFilter(int filter) {
        return true;
    }

    public boolean setPolishStep(float step) {
        return true;
    }

    public boolean setPolishFactor(float factor) {
        return true;
    }

    public boolean setSharpenFactor(float factor) {
        return true;
    }

    public boolean setWhitenFactor(float factor) {
        return true;
    }
}
