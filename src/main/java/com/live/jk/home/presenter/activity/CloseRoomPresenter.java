/*
 * Presenter for the close-room screen. It only hands its view to the base class and adds no
 * requests or behavior of its own.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.broadcaster.contract.activity.CloseListContract;
import com.live.jk.home.views.activity.CloseRoomActivity;

public class CloseRoomPresenter extends BasePresenterImp<CloseRoomActivity> implements CloseListContract.Presenter {
    public CloseRoomPresenter(CloseRoomActivity view) {
        super(view);
    }
}
