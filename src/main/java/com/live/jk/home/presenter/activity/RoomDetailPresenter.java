/*
 * Requests the mic details of the current room each time the presenter starts. The room id is
 * taken from the RoomBaseNew singleton rather than from the view, and the success callback passes
 * nothing on.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.RoomDetailContract;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

public class RoomDetailPresenter extends BasePresenterImp<RoomDetailActivity> implements RoomDetailContract.Presenter {
    public RoomDetailPresenter(RoomDetailActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getRoomDetail();
    }

    @Override
    public void getRoomDetail() {
        // The room id is read from RoomBaseNew at call time, so it has to be set there before
        // start triggers this request.
        ApiFactory.getInstance().getRoomMicDetail(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
            @Override
            protected void success() {
            }
        });
    }
}
