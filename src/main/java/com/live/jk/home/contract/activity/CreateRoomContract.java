/*
 * Declares the calls between a room-creation view and CreateRoomPresenter. The presenter takes
 * upload, create, background, label and check requests, and the view receives their results.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.activity.CreateRoomPresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.room.entity.LableBgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface CreateRoomContract {
    interface View extends BaseView<CreateRoomPresenter> {
        void uploadCoverSuccess(String string, String path);

        void uploadBackgroundSuccess(String string, String path);

        void createRoomSuccess(String roomId, String roomNo,String roomName);

        void getRoomBackgroundSuccess(String[] strings);

        void getLableBackgroundSuccess(LableBgBean strings);

        void checkRoomSuccess(CheckCreateResponse checkCreateResponse);
    }

    interface Presenter extends BasePresenter {
        void uploadCover(List<LocalMedia> images);

        void uploadBackground(List<LocalMedia> images);

        /**
         * Every setting is passed as a string, including type, password and label id, so the
         * presenter receives no typed values.
         */
        void createRoom(String name, String notice, String cover, String background, String type, String password,String roomLabelId);

        void getRoomBackground();

        /**
         * Takes an int type, and the matching view callback receives a single LableBgBean rather
         * than an array.
         */
        void getLableBackground(int type);

        void checkRoom();
    }
}
