/*
 * Drives the pay screen. On start it fetches the list of purchasable combos. It then requests an
 * Alipay or WeChat order for a chosen combo id, and fetches the wallet balance, when the activity
 * asks. Every request follows the same observer pattern: showLoading in start(), forward the
 * response to the activity in success(), dismissLoading in completed(). The presenter keeps no
 * state of its own, so the order of these calls is decided entirely by the activity.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.mine.contract.PayContract;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.WalletResponse;

import java.util.List;

public class PayPresenter extends BasePresenterImp<PayActivity> implements PayContract.Presenter {
    public PayPresenter(PayActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        // Only the combo list loads automatically; orders and the wallet are fetched on demand.
        super.start();

        getPayComboList();
    }

    @Override
    public void getPayComboList() {

        // BaseListObserver delivers the result as a List, which is handed to the view unchanged.
        ApiFactory.getInstance().getPayComboList(new BaseListObserver<PayComboResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(List<PayComboResponse> list) {

                view.getPayComboListSuccess(list);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }


    @Override
    public void getAliPayOrder(String id) {

        // The combo id goes straight into the order request, and the order response reaches the
        // view as it is.
        ApiFactory.getInstance().getAliPayOrder(id, new BaseEntityObserver<AliPayOrderResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(AliPayOrderResponse response) {
                view.getAliPayOrderSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getWXPayOrder(String id) {

        // Same flow as getAliPayOrder, but against the WeChat order call with its own response
        // type.
        ApiFactory.getInstance().getWXPayOrder(id, new BaseEntityObserver<WXPayOrderResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(WXPayOrderResponse response) {

                view.getWXPayOrderSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }

    @Override
    public void getWalletDetail() {

        // Same wallet request WalletPresenter makes, reported here through getWalletDetailSuccess.
        ApiFactory.getInstance().getWallet(new BaseEntityObserver<WalletResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(WalletResponse response) {
                view.getWalletDetailSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
