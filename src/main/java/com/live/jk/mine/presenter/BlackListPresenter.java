/*
 * Loads the user's blacklist a page at a time and removes single entries. refresh and loadMore
 * share the inherited page counter: refresh resets it to 1 and loadMore increments it. Removal
 * passes the list position back to the view so it can drop that row without reloading.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.mine.contract.BlackListContract;
import com.live.jk.mine.views.activity.BlackListActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BlackResponse;

import java.util.List;

public class BlackListPresenter extends BasePresenterImp<BlackListActivity> implements BlackListContract.Presenter {

    public BlackListPresenter(BlackListActivity activity) {
        super(activity);
    }

    @Override
    public void refresh() {
        page = 1;
        ApiFactory.getInstance().getBlackList(page, new BaseEntityListObserver<BlackResponse>() {
            // Refresh reads both total and data from the full response here, which is why success
            // below is left empty.
            @Override
            protected void successSup(BaseEntityListResponse<BlackResponse> response) {
                view.finishRefresh(response.getTotal(), response.getData());
            }

            @Override
            protected void error() {
                super.error();
                // On failure the view gets a total of 0 and a null list.
                view.finishRefresh(0, null);
            }

            // Required by the observer type; refresh handles its result in successSup instead.
            @Override
            protected void success(List<BlackResponse> list, boolean hasMore) {

            }

        });
    }

    @Override
    public void loadMore() {
        // Bumped before the request, so after a refresh the first loadMore asks for page 2.
        page++;
        ApiFactory.getInstance().getBlackList(page, new BaseEntityListObserver<BlackResponse>() {

            @Override
            protected void success(List<BlackResponse> list, boolean hasMore) {
                view.finishLoadMore(list, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                // Roll back the page so a retry asks for the same page again. hasMore is passed as
                // true.
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }

    @Override
    public void removeFromBlackList(String userId, final int position) {
        ApiFactory.getInstance().removeFromBlackList(userId, new BaseObserver() {

            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // The view is told only after the server confirms; on failure
                // removeFromBlackListSuccess is not called.
                view.removeFromBlackListSuccess(position);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
