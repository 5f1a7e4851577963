/*
 * Runs a paged user search for BroadCastUserFragment, filtered by the type string set through
 * setType. refresh sets the inherited page counter to 1 and has the fragment replace its list.
 * loadMore advances the counter and has the fragment append. Both requests also call the fragment
 * on failure, with a null list, so it always ends its refresh or load-more state.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.broadcaster.contract.fragment.BroadcasterUserContract;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class BroadcasterUserPresenter extends BasePresenterImp<BroadCastUserFragment> implements BroadcasterUserContract.Presenter {
    /**
     * Sent as the second argument of every searchUser call; null until setType runs.
     */
    private String broadcasterType;

    public BroadcasterUserPresenter(BroadCastUserFragment view) {
        super(view);
    }

    @Override
    public void setType(String broadcasterType) {
        this.broadcasterType = broadcasterType;
    }

    @Override
    public void refresh() {
        page = 1;

        // On error, finishRefresh is called with null so the view still ends the refresh.
        ApiFactory.getInstance().searchUser(page, broadcasterType, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void success(List<SearchUserResponse> list, boolean hasMore) {
                view.finishRefresh(list);
            }

            @Override
            protected void error() {
                super.error();
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void loadMore() {
        // Advanced before the call so the request asks for the next page; for example, 1 becomes
        // 2.
        page++;
        ApiFactory.getInstance().searchUser(page, broadcasterType, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void success(List<SearchUserResponse> list, boolean hasMore) {
                view.finishLoadMore(list, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                // Steps the counter back after a failed page so a retry asks for the same page
                // again; a failed page 2 leaves it at 1.
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }
}
