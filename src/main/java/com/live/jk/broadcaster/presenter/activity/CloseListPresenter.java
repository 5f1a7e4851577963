/*
 * Binds CloseListActivity to a presenter with no behaviour of its own. It only passes the view to
 * BasePresenterImp.
 */
package com.live.jk.broadcaster.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.broadcaster.contract.activity.CloseListContract;
import com.live.jk.broadcaster.views.activity.CloseListActivity;

public class CloseListPresenter extends BasePresenterImp<CloseListActivity> implements CloseListContract.Presenter {

    public CloseListPresenter(CloseListActivity view) {
        super(view);
    }


}
