/*
 * Backs the diamond exchange screen: on start it loads the available combos, and diamondToMoney
 * submits an amount and passes the server's reply to the view. Both requests show loading when
 * they start and hide it in their completion callback.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.contract.DiamondToMoneyContract;
import com.live.jk.mine.views.activity.DiamondToMoneyActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.ComboListResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;

public class DiamondToMoneyPresenter extends BasePresenterImp<DiamondToMoneyActivity> implements DiamondToMoneyContract.Presenter {

    public DiamondToMoneyPresenter(DiamondToMoneyActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        super.start();

        // Combos are requested from start, so each start of the presenter asks the server again.
        getComboList();
    }

    @Override
    public void getComboList() {
        ApiFactory.getInstance().getComboList(new BaseEntityObserver<ComboListResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(ComboListResponse response) {
                // Only the combo list is forwarded; other fields of the response are not used
                // here.
                view.getComboListSuccess(response.getCombo());
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void diamondToMoney(String coin) {
        ApiFactory.getInstance().diamondToMoney(coin, new BaseEntityObserver<DiamondToMoneyResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(DiamondToMoneyResponse response) {
                // The whole response goes to the view, which decides what to show from it.
                view.diamondToMoneySuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
