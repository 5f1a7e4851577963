/*
 * Declares a contract in which the presenter requests auth info and the view receives the result
 * as a UserInfoResponse.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.fragment.BroadcasterPresenter;
import com.live.jk.net.response.UserInfoResponse;

public interface BroadcasterContract {

    interface Presenter extends BasePresenter {

        void getAuthInfo();
    }

    interface View extends BaseView<BroadcasterPresenter> {

        void getAuthInfoSuccess(UserInfoResponse data);
    }
}
