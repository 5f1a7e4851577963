/*
 * Backs the multi-player audio live room. On start it loads the current user's info. It can enter
 * a room with or without a password, file a user report, and leave the room, forwarding each
 * outcome to the view. Both enter variants send a locked-room result to view.roomLock instead of
 * the success path. Leaving goes through the RoomBaseNew singleton rather than ApiFactory and
 * shows no loading indicator.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.MultiPlayerAudioLiveContract;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

public class MultiPlayerAudioLivePresenter extends BasePresenterImp<MultiPlayerAudioLiveActivity> implements MultiPlayerAudioLiveContract.Presenter {
    public MultiPlayerAudioLivePresenter(MultiPlayerAudioLiveActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // User info is fetched on every start, and the result reaches the view through
        // getShareUserInfo.
        getUserInfo();
    }

    @Override
    public void enterRoom(String roomId) {
        ApiFactory.getInstance().enterRoom(roomId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EnterRoomResponse bean) {
                view.enterRoomSuccess(bean);
            }

            // The observer's locked-room hook is forwarded to the view, and enterRoomSuccess is
            // not called in that case.
            @Override
            protected void roomLock() {
                view.roomLock();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void enterRoom(String roomId, String password) {
        // This follows the same flow as the one-argument overload but also sends the password, and
        // a still-locked room again reaches view.roomLock.
        ApiFactory.getInstance().enterRoom(roomId, password, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EnterRoomResponse bean) {
                view.enterRoomSuccess(bean);
            }

            @Override
            protected void roomLock() {
                view.roomLock();
            }
            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void report(String userId, String reason, String imgUrl) {
        // No loading indicator is shown. Only success reaches the view, and every other outcome is
        // left to BaseObserver's own handling.
        ApiFactory.getInstance().personalReport(userId, reason, imgUrl, new BaseObserver() {
            @Override
            protected void success() {
                view.reportSuccess();
            }
        });
    }

    @Override
    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse bean) {
                view.getShareUserInfo(bean);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
    @Override
    public void leaveRoom(String roomId) {
        // The exit goes through RoomBaseNew, not ApiFactory. The start and completed overrides
        // only call super, so no loading indicator appears. On error, super.error runs first and
        // then the view is told through leaveRoomFail.
        RoomBaseNew.getInstance().exitRoom(roomId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
            }

            @Override
            protected void success() {
                view.leaveRoomSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
            }

            @Override
            protected void error() {
                super.error();
                view.leaveRoomFail();
            }
        });
    }
}
