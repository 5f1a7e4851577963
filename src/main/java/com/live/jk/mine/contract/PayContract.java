/*
 * Declares the recharge center. The presenter loads the pay combo list and wallet details, and
 * requests an order for a goods string through either WeChat Pay or Alipay. Each request has a
 * matching success callback on the view, which carries its response body.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.PayPresenter;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.WalletResponse;

import java.util.List;

/**
 * Describe:充值中心
 */

public interface PayContract {

    interface View extends BaseView<PayPresenter> {

        /**
         * 获取充值列表成功
         * @param body
         */
        void getPayComboListSuccess(List<PayComboResponse> body);

        /**
         * 获取钱包详情
         * @param body
         */
        void getWalletDetailSuccess(WalletResponse body);

        /**
         * 获取微信预付单成功
         * @param body
         */
        void getWXPayOrderSuccess(WXPayOrderResponse body);

        /**
         * 获取支付宝订单成功
         * @param body
         */
        void getAliPayOrderSuccess(AliPayOrderResponse body);
    }

    /**
     * Both order methods take a goods string. The view gets a WXPayOrderResponse or an
     * AliPayOrderResponse back, depending on which one was called.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取支付套餐
         */
        void getPayComboList();

        /**
         * 获取钱包详情
         */
        void getWalletDetail();

        /**
         * 获取微信预订单
         * @param goods
         */
        void getWXPayOrder(String goods);

        /**
         * 获取支付宝订单
         * @param goods
         */
        void getAliPayOrder(String goods);
    }
}
