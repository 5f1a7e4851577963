/*
 * Presenter for the gift fragment that passes its view to the shared base presenter and defines no
 * requests or state of its own.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.broadcaster.contract.fragment.GiftContract;
import com.live.jk.broadcaster.views.fragment.GiftFragment;

public class GiftPresenter extends BasePresenterImp<GiftFragment> implements GiftContract.Presenter {

    public GiftPresenter(GiftFragment view) {
        super(view);
    }
}
