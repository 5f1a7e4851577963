/*
 * Declares the calls between a single-player live video view and its presenter: entering, leaving,
 * reporting and fetching user info, with success callbacks and a leave failure callback.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.activity.SinglePlayerLiveVideoPresenter;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

public interface SinglePlayerLiveVideoContract {
    interface Presenter extends BasePresenter {
        /**
         * Only one entry form exists here, with no password, and the view has no roomLock
         * callback.
         */
        void enterRoom(String roomId);

        void leaveRoom(String roomId);

        void report(String roomId, String reason,String des);

        void getUserInfo();
    }

    interface View extends BaseView<SinglePlayerLiveVideoPresenter> {

        void enterRoomSuccess(EnterRoomResponse enterRoomResponse);

        void leaveRoomSuccess();

        void leaveRoomFail();

        void reportSuccess();

        void getShareUserInfo(UserInfoResponse userInfoResponse);
    }
}
