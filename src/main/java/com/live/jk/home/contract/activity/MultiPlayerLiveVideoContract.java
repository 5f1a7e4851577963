/*
 * Empty contract that only ties a view type to MultiPlayerLiveVideoPresenter through the shared
 * base view and presenter interfaces.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.activity.MultiPlayerLiveVideoPresenter;

public interface MultiPlayerLiveVideoContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<MultiPlayerLiveVideoPresenter> {

    }
}
