/*
 * Presenter for the wallet detail activity with no behavior beyond the base presenter it is built
 * on.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.mine.contract.WalletDetailContract;
import com.live.jk.mine.views.activity.WalletDetailActivity;

public class WalletDetailPresenter extends BasePresenterImp<WalletDetailActivity> implements WalletDetailContract.Presenter {
    public WalletDetailPresenter(WalletDetailActivity activity) {
        super(activity);
    }
}
