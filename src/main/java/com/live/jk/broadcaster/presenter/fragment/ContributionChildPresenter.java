/*
 * Requests the contribution list for a room and list type and passes each successful result to
 * ContributionChildFragment through getCloseListSuccess. It shows no loading view, because start
 * and completed only run the observer's base behaviour.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.contract.fragment.ContributionChildContract;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.ContributionChildFragment;
import com.live.jk.home.entity.ContributeBean;
import com.live.jk.net.ApiFactory;

import java.util.List;

/**
 * Loads the contribution list for a room and list type. The method keeps the getCloseList name
 * from its contract.
 */
public class ContributionChildPresenter extends BasePresenterImp<ContributionChildFragment> implements ContributionChildContract.Presenter {
    public ContributionChildPresenter(ContributionChildFragment view) {
        super(view);
    }

    @Override
    public void getCloseList(String roomId, ECloseListType listType) {
        // The room id and list type go to the request unchanged.
        ApiFactory.getInstance().getContributeList(roomId, listType, new BaseListObserver<ContributeBean>() {
            @Override
            protected void start() {
                // Only the base start runs here; the fragment gets no loading call.
                super.start();
            }

            @Override
            protected void success(List<ContributeBean> list) {
                // The ContributeBean list goes to the view exactly as the request returned it.
                view.getCloseListSuccess(list);
            }

            @Override
            protected void completed() {
                super.completed();
            }
        });
    }
}
