/*
 * Declares an empty presenter and view pair whose only role is to type the view against
 * BagPresenter.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.fragment.BagPresenter;

public interface BagContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<BagPresenter> {
    }
}
