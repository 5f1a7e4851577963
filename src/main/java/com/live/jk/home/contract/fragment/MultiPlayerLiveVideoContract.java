/*
 * Declares an empty view and presenter pair for multi-player live video; neither adds members
 * beyond BaseView and BasePresenter.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.fragment.MultiPlayerLiveVideoPresenter;

public interface MultiPlayerLiveVideoContract {
    interface View extends BaseView<MultiPlayerLiveVideoPresenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
