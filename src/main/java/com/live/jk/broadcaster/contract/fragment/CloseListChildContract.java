/*
 * Declares a contract in which the presenter fetches CloseResponse entries for a user id and an
 * ECloseListType period. The view then receives the resulting list in one callback.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.presenter.fragment.CloseListChildPresenter;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

public interface CloseListChildContract {

    interface Presenter extends BasePresenter {
        void getCloseList(String userId, ECloseListType type);
    }

    interface View extends BaseView<CloseListChildPresenter> {
        void getCloseListSuccess(List<CloseResponse> list);
    }
}
