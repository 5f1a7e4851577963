/*
 * Manages the user's picture gallery. Adding pictures takes two stages. Files are first uploaded
 * through CosManager, then the resulting URL is registered with the server as type "2" through
 * uploadVideoImg. The server response and the media list are then passed to the activity. Loading
 * appears in the upload's start() and is dismissed either by the upload's error() or by the server
 * call's completed(), so it stays up across both stages. deletePic and rankPicture are single
 * server requests that each show and hide the indicator themselves.
 */
package com.live.jk.mine.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.contract.UploadPictureContract;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.mine.views.activity.UploadPictureActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @description  上传图片的Presenter
 */
public class UploadPicturePresenter extends BasePresenterImp<UploadPictureActivity> implements UploadPictureContract.Presenter {
    public UploadPicturePresenter(UploadPictureActivity activity) {
        super(activity);
    }

    @Override
    public void uploadPic(List<LocalMedia> mediaList) {
        // A new list of the same items is taken before the upload starts. The server callback then
        // reports the media as they were at call time, even if items are later added to or removed
        // from the caller's list.
        List<LocalMedia> mediaListCopy = new ArrayList<>();
        for (LocalMedia localMedia : mediaList) {
            mediaListCopy.add(localMedia);
        }
        CosManager.getInstance().upload(mediaList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {

                uploadPicToServer(mediaListCopy, url);
            }

            // Left empty so the loading indicator stays up until uploadPicToServer finishes.
            @Override
            public void completed() {

            }

            @Override
            public void error() {
                view.dismissLoading();

            }
        });

    }

    @Override
    public void uploadPicToServer(List<LocalMedia> mediaList, String cosUrl) {

        // "2" marks pictures; UploadVideoPresenter makes the same call with "1".
        ApiFactory.getInstance().uploadVideoImg(cosUrl,"2",new BaseEntityObserver<UploadVideoImgResponse>() {
            @Override
            protected void success(UploadVideoImgResponse response) {
                // cosUrl is passed back to the view along with the media list and the server
                // response.
                view.uploadPicSuccess(mediaList,response,cosUrl);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }

    @Override
    public void deletePic(int i, String id) {

        ApiFactory.getInstance().deleteVideoImg(id, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // i is never sent to the server; it only comes back to the view to identify the
                // deleted row.
                view.deleteSuccess(i);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }

        });
    }

    @Override
    public void rankPicture(List<ServerLocalMedia> data) {

        // Builds a map from serverId to 1-based position in list order, and LinkedHashMap keeps
        // that order in the JSON. For ids "a","b","c" the result is {"a":"1","b":"2","c":"3"}. A
        // repeated id keeps its first slot but takes the later position.
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        for (int i = 0; i < data.size(); i++) {
            requestMap.put(data.get(i).getServerId(), String.valueOf(i + 1));
        }
        // The whole ordering is sent as one JSON object string.
        String content = GsonUtils.getGson().toJson(requestMap);


        ApiFactory.getInstance().rankVideoImg(content, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.rankPictureSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }
}
