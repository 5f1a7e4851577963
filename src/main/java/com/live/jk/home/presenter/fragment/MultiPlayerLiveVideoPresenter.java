/*
 * Presenter for the multi-player live video screen; it only passes its view to BasePresenterImp
 * and adds no requests of its own.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.home.contract.fragment.MultiPlayerLiveVideoContract;
import com.live.jk.home.views.fragment.MultiPlayerLiveVideoFragment;

public class MultiPlayerLiveVideoPresenter extends BasePresenterImp<MultiPlayerLiveVideoFragment> implements MultiPlayerLiveVideoContract.Presenter {

    public MultiPlayerLiveVideoPresenter(MultiPlayerLiveVideoFragment view) {
        super(view);
    }

}
