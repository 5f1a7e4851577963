/*
 * Holds one ZegoLiveRoom engine behind a singleton and tracks its setup with a three-value state.
 * init starts the SDK, and its completion callback sets the state to success or, on a nonzero
 * error code, tears the engine down. loginRoom refuses to run until the state is InitSuccessState.
 * loginOutRoom leaves the room and unInitZegoSDK releases the engine. getZegoLiveRoom exposes the
 * engine, which is null before init and after unInitZegoSDK.
 */
package com.live.jk.manager.zego;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class ZGManager {
    private final String TAG = getClass().getSimpleName() + "------>";
    private String userID;
    private String userName;
    private ZegoLiveRoom zegoLiveRoom;
    private volatile static ZGManager instance;
    private ZGBaseState zgBaseState = ZGBaseState.WaitInitState;

    public static ZGManager getInstance() {
        if (instance == null) {
            synchronized (ZGManager.class) {
                if (instance == null) {
                    instance = new ZGManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置SDK上下文：日志路径、so库路径、日志文件大小及Application
     */
    public void setSDKContextEx(String logPath, String soFullPath, long logFileSize, Application application) {
        // The anonymous SDKContextEx captures the four arguments and returns them from its
        // getters; getSubLogFolder returns null.
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {
            @Override
            public long getLogFileSize() {
                return logFileSize;
            }

            @Override
            public String getSoFullPath() {
                return soFullPath;
            }

            @Override
            public String getLogPath() {
                return logPath;
            }

            @Override
            public Application getAppContext() {
                return application;
            }

            @Nullable
            @Override
            public String getSubLogFolder() {
                return null;
            }
        });
    }

    public boolean init(long appID, byte[] signKey, String userID, String userName, IZegoInitSDKCompletionCallback callback) {
        // Created before the state check, so a repeat call after success still finds an engine.
        if (zegoLiveRoom == null) {
            zegoLiveRoom = new ZegoLiveRoom();
        }

        // Returns false without touching the SDK once initialization has succeeded; WaitInitState
        // and InitFailureState both go on to initialize.
        if (getZGBaseState() == ZGBaseState.InitSuccessState) {
            return false;
        }

        this.userID = userID;
        this.userName = userName;

        ZegoLiveRoom.setUser(userID, userName);
        // The returned boolean is initSDK's immediate result; the actual outcome arrives later in
        // onInitSDK, where errorCode 0 means success.
        return zegoLiveRoom.initSDK(appID, signKey, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int errorCode) {
                if (errorCode == 0) {
                    setZGBaseState(ZGBaseState.InitSuccessState);
                } else {
                    setZGBaseState(ZGBaseState.InitFailureState);
                    // unInitZegoSDK resets the state to WaitInitState and drops the engine, so
                    // after a failure the state does not stay InitFailureState and the next init
                    // builds a new ZegoLiveRoom.
                    unInitZegoSDK();
                }

                if (callback != null) {
                    callback.onInitSDK(errorCode);
                }
            }
        });
    }

    public ZGBaseState getZGBaseState() {
        return zgBaseState;
    }

    public void setZGBaseState(ZGBaseState zgBaseState) {
        this.zgBaseState = zgBaseState;
    }

    public boolean unInitZegoSDK() {
        boolean returnAction = false;
        if (zegoLiveRoom != null) {
            setZGBaseState(ZGBaseState.WaitInitState);
            // The state is reset before unInitSDK runs; the method returns false when there was no
            // engine.
            returnAction = zegoLiveRoom.unInitSDK();
            zegoLiveRoom = null;
        }
        return returnAction;
    }

    public boolean loginRoom(String roomId, int roomRole, final IZegoLoginCompletionCallback callback) {
        // Only InitSuccessState passes, which also means zegoLiveRoom is non-null below.
        if (getZGBaseState() != ZGBaseState.InitSuccessState) {
            Log.i(TAG, "登陆失败: 请先InitSdk");
            return false;
        }

        Log.i(TAG, "开始登陆房间");
        return zegoLiveRoom.loginRoom(roomId, roomRole, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                Log.e(TAG, "onLoginCompletion: " + errorCode);
                // callback is called without a null check, so callers must always pass one.
                callback.onLoginCompletion(errorCode, zegoStreamInfos);
            }
        });
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }

    public boolean loginOutRoom() {
        boolean returnAction = false;
        if (zegoLiveRoom != null) {
            Log.e(TAG, "退出房间");
            // The room callback is detached before logout, so the previously set listener gets no
            // further room events.
            zegoLiveRoom.setZegoRoomCallback(null);
            returnAction = zegoLiveRoom.logoutRoom();
        }
        return returnAction;
    }

    public enum ZGBaseState {
        WaitInitState,      //等待初始化
        InitSuccessState,   //初始化成功状态
        InitFailureState,   //初始化失败状态
    }
}
