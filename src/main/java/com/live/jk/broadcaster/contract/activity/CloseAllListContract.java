/*
 * Declares the contract for a screen that loads a list of CloseResponse entries for one user id
 * and hands that list to its view.
 */
package com.live.jk.broadcaster.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.activity.CloseAllListPresenter;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

public interface CloseAllListContract {

    interface Presenter extends BasePresenter {
        void getCloseAllList();

        /**
         * Call this before getCloseAllList, because the implementation sends the stored id with
         * the request.
         */
        void setUserId(String userId);
    }

    interface View extends BaseView<CloseAllListPresenter> {
        void getCloseAllListSuccess(List<CloseResponse> list);
    }
}
