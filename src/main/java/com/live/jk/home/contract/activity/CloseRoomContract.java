/*
 * Empty contract that only ties a view type to CloseRoomPresenter through the shared base view and
 * presenter interfaces.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.activity.CloseRoomPresenter;

public class CloseRoomContract {
    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseView<CloseRoomPresenter> {

    }
}
