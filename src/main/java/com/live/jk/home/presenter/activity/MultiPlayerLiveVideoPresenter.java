/*
 * Presenter for the multi-player live video screen. It only passes its view to the base class and
 * defines no requests or callbacks itself.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.home.contract.activity.MultiPlayerLiveVideoContract;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;

public class MultiPlayerLiveVideoPresenter extends BasePresenterImp<MultiPlayerLiveVideoActivity> implements MultiPlayerLiveVideoContract.Presenter {
    public MultiPlayerLiveVideoPresenter(MultiPlayerLiveVideoActivity view) {
        super(view);
    }
}
