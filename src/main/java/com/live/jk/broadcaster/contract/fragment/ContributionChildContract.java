/*
 * Declares a contract that fetches ContributeBean entries for a room id and an ECloseListType. It
 * keeps the getCloseList naming even though it is keyed by room rather than by user.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.presenter.fragment.ContributionChildPresenter;
import com.live.jk.home.entity.ContributeBean;

import java.util.List;

public interface ContributionChildContract {

    interface Presenter extends BasePresenter {
        void getCloseList(String roomId, ECloseListType type);
    }

    interface View extends BaseView<ContributionChildPresenter> {
        void getCloseListSuccess(List<ContributeBean> list);
    }
}
