/*
 * Declares the personal center. The presenter fetches user info and certification status, and each
 * comes back through its own view callback. changeConfig sends a config string, and its result
 * arrives as setConfigSuccess.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.MinePresenter;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.UserInfoResponse;

/**
 * Describe:个人中心
 */

public interface MineContract {

    interface View extends BaseView<MinePresenter> {
        /**
         * 获取用户信息
         * @param userInfo
         */
        void getUserInfoSuccess(UserInfoResponse userInfo);

        /**
         * 获取认证状态成功
         * @param response
         */
        void getCertifySuccess(CertifyResponse response);

        /**
         * Carries no data, so the view only learns that changeConfig succeeded.
         */
        void setConfigSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取个人信息
         */
        void getUserInfo();

        /**
         * 获取认证状态
         */
        void getCertify();

        /**
         * 上根是否接听活动状态状态
         * @param config
         */
        void changeConfig(String config);
    }
}
