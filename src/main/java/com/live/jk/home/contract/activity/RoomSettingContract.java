/*
 * Declares the calls between a room settings view and RoomSettingPresenter: uploading a
 * background, listing backgrounds, saving settings and closing the room, each with a result
 * callback on the view.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.presenter.activity.RoomSettingPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface RoomSettingContract {
    interface Presenter extends BasePresenter {
        void uploadBackground(List<LocalMedia> images);

        void getRoomBackground();

        /**
         * Name, background, sweet flag, welcome text and password are sent together in one call.
         */
        void setRoom(String roomId, String name, String background, boolean openSweet, String welcome, String password);

        void closeRoom(String roomId);
    }

    interface View extends BaseView<RoomSettingPresenter> {
        void uploadBackgroundSuccess(String string, String path);

        void getRoomBackgroundSuccess(String[] strings);

        void setRoomSuccess();

        /**
         * Closing the room returns a CloseRoomResponse to the view, while saving settings reports
         * success with no data.
         */
        void closeRoomSuccess(CloseRoomResponse closeRoomResponse);
    }
}
