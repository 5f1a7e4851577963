/*
 * Declares the settings screen. The presenter logs out with exit, loads user info and
 * configuration through getInfo and getConfigInfo, and sends an int through setCoinConfig. The
 * view gets a UserInfoResponse and a SetConfigResponse.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.mine.presenter.SettingPresenter;
import com.live.jk.net.response.UserInfoResponse;

/**
 * Describe:设置
 */

public interface SettingContract {

    interface View extends BaseView<SettingPresenter> {

        /**
         * 获取用户信息成功
         * @param response
         */
        void getInfoSuccess(UserInfoResponse response);

        /**
         * 获取设置信息
         * @param setConfigParamEntity
         */
        void getConfig(SetConfigResponse setConfigParamEntity);

        /**
         * Carries no data back from setCoinConfig, unlike the two fetch callbacks.
         */
        void setCoinConfigSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * 退出登录
         */
        void exit();

        /**
         * 获取设置相关数据
         */
        void getInfo();

        /**
         * 获取配置信息
         */
        void getConfigInfo();

        /**
         *上根是否接听活动状态状态
         * @param current
         */
        void setCoinConfig(int current);
    }
}
