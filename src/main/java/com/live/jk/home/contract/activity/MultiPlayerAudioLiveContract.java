/*
 * Declares the calls between a multi-player audio room view and its presenter: entering with or
 * without a password, leaving, reporting and fetching user info, with roomLock, success and
 * failure callbacks.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.activity.MultiPlayerAudioLivePresenter;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

public interface MultiPlayerAudioLiveContract {
    interface Presenter extends BasePresenter {
        /**
         * This overload adds a password to the room entry request; the view also has a roomLock
         * callback.
         */
        void enterRoom(String roomId, String password);

        void enterRoom(String roomId);

        void leaveRoom(String roomId);

        void report(String roomId, String reason,String des);

        void getUserInfo();
    }

    interface View extends BaseView<MultiPlayerAudioLivePresenter> {
        void roomLock();

        void enterRoomSuccess(EnterRoomResponse enterRoomResponse);

        void leaveRoomSuccess();

        void leaveRoomFail();

        void reportSuccess();

        void getShareUserInfo(UserInfoResponse userInfoResponse);
    }
}
