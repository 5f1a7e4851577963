/*
 * Pages through the user's bag items: refresh restarts at page 1 and hands the view a fresh list,
 * while loadMore requests the next page and hands it over with a has-more flag. Both calls use the
 * page counter inherited from the base presenter, so they share state, and the outcome of one
 * request decides which page the next one asks for.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.mine.contract.BagContract;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BagResponse;

import java.util.List;

public class BagPresenter extends BasePresenterImp<BagActivity> implements BagContract.Presenter {

    public BagPresenter(BagActivity activity) {
        super(activity);
    }

    @Override
    public void refresh() {
        // Resetting to 1 before the request means the next loadMore asks for page 2.
        page = 1;
        ApiFactory.getInstance().getBagList(page, new BaseEntityListObserver<BagResponse>() {

            @Override
            protected void success(List<BagResponse> list, boolean hasMore) {
                view.finishRefresh(list);
            }

            // A failed refresh still hands null to the view so it can end its refresh state.
            @Override
            protected void error() {
                super.error();
                view.finishRefresh(null);
            }

            // Receives the whole response rather than the list alone, so the view can read the
            // total from it.
            @Override
            protected void successSup(BaseEntityListResponse<BagResponse> response) {
                view.totalCount(response);
            }
        });
    }

    @Override
    public void loadMore() {
        // Incremented before the request, so the page asked for is the one after the last page
        // loaded.
        page++;
        ApiFactory.getInstance().getBagList(page, new BaseEntityListObserver<BagResponse>() {

            @Override
            protected void success(List<BagResponse> list, boolean hasMore) {
                view.finishLoadMore(list, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                // Roll back the page so the next loadMore retries the page that failed. hasMore is
                // passed as true.
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }

}
