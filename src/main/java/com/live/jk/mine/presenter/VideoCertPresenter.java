/*
 * Compresses a recorded certification video and uploads the result. videoSave shows loading and a
 * toast, builds an H.264 compression config, and runs the compression on a new thread, since
 * startCompress returns its result synchronously. On success it calls upload with the compressed
 * file's path; on failure it shows a toast and dismisses loading. upload wraps the path in one
 * LocalMedia and hands it to CosManager, whose completed() dismisses the loading opened in
 * videoSave.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.contract.VideoCertContract;
import com.live.jk.mine.views.activity.VideoCertActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoCertPresenter extends BasePresenterImp<VideoCertActivity> implements VideoCertContract.Presenter {

    public VideoCertPresenter(VideoCertActivity activity) {
        super(activity);

    }

    @Override
    public void videoSave(File mOutputFile) {
        view.showLoading();
        ToastUtil.showMessage("视频压缩并保存，可能需要等待一会儿");


        LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(mOutputFile.getAbsolutePath())
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .setScale(1.0f)
                .build();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so the screen stays responsive during compression.
                OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                if (onlyCompressOverBean.isSucceed()) {
                    // upload is called from the worker thread, so the CosManager upload also
                    // starts there.
                    upload(onlyCompressOverBean.getVideoPath());
                } else {
                    ToastUtil.showMessage("视频文件压缩出错");
                    view.dismissLoading();
                }

            }
        }).start();

    }

    @Override
    public void upload(String compressPath) {

        List<LocalMedia> mediaList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        // Only the compressed path is set on the LocalMedia built here.
        localMedia.setCompressPath(compressPath);
        mediaList.add(localMedia);

        CosManager.getInstance().upload(mediaList, new UploadCallback() {
            // Left empty because videoSave has already shown the loading indicator.
            @Override
            public void start() {

            }

            @Override
            public void uploadSuccess(String url) {

                view.videoSaveSuccess(url);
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


}
