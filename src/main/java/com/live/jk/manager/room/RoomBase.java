/*
 * Drives entry into a live room through one shared instance. joinRoom checks camera and microphone
 * permission, then calls the enter-room API and after it the seat-detail API. Only when both
 * succeed does into() pass the enter response to the video and multi-seat managers and open the
 * activity that matches the room type. A loading indicator on the top activity appears when the
 * enter request starts and is hidden when that request fails or the seat-detail request completes.
 * login() separately joins the streaming room through ZGManager, using the stored enter response.
 */
package com.live.jk.manager.room;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.room.RoomType;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import timber.log.Timber;

/**
 * 说明：房间操作类
 */
public class RoomBase {
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private volatile static RoomBase instance;
    /**
     * Set by a successful enter request and read later by login() and into().
     */
    private EnterRoomResponse enterRoomResponse;
    /**
     * The room kind, worked out from roomType and category once permission is granted; into()
     * picks the activity from it.
     */
    private RoomType joinType;

    public static RoomBase getInstance() {
        if (instance == null) {
            synchronized (RoomBase.class) {
                if (instance == null) {
                    instance = new RoomBase();
                }
            }
        }
        return instance;
    }

    /**
     * Id of the room currently being entered. Holding it apart from roomId means getRoomId keeps
     * returning the previously entered room until the new entry finishes.
     */
    private String tempRoomId;
    private String roomId;
    private String roomType;
    private String category;

    /**
     * 加入房间
     *
     * @param id       房间id
     * @param roomType 房间类型
     * @param category 房间分类
     */
    public void joinRoom(final String id, final String roomType, final String category) {
        // Stored before the permission check, so getRoomType and getCategory reflect this request
        // even when permission is denied.
        this.roomType = roomType;
        this.category = category;
        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                joinType = RoomType.getRoomType(roomType, category);
                tempRoomId = id;
                ApiFactory.getInstance().enterRoom(tempRoomId, enterObserver);
            }

            @Override
            public void onDenied() {
                ToastUtil.showMessage("缺少必要权限，进入房间失败");
            }
        });

    }

    @SuppressLint("WrongConstant")
    private void permission(PermissionCallback permissionCallback) {
        // The prompt is skipped only when camera and record-audio are both granted; otherwise both
        // are requested and the callback reports the outcome.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            permissionCallback.onGranted();
                        }

                        @Override
                        public void onDenied() {
                            permissionCallback.onDenied();
                        }
                    }).request();
        } else {
            permissionCallback.onGranted();
        }
    }

    private void getRoomMicDetail() {
        ApiFactory.getInstance().getRoomMicDetail(tempRoomId, micDetailObserver);
    }

    private BaseEntityObserver<EnterRoomResponse> enterObserver = new BaseEntityObserver<EnterRoomResponse>() {

        @Override
        protected void start() {
            super.start();
            showLoading();
        }

        // The seat-detail request follows only on success, and the loading indicator stays up
        // until that request completes.
        @Override
        protected void success(EnterRoomResponse response) {
            enterRoomResponse = response;
            getRoomMicDetail();
        }

        @Override
        protected void error() {
            // On failure the chain ends here, so loading is dismissed directly.
            super.error();
            dismissLoading();
        }
    };

    /**
     * 登录房间
     */
    public void login() {
        // Requires enterRoomResponse from a successful enter request. The "house_admin" identity
        // maps to role 1 and any other identity to 2.
        int roomRole;
        if ("house_admin".equals(enterRoomResponse.getIdentity())) {
            roomRole = 1;
        } else {
            roomRole = 2;
        }
        // The value returned by loginRoom is only logged. The outcome of the room login arrives in
        // the callback, where code 0 means success.
        Timber.e("loginResult" + ZGManager.getInstance().loginRoom(tempRoomId, roomRole, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                if (i == 0) {
                    Timber.e("登录房间成功");
                    ToastUtil.showMessage("登录房间成功");
                } else {
                    ToastUtil.showMessage("登录房间失败");
                }
            }
        }));
    }

    private BaseObserver micDetailObserver = new BaseObserver() {
        @Override
        protected void success() {
            // The room is opened only on success; completed below hides the loading indicator that
            // the enter request showed.
            into();

        }

        @Override
        protected void completed() {
            super.completed();
            dismissLoading();
        }
    };

    public String getRoomType() {
        return roomType;
    }

    public String getCategory() {
        return category;
    }

    private void into() {
        // Both seat managers get the new room's data before any room activity is opened.
        VideoMicManager.getInstance().loginRoom(enterRoomResponse);
        MultiMicManager.getInstance().loginRoom(enterRoomResponse);
        // roomId changes only here, after both requests have succeeded.
        roomId = tempRoomId;
        Activity topActivity = ActivityUtils.getTopActivity();
        // Any room type other than the two video kinds opens the audio room.
        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {//多人视频
            ActivityUtils.startActivityForResult(topActivity, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {//单人视频
            Intent intent = new Intent(topActivity, SinglePlayerLiveVideoActivity.class);
            // The single video and audio rooms receive the enter response as an Intent extra; the
            // multi-video room does not.
            intent.putExtra("0x025", enterRoomResponse);
            topActivity.startActivityForResult(intent, ExtraConstant.SINGLE_PLAY_VIDEO);
        } else {//多人音频
            Intent intent = new Intent(topActivity, MultiPlayerAudioLiveActivity.class);
            intent.putExtra("0x025", enterRoomResponse);
            topActivity.startActivityForResult(intent, ExtraConstant.MULTI_PLAY_AUDIO);
        }
    }

    public String getRoomId() {
        return roomId;
    }

    private void showLoading() {
        // Guarded by instanceof, so a top activity that is not a BaseActivity gets no loading
        // indicator.
        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
        }
    }

    private void dismissLoading() {
        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
