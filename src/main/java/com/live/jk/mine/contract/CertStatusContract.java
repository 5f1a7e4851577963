/*
 * Declares an empty view and presenter pair for the real-name certification status screen; neither
 * side adds methods to its base type.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.CertStatusPresenter;

/**
 * Describe:实名认证状态
 */

public interface CertStatusContract {

    interface View extends BaseView<CertStatusPresenter> {
    }

    interface Presenter extends BasePresenter {

    }
}
