/*
 * Declares the account-cancellation screen: the presenter's cancelAccount takes no input, and the
 * view is told through cancelSuccess, which carries no data.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.DrawDownPresenter;

/**
 * Describe:注销用户
 */

public interface DrawDownContract {

    interface View extends BaseView<DrawDownPresenter> {

        void cancelSuccess();
    }

    interface Presenter extends BasePresenter {

        void cancelAccount();
    }
}
