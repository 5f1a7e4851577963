/*
 * Declares the diamond-to-money exchange screen. The presenter fetches a combo list and exchanges
 * by an id string. The view gets the combo items and the exchange result, and hands over its
 * header view.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.DiamondToMoneyPresenter;
import com.live.jk.net.ComboListResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;

import java.util.List;

public interface DiamondToMoneyContract {

    interface View extends BaseView<DiamondToMoneyPresenter> {

        void diamondToMoneySuccess(DiamondToMoneyResponse response);

        void getComboListSuccess(List<ComboListResponse.Combo> comboListResponse);

        android.view.View getHeadView();
    }

    interface Presenter extends BasePresenter {

        void diamondToMoney(String id);

        void getComboList();
    }
}
