/*
 * Declares the wallet-detail container: the presenter adds no methods, and the view only takes an
 * int position through setCurrentPosition.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.WalletDetailPresenter;

public interface WalletDetailContract {

    interface View extends BaseView<WalletDetailPresenter> {

        void setCurrentPosition(int position);
    }

    interface Presenter extends BasePresenter {
    }
}
