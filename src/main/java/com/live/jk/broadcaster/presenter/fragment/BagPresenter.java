/*
 * Presenter for the bag fragment that hands its view to the shared base presenter and adds no
 * behaviour of its own.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.broadcaster.contract.fragment.BagContract;
import com.live.jk.broadcaster.views.fragment.BagFragment;

public class BagPresenter extends BasePresenterImp<BagFragment> implements BagContract.Presenter{

    public BagPresenter(BagFragment view) {
        super(view);
    }
}
