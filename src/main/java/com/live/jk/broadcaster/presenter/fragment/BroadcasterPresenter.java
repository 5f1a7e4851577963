/*
 * Fetches the current user's info for BroadcasterFragment and passes it to getAuthInfoSuccess.
 * Only the success callback is overridden, so a failed request produces no call on the view from
 * this class.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.contract.fragment.BroadcasterContract;
import com.live.jk.broadcaster.views.fragment.BroadcasterFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;

public class BroadcasterPresenter extends BasePresenterImp<BroadcasterFragment> implements BroadcasterContract.Presenter{

    public BroadcasterPresenter(BroadcasterFragment view) {
        super(view);
    }

    @Override
    public void getAuthInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse entity) {
                // The whole response object goes to the view as it was received.
                view.getAuthInfoSuccess(entity);
            }
        });
    }
}
