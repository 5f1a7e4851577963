/*
 * Declares the photo-album certification step: the presenter's savePhotos takes a list of picked
 * media, and the view's savePhotosSuccess receives a finishStatus string.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.PhotoCertPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Describe:相册认证
 */

public interface PhotoCertContract {

    interface View extends BaseView<PhotoCertPresenter> {

        void savePhotosSuccess(String finishStatus);
    }

    interface Presenter extends BasePresenter {

        void savePhotos(List<LocalMedia> photoList);
    }
}
