/*
 * Loads the full list for one user as soon as the presenter starts and forwards it to
 * CloseAllListActivity. setUserId must run before start, because start calls getCloseAllList,
 * which sends the stored id. The request is fixed to CLOSE_LIST_TYPE_TOTAL. A loading indicator is
 * shown from the observer's start until its completed callback.
 */
package com.live.jk.broadcaster.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.contract.activity.CloseAllListContract;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

public class CloseAllListPresenter extends BasePresenterImp<CloseAllListActivity> implements CloseAllListContract.Presenter {

    /**
     * Stays null until setUserId is called; each request sends whatever value is stored at that
     * moment.
     */
    private String userId;

    public CloseAllListPresenter(CloseAllListActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // Fetching here means the list loads automatically, so the user id has to be set earlier.
        getCloseAllList();
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void getCloseAllList() {
        ApiFactory.getInstance().getCloseList(userId, ECloseListType.CLOSE_LIST_TYPE_TOTAL, new BaseListObserver<CloseResponse>() {
            @Override
            protected void start() {
                super.start();
                // showLoading here is paired with dismissLoading in completed, so the indicator
                // brackets the whole request.
                view.showLoading();
            }

            @Override
            protected void success(List<CloseResponse> list) {
                // The list is passed through unchanged; any ordering or empty-list handling is up
                // to the view.
                view.getCloseAllListSuccess(list);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
