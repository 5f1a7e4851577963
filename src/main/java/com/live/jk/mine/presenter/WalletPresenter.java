/*
 * Fetches the wallet summary for the wallet activity, showing loading during the call and passing
 * the response to getWalletSuccess. start() adds nothing to the base class, so the wallet loads
 * only when the activity calls getWalletDetail.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.contract.WalletContract;
import com.live.jk.mine.views.activity.WalletActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.WalletResponse;

/**
 * @description 钱包Presenter
 */
public class WalletPresenter extends BasePresenterImp<WalletActivity> implements WalletContract.Presenter {
    public WalletPresenter(WalletActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void getWalletDetail() {
        // Loading shown in start() is hidden in completed(), whether the request succeeds or
        // fails.
        ApiFactory.getInstance().getWallet(new BaseEntityObserver<WalletResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(WalletResponse response) {
                view.getWalletSuccess(response);

            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
