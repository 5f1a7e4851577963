package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.FeedbackPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Describe:意见反馈
 */

public interface FeedbackContract {

    interface View extends BaseView<FeedbackPresenter> {

        /**
         * 反馈成功
         */
        void feedbackSuccess();

    }

    interface Presenter extends BasePresenter {
        /**
         *  反馈
         * @param content
         * @param contact
         */
        void feedback(String content, String contact, List<LocalMedia> list);

        /**
         * uploadPicList repeats the content and contact arguments of feedback alongside the media
         * list.
         */
        void uploadPicList(String content, String contact, List<LocalMedia> list);

        /**
         * picUrl is a single string even though feedback takes a list of media, and
         * showLoading is a separate flag.
         */
        void commitToServer(String content, String contact, String picUrl, boolean showLoading);
    }
}
