/*
 * Binds ContributionActivity to a presenter with no behaviour of its own. It implements the empty
 * CloseListContract.Presenter and only passes the view to BasePresenterImp.
 */
package com.live.jk.broadcaster.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.broadcaster.contract.activity.CloseListContract;
import com.live.jk.home.views.activity.ContributionActivity;

public class ContributionPresenter extends BasePresenterImp<ContributionActivity> implements CloseListContract.Presenter {

    public ContributionPresenter(ContributionActivity view) {
        super(view);
    }
}
