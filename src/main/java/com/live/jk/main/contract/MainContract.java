/*
 * MVP contract between MainActivity and MainPresenter: the presenter handles IM login checks and
 * user-info loading, and the view receives the loaded user info and switches tabs by index.
 */
package com.live.jk.main.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.main.presenter.MainPresenter;
import com.live.jk.net.response.UserInfoResponse;

/**
 * MainActivity的MVP接口
 */
public interface MainContract {

    interface Presenter extends BasePresenter {

        /**
         * 验证当前IM是否已登录过
         */
        void checkImIsLogin();

        void getUserInfo();
    }

    interface View extends BaseView<MainPresenter> {

        void getUserInfoSuccess(UserInfoResponse response);

        /**
         * 根据坐标(index)切换fragment
         *
         * @param index:当前fragment的坐标
         */
        void showFragment(int index);
    }
}
