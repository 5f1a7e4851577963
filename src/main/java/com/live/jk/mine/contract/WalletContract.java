/*
 * Declares the wallet screen: the presenter's getWalletDetail takes no input, and the view
 * receives the result as a WalletResponse through getWalletSuccess.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.WalletPresenter;
import com.live.jk.net.response.WalletResponse;

/**
 * Describe:我的钱包
 */

public interface WalletContract {

    interface View extends BaseView<WalletPresenter> {

        /**
         * 获取钱包成功
         * @param response
         */
        void getWalletSuccess(WalletResponse response);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取钱包
         */
        void getWalletDetail();
    }
}
