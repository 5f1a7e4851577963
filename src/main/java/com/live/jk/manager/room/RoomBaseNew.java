/*
 * Singleton that handles entering and leaving live rooms. Before entering, it checks camera and
 * microphone permission and then asks the server to enter the room. On success it restarts the
 * room heartbeat and opens the screen that matches the room's type and category. Room id, type,
 * category, join type and the last enter response are kept as shared state, so login, getRoomType,
 * getCategory and the exit methods read whatever the latest join or into() stored. A locked room
 * asks for a password and retries through the two-argument joinRoom, which repeats the same flow
 * with the key. Every exit method clears the stored room id, and most also log out of the Zego
 * room.
 */
package com.live.jk.manager.room;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.live.jk.App;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.tui.ScreenUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.room.RoomType;
import com.live.jk.single.entity.SingleEnterRoomResponse;
import com.live.jk.single.views.OneToOneChatActivity;
import com.live.jk.utils.ConfigPreferenceUtil;
import com.live.jk.widget.InputPwdDialog;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;

public class RoomBaseNew {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile RoomBaseNew instance = null;
    /**
     * Set as soon as permission is granted, before the server replies, so it can hold a room whose
     * enter request later fails; into() also overwrites it, and every exit method resets it to
     * null.
     */
    private String mRoomId;
    private String roomType, category;
    /**
     * Only stored and read back through setMinimize and isMini; nothing in this class acts on it.
     */
    private boolean isMini = false;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static RoomBaseNew getInstance() {
        if (instance == null) {
            synchronized (RoomBaseNew.class) {
                if (instance == null) {
                    instance = new RoomBaseNew();
                }
            }
        }
        return instance;
    }


