/*
 * Backs the single-player live video room. On start it loads the current user's info. It can enter
 * a room, file a user report, and leave the room, with each result forwarded to the view. Entry
 * has no password form and no locked-room hook. Leaving goes through ApiFactory and shows the
 * loading indicator while the request runs.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.SinglePlayerLiveVideoContract;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

public class SinglePlayerLiveVideoPresenter extends BasePresenterImp<SinglePlayerLiveVideoActivity> implements SinglePlayerLiveVideoContract.Presenter {
    public SinglePlayerLiveVideoPresenter(SinglePlayerLiveVideoActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getUserInfo();
    }

    @Override
    public void enterRoom(String roomId) {
        // Only the password-less entry exists here. Because roomLock is not overridden, a
        // locked-room result goes to BaseEntityObserver's own handling instead of the view.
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

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void report(String userId, String reason, String imgUrl) {
        // No loading indicator is shown; only the success path notifies the view.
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
        // The loading indicator is shown on start and hidden on completed. On error, super.error
        // runs first and then leaveRoomFail tells the view.
        ApiFactory.getInstance().leaveRoom(roomId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.leaveRoomSuccess();
            }
            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }

            @Override
            protected void error() {
                super.error();
                view.leaveRoomFail();
            }
        });
    }
}
