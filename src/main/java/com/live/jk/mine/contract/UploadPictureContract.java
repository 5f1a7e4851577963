package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.mine.presenter.UploadPicturePresenter;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface UploadPictureContract {

    interface View extends BaseView<UploadPicturePresenter> {

        void uploadPicSuccess(List<LocalMedia> pictureUseTempList, UploadVideoImgResponse arrayList, String type);

        void deleteSuccess(int position);

        /**
         * 排序成功
         */
        void rankPictureSuccess();
    }

    interface Presenter extends BasePresenter {

        void uploadPic(List<LocalMedia> pictureUseTempList);

        /**
         * uploadPicToServer needs a cosUrl as well as the list. uploadPicSuccess returns the
         * temp list, the response and a type string.
         */
        void uploadPicToServer(List<LocalMedia> pictureUseTempList, String cosUrl);

        /**
         * deletePic takes both a list position and a server id, but deleteSuccess gets only the
         * position.
         */
        void deletePic(int position, String id);

        /**
         * 列表排序
         * @param photos
         */
        void rankPicture(List<ServerLocalMedia> photos);
    }

}
