package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.AccountBindingPresenter;
import com.live.jk.net.response.UserInfoResponse;

/**
 * Describe:账号绑定
 */

public interface AccountBindingContract {

    /**
     * The view is typed to AccountBindingPresenter, so it pairs only with that presenter class,
     * not with any Presenter.
     */
    interface View extends BaseView<AccountBindingPresenter> {

        /**
         * 获取用户信息返回
         * @param response
         */
        void showUserInfo(UserInfoResponse response);

        /**
         * 绑定成功
         */
        void bindSuccess();

    }

    /**
     * bindAccount takes the platform ("wx"/"qq"), and bindSuccess carries no data back.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取用户信息
         */
        void getUserInfo();

        /**
         * 绑定账号
         * @param platform
         */
        void bindAccount(String platform);
    }
}
