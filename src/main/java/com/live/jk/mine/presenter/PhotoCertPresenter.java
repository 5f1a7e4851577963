/*
 * Checks a list of picked photos and uploads them through CosManager for photo certification. A
 * null list, or one with fewer than five items, is rejected with a toast and never reaches the
 * uploader. Otherwise the upload callbacks drive the loading indicator, and the URL passed to
 * uploadSuccess goes to the activity.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.contract.PhotoCertContract;
import com.live.jk.mine.views.activity.PhotoCertActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * @description 照片认证 Presenter
 */
public class PhotoCertPresenter extends BasePresenterImp<PhotoCertActivity> implements PhotoCertContract.Presenter {
    public PhotoCertPresenter(PhotoCertActivity activity) {
        super(activity);
    }

    @Override
    public void savePhotos(List<LocalMedia> photoInfosMapList) {
        // The null check runs first, so size() below is never called on null.
        if (photoInfosMapList == null) {
            ToastUtil.showMessage("请先添加照片信息");
            return;
        }
        // Five is the minimum: a list of 4 shows the shortfall toast and returns, while 5 or more
        // goes on to upload.
        if (photoInfosMapList.size()<5){
            ToastUtil.showMessage("当前照片不足5张，请补充更多照片");
            return;
        }

        CosManager.getInstance().upload(photoInfosMapList, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {

                // The URL from uploadSuccess is forwarded unchanged.
                view.savePhotosSuccess(url);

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
