/*
 * Pairs the splash screen's view and presenter. The presenter checks permissions and then login
 * state, and reports back through the view's two callbacks.
 */
package com.live.jk.splash.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.splash.presenter.SplashPresenter;

public interface SplashContract {
    interface View extends BaseView<SplashPresenter> {

        /**
         * 权限不足
         */
        void permissionDenied();

        /**
         * 检查登录信息
         */
        void checkLoginResult(boolean b);
    }

    interface Presenter extends BasePresenter {
        /**
         * 权限检测
         */
        void permissionCheck();

        /**
         * Implementations report the outcome through View.checkLoginResult.
         */
        void checkLogin();
    }
}
