/*
 * Declares the real-name certification step: the presenter's saveIdCard takes three picked media
 * items (front, back and normal), and the view's saveIdCardSuccess receives a bizNo string.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.IdCardCertPresenter;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Describe:实名认证
 */

public interface IdCardCertContract {

    interface View extends BaseView<IdCardCertPresenter> {

        void saveIdCardSuccess(String bizNo);
    }

    interface Presenter extends BasePresenter {

        void saveIdCard(LocalMedia front, LocalMedia back, LocalMedia normal);
    }
}
