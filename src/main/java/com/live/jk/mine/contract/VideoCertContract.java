/*
 * Declares the video certification step: the presenter can upload by a file path or save a cached
 * video File, and the view's videoSaveSuccess receives a finishStatus string.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.VideoCertPresenter;

import java.io.File;

/**
 * Describe:视频认证
 */

public interface VideoCertContract {

    interface View extends BaseView<VideoCertPresenter> {

        /**
         * 保存成功
         */
        void videoSaveSuccess(String finishStatus);
    }

    interface Presenter extends BasePresenter {

        void upload(String filePath);

        void videoSave(File cacheVideoFile);
    }
}
