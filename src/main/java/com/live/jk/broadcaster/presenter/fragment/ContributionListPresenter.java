/*
 * Issues one close-list request for each getCloseList call and moves the fragment through it.
 * start shows the loading view, success hands the CloseResponse list to getCloseListSuccess, and
 * completed dismisses the loading view. Nothing is cached, so every call fetches the list again.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.contract.fragment.CloseListChildContract;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.CloseListChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

/**
 * Fetches the close list for a user and list type into a CloseListChildFragment, and shows a
 * loading view while the request runs.
 */
public class ContributionListPresenter extends BasePresenterImp<CloseListChildFragment> implements CloseListChildContract.Presenter {
    public ContributionListPresenter(CloseListChildFragment view) {
        super(view);
    }

    @Override
    public void getCloseList(String userId, ECloseListType listType) {
        ApiFactory.getInstance().getCloseList(userId, listType, new BaseListObserver<CloseResponse>() {
            @Override
            protected void start() {
                super.start();
                // Runs as the request begins, before any data has arrived.
                view.showLoading();
            }

            @Override
            protected void success(List<CloseResponse> list) {
                view.getCloseListSuccess(list);
            }

            @Override
            protected void completed() {
                super.completed();
                // Paired with the showLoading in start, so the loading view does not stay visible
                // after the request ends.
                view.dismissLoading();
            }
        });
    }
}