    /**
     * Nothing is stored and no request is sent unless permission is granted. Here the multi-player
     * video screen is started for result with no extra, while the single-player and audio screens
     * get the response as an extra but are started without a request code, unlike the two-argument
     * overload.
     */
    public void joinRoom(String roomId) {
        // The old heartbeat is stopped before the new one starts, so only the heartbeat for roomId
        // keeps running. This happens only once the server accepts the enter request.
        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                mRoomId = roomId;
                ApiFactory.getInstance().enterRoom(roomId, new BaseEntityObserver<EnterRoomResponse>() {
                    @Override
                    protected void start() {
                        super.start();
                        // Loading is shown on the top activity when the request starts and
                        // dismissed in completed(). Both calls do nothing when the top activity is
                        // not a BaseActivity.
                        showLoading();
                    }

                    @Override
                    protected void success(EnterRoomResponse response) {
                        HeartBeatUtil.stopHeart();
                        HeartBeatUtil.startHeart(roomId);
                        // Kept on the singleton, where login() and into() read or overwrite the
                        // same field.
                        enterRoomResponse = response;
                        // The screen is launched from whichever activity is on top when the reply
                        // arrives, which need not be the one that called joinRoom.
                        Activity activity = ActivityUtils.getTopActivity();
                        roomType = response.getRoom_detail().getRoom_type();
                        category = response.getRoom_detail().getRoom_category();
                        // The join type is derived from both strings together. For example, a type
                        // and category that map to ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO open
                        // SinglePlayerLiveVideoActivity.
                        joinType = RoomType.getRoomType(roomType, category);
                        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
                            ActivityUtils.startActivityForResult(activity, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
                        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
                            Intent intent = new Intent(activity, SinglePlayerLiveVideoActivity.class);
                            intent.putExtra("0x025", enterRoomResponse);
                            activity.startActivity(intent);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
                            Intent intent = new Intent(activity, MultiPlayerAudioLiveActivity.class);
                            intent.putExtra("0x025", enterRoomResponse);
                            activity.startActivity(intent);
                        } else {
                            // Reached when the pair maps to none of the three handled types; by
                            // then the heartbeat for roomId is already running and the id and
                            // response are stored.
                            ToastUtil.showLongMessage("未知类型");
                        }
                    }


                    @Override
                    protected void completed() {
                        super.completed();
                        dismissLoading();
                    }

                    @Override
                    protected void roomLock() {
                        // The popup is built on the application context and shown with the offsets
                        // 50 and one third of the screen height; for example, a screen height of
                        // 1920 gives 640.
                        inputPwdDialog = new InputPwdDialog(App.getInstance());
                        inputPwdDialog.showPopupWindow(50,
                                ScreenUtil.getScreenHeight(App.getInstance()) / 3);
                        inputPwdDialog.setDialogConfirm(new InputPwdDialog.DialogConfirm() {
                            @Override
                            public void confirm(String pwd) {
                                inputPwdDialog.dismiss();
                                // The retry goes through the two-argument overload with the typed
                                // password; if the server reports the lock again, that overload's
                                // own roomLock shows a fresh popup.
                                joinRoom(roomId, pwd);
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {
                // On denial the stored room id is left unchanged and no request is made.
                ToastUtil.showMessage("缺少必要权限，进入房间失败");
            }
        });
    }

    /**
     * Unlike joinRoom, this method restarts the heartbeat before the permission check, so the
     * heartbeat runs for roomId even when permission is denied or the request fails. There is no
     * loading indicator and no lock handling; on success the top activity opens
     * OneToOneChatActivity with the response under ENTER_DATA.
     */
    public void joinOneToOneRoom(String roomId) {
        HeartBeatUtil.stopHeart();
        HeartBeatUtil.startHeart(roomId);
        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                mRoomId = roomId;
                ApiFactory.getInstance().enterOneToOneRoom(roomId, new BaseEntityObserver<SingleEnterRoomResponse>() {
                    @Override
                    protected void success(SingleEnterRoomResponse response) {
                        Activity activity = ActivityUtils.getTopActivity();
                        Intent intent = new Intent(activity, OneToOneChatActivity.class);
                        intent.putExtra("ENTER_DATA", response);
                        activity.startActivity(intent);
                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtil.showMessage("缺少必要权限，进入房间失败");
            }
        });
    }

    public void setMinimize(boolean isMini) {
        this.isMini = isMini;
    }

    public boolean isMini() {
        return isMini;
    }

    /**
     * Receives the outcome of permission(): onGranted either right away or after the system
     * prompt, and onDenied only after the prompt is refused.
     */
    public interface PermissionCallback {
        public void onGranted();

        public void onDenied();
    }

    /**
     * Held in a field so the confirm handler can dismiss the popup it belongs to; each later
     * roomLock replaces it with a new one.
     */
    private InputPwdDialog inputPwdDialog;

    /**
     * Like joinRoom(String), this one restarts the heartbeat for the room once the server accepts
     * the enter request.
     */
    public void joinRoom(String roomId, String roomKey) {
        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                mRoomId = roomId;
                // Same flow as the one-argument joinRoom but sends roomKey. All three screens are
                // started for result here, using MULTI_PLAY_VIDEO, SINGLE_PLAY_VIDEO and
                // MULTI_PLAY_AUDIO, so the launching activity receives their result.
                ApiFactory.getInstance().enterRoom(roomId, roomKey, new BaseEntityObserver<EnterRoomResponse>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(EnterRoomResponse response) {
                        HeartBeatUtil.stopHeart();
                        HeartBeatUtil.startHeart(roomId);
                        enterRoomResponse = response;
                        Activity activity = ActivityUtils.getTopActivity();
                        roomType = response.getRoom_detail().getRoom_type();
                        category = response.getRoom_detail().getRoom_category();
                        joinType = RoomType.getRoomType(roomType, category);
                        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
                            ActivityUtils.startActivityForResult(activity, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
                        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
                            Intent intent = new Intent(activity, SinglePlayerLiveVideoActivity.class);
                            intent.putExtra("0x025", enterRoomResponse);
                            activity.startActivityForResult( intent, ExtraConstant.SINGLE_PLAY_VIDEO);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
                            Intent intent = new Intent(activity, MultiPlayerAudioLiveActivity.class);
                            intent.putExtra("0x025", enterRoomResponse);
                            activity.startActivityForResult( intent, ExtraConstant.MULTI_PLAY_AUDIO);
                        } else {
                            ToastUtil.showLongMessage("未知类型");
                        }
                    }


                    @Override
                    protected void completed() {
                        super.completed();
                        dismissLoading();
                    }

                    @Override
                    protected void roomLock() {
                        inputPwdDialog = new InputPwdDialog(App.getInstance());
                        inputPwdDialog.showPopupWindow(50,
                                ScreenUtil.getScreenHeight(App.getInstance()) / 3);
                        inputPwdDialog.setDialogConfirm(new InputPwdDialog.DialogConfirm() {
                            @Override
                            public void confirm(String pwd) {
                                inputPwdDialog.dismiss();
                                joinRoom(roomId, pwd);
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtil.showMessage("缺少必要权限，进入房间失败");
            }
        });
    }

    /**
     * Set by every successful enter and read by into() to choose the screen.
     */
    private RoomType joinType;
    private EnterRoomResponse enterRoomResponse;

    /**
     * CAMERA and RECORD_AUDIO are checked together. If both are already held, the callback runs
     * straight away on the calling thread; otherwise both are requested, and the library's result
     * is passed on to the given callback.
     */
    @SuppressLint("WrongConstant")
    private void permission(PermissionCallback permissionCallback) {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.permission(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            ).callback(new PermissionUtils.SimpleCallback() {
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


    /**
     * Room id queried by getRoomMicDetail and copied into mRoomId by into().
     */
    private String tempRoomId;

    /**
     * On success this observer records joinType and the response but opens no screen and leaves
     * the loading indicator up; only error() dismisses it.
     */
    private BaseEntityObserver<EnterRoomResponse> enterObserver = new BaseEntityObserver<EnterRoomResponse>() {
        @Override
        protected void start() {
            super.start();
            showLoading();
        }

        @Override
        protected void success(EnterRoomResponse response) {
            joinType = RoomType.getRoomType(response.getRoom_detail().getRoom_type(), response.getRoom_detail().getRoom_category());
            enterRoomResponse = response;
        }

        @Override
        protected void error() {
            super.error();
            dismissLoading();
        }
    };

    /**
     * Fetches mic details for tempRoomId. micDetailObserver continues with into() on success and
     * dismisses loading once the call completes, whatever the outcome.
     */
    private void getRoomMicDetail() {
        ApiFactory.getInstance()
                .getRoomMicDetail(tempRoomId, micDetailObserver);
    }

    private BaseObserver micDetailObserver = new BaseObserver() {
        @Override
        protected void success() {
            into();
        }

        @Override
        protected void completed() {
            super.completed();
            dismissLoading();
        }
    };


    /**
     * Logs into the Zego room under mRoomId rather than an id taken from roomBean, so it needs a
     * prior join that stored the same room. An identity of house_admin gives role 1; any other
     * identity, including null, gives role 2.
     */
    public void login(EnterRoomResponse roomBean, IZegoLoginCompletionCallback completionCallback) {
        this.enterRoomResponse = roomBean;
        int loginTpe;
        // room admins log in with role 1, everyone else with role 2
        if ("house_admin".equals(roomBean.getIdentity())) {
            loginTpe = 1;
        } else {
            loginTpe = 2;
        }
        ZGManager.getInstance().loginRoom(mRoomId, loginTpe, completionCallback);
    }

    /**
     * Type and category come from the last successful enter in joinRoom and stay null until one
     * succeeds.
     */
    public String getRoomType() {
        return roomType;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Hands the stored enter response to both mic managers before switching screens, so their seat
     * lists are set before the screen opens. All three room types are started for result here.
     */
    private void into() {
        VideoMicManager.getInstance().loginRoom(enterRoomResponse);
        MultiMicManager.getInstance().loginRoom(enterRoomResponse);
        mRoomId = tempRoomId;
        Activity activity = ActivityUtils.getTopActivity();
        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
            ActivityUtils.startActivityForResult(activity, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
            Intent intent = new Intent(activity, SinglePlayerLiveVideoActivity.class);
            intent.putExtra("0x025", enterRoomResponse);
            activity.startActivityForResult( intent, ExtraConstant.SINGLE_PLAY_VIDEO);
        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
            Intent intent = new Intent(activity, MultiPlayerAudioLiveActivity.class);
            intent.putExtra("0x025", enterRoomResponse);
            activity.startActivityForResult( intent, ExtraConstant.MULTI_PLAY_AUDIO);
        } else {
            ToastUtil.showLongMessage("未知类型");
        }
    }

    /**
     * Null after any exit; VideoMicManager reads it when a seat click requests user info.
     */
    public String getRoomId() {
        return mRoomId;
    }


    /**
     * getTopActivity is called twice; if the top activity is not a BaseActivity, or there is none,
     * nothing is shown.
     */
    private void showLoading() {
        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
        }
    }

    private void dismissLoading() {
        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
        }
    }

    /**
     * Sends the leave request for the given id and clears mRoomId straight away, without waiting
     * for the reply and without logging out of Zego.
     */
    public void exitRoom(String roomId, BaseObserver baseObserver) {
        ApiFactory.getInstance().leaveRoom(roomId, baseObserver);
        mRoomId = null;
    }

    public void exitRoom() {
        ConfigPreferenceUtil.getInstance().putString("exit_type", "exit_type");
        // category decides which screen is closed: "video" closes SinglePlayerLiveVideoActivity,
        // and any other non-null value closes MultiPlayerAudioLiveActivity. When it is null, no
        // screen is closed, and the multi-player video screen is never closed here.
        if (category != null) {
            if (category.equals("video")) {
                ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
            } else {
                ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
            }
        }
        // The leave request must use mRoomId before it is cleared on the next line; the reply is
        // not acted on.
        ApiFactory.getInstance().leaveRoom(mRoomId, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
        mRoomId = null;
        ZGManager.getInstance().getZegoLiveRoom().logoutRoom();
    }


    /**
     * Local-only exit: no leave request is sent, and only the stored id and the Zego session are
     * dropped.
     */
    public void exitOneToOneRoom() {
        mRoomId = null;
        ZGManager.getInstance().getZegoLiveRoom().logoutRoom();
    }

    public void exitAudioRoom() {
        mRoomId = null;
        ZGManager.getInstance().getZegoLiveRoom().logoutRoom();
    }


}
