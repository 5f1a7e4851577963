/*
 * Declares a room detail request that takes no arguments and a view callback that chooses a
 * fragment from an int room type.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.activity.RoomDetailPresenter;

public interface RoomDetailContract {
    interface Presenter extends BasePresenter {
        void getRoomDetail();
    }

    interface View extends BaseView<RoomDetailPresenter> {
        void showFragment(int roomType);
    }
}
