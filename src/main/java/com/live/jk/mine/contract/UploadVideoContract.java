/*
 * Declares the video manager. The presenter uploads picked videos, sends them to the server,
 * deletes a video by position and id, and saves a new order of ServerLocalMedia items. Each action
 * has its own success callback on the view.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.mine.presenter.UploadVideoPresenter;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface UploadVideoContract {

    interface View extends BaseView<UploadVideoPresenter> {

        void uploadVideoSuccess(List<LocalMedia> videoUseTempList, UploadVideoImgResponse arrayList, String type);

        void deleteSuccess(int position);

        /**
         * 排序成功
         */
        void rankVideoSuccess();
    }

    interface Presenter extends BasePresenter {

        void uploadVideo(List<LocalMedia> videoUseTempList);

        /**
         * uploadVideoToServer needs a cosUrl as well as the list, and success returns the
         * list, the response and a type.
         */
        void uploadVideoToServer(List<LocalMedia> videoUseTempList, String cosUrl);

        /**
         * Takes both the list position and the id; the view's deleteSuccess gets the same position
         * back.
         */
        void deleteVideo(int position, String id);

        void rankVideo(List<ServerLocalMedia> videos);
    }

}
