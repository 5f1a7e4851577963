/*
 * Same two-stage flow as the picture upload, but for videos. Files are uploaded through
 * CosManager, then the URL is registered through uploadVideoImg with type "1", and the view
 * receives the media list, the response and the URL. Loading from the upload's start() is
 * dismissed by error() or by the server call's completed(). deleteVideo and rankVideo use the same
 * delete and rank calls as the picture presenter.
 */
package com.live.jk.mine.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.contract.UploadVideoContract;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.mine.views.activity.UploadVideoActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UploadVideoPresenter extends BasePresenterImp<UploadVideoActivity> implements UploadVideoContract.Presenter {
    public UploadVideoPresenter(UploadVideoActivity activity) {
        super(activity);
    }

    @Override
    public void uploadVideo(List<LocalMedia> data) {

        // A new list of the same items is taken before uploading, so the later server callback is
        // unaffected if the caller adds to or removes from data.
        List<LocalMedia> mediaList = new ArrayList<>();
        for (LocalMedia localMedia : data) {
            mediaList.add(localMedia);
        }

        CosManager.getInstance().upload(data, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {

                uploadVideoToServer(mediaList, url);
            }

            // Empty so the loading indicator stays up into uploadVideoToServer.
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
    public void uploadVideoToServer(List<LocalMedia> mediaList, String cosUrl) {      //1 视频   2 图片

        // cosUrl is the address reported by the upload stage.
        ApiFactory.getInstance().uploadVideoImg(cosUrl,"1",new BaseEntityObserver<UploadVideoImgResponse>() {
            @Override
            protected void success(UploadVideoImgResponse response) {
                view.uploadVideoSuccess(mediaList,response,cosUrl);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }

    @Override
    public void deleteVideo(int i, String id) {

        ApiFactory.getInstance().deleteVideoImg(id, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // i only identifies the row for the view; the server gets just the id.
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
    public void rankVideo(List<ServerLocalMedia> data) {

        // Maps serverId to its 1-based position, in insertion order. Two videos with ids "x","y"
        // produce {"x":"1","y":"2"}.
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        for (int i = 0; i < data.size(); i++) {
            requestMap.put(data.get(i).getServerId(), String.valueOf(i+1));
        }
        // The ordering goes to the same rankVideoImg call the picture presenter uses.
        String content = GsonUtils.getGson().toJson(requestMap);


        ApiFactory.getInstance().rankVideoImg(content, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {

                view.rankVideoSuccess();

            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
