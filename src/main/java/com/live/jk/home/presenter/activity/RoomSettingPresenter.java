/*
 * Edits an existing room. On start it loads the background options. It can upload a new background
 * image, save the name, background, welcome text, password and openSweet flag, or close the room,
 * and each result is passed to the view. Saving and the background load show the loading indicator
 * when they start and hide it when they complete. Closing shows none and forwards only its success
 * response.
 */
package com.live.jk.home.presenter.activity;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.home.contract.activity.RoomSettingContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.views.activity.RoomSettingActivity;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomBackgroundResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class RoomSettingPresenter extends BasePresenterImp<RoomSettingActivity> implements RoomSettingContract.Presenter {
    public RoomSettingPresenter(RoomSettingActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // The base start runs before the background list is requested, so the options refresh on
        // every start.
        getRoomBackground();
    }

    @Override
    public void setRoom(String roomId, String name, String background, boolean openSweet, String welcome, String password) {
        // Name, background and welcome text must be non-empty and are checked in that order. The
        // first failure shows a toast and no request goes out. openSweet and password are passed
        // through unchecked.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("请先填写房间名称");
            return;
        }
        if (TextUtils.isEmpty(background)) {
            ToastUtil.showMessage("请添加背景图片");
            return;
        }
        if (TextUtils.isEmpty(welcome)) {
            ToastUtil.showMessage("请添加房间欢迎语");
            return;
        }
        // openSweet is sent as a boolean and the password exactly as given, including an empty
        // one. The loading indicator brackets the request, and only success calls setRoomSuccess.
        ApiFactory.getInstance().setRoom(roomId, name, background, openSweet, welcome, password, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.setRoomSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void uploadBackground(List<LocalMedia> selectList) {
        // The first item's compressed path is captured so the callback can pair it with the
        // uploaded URL. An empty list makes get(0) throw before any upload begins.
        String path = selectList.get(0).getCompressPath();
        CosManager.getInstance().upload(selectList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                view.uploadBackgroundSuccess(path, url);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            @Override
            public void error() {

            }
        });
    }

    @Override
    public void closeRoom(String roomId) {
        // There is no loading indicator and no confirmation step here. On success, the whole
        // CloseRoomResponse is handed to the view.
        ApiFactory.getInstance().closeRoom(roomId, new BaseEntityObserver<CloseRoomResponse>() {
            @Override
            protected void success(CloseRoomResponse bean) {
                view.closeRoomSuccess(bean);
            }
        });
    }

    @Override
    public void getRoomBackground() {
        ApiFactory.getInstance().getRoomBackground(new BaseEntityObserver<RoomBackgroundResponse>() {
            // This success callback is marked as needing API 21, and only the background list from
            // the response reaches the view.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void success(RoomBackgroundResponse bean) {
                view.getRoomBackgroundSuccess(bean.getBackground());
            }

            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
