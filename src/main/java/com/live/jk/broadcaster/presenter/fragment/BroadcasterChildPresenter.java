/*
 * Loads pages of broadcasters of one type for BroadcasterChildFragment. Both refresh and loadMore
 * send the type last stored by setType, which is null until setType runs. refresh sets the
 * inherited page counter to 1 and has the view replace its list. loadMore advances the counter and
 * has the view append, stepping the counter back if the request fails.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.broadcaster.contract.fragment.BroadcasterChildContract;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.views.fragment.BroadcasterChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BroadcasterResponse;

import java.util.List;

public class BroadcasterChildPresenter extends BasePresenterImp<BroadcasterChildFragment> implements BroadcasterChildContract.Presenter {

    /**
     * Null until setType runs; after that it is sent unchanged with every page request.
     */
    private EBroadcasterType broadcasterType = null;

    public BroadcasterChildPresenter(BroadcasterChildFragment view) {
        super(view);
    }

    @Override
    public void setType(EBroadcasterType type) {
        broadcasterType = type;
    }

    @Override
    public void refresh() {
        page = 1;
        // Passes null as the third argument; the list observer reports the rows and whether more
        // follow.
        ApiFactory.getInstance().getBroadcasterList(broadcasterType, page, null, new BaseEntityListObserver<BroadcasterResponse>() {
            @Override
            protected void success(List<BroadcasterResponse> list, boolean hasMore) {
                view.finishRefresh(list);
            }

            @Override
            protected void error() {
                super.error();
                // A null list tells the view the refresh failed while still letting it close the
                // refresh state.
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void loadMore() {
        // Incremented before the request, so a refresh followed by one loadMore asks for page 2.
        page++;
        ApiFactory.getInstance().getBroadcasterList(broadcasterType, page, null, new BaseEntityListObserver<BroadcasterResponse>() {
            @Override
            protected void success(List<BroadcasterResponse> list, boolean hasMore) {
                view.finishLoadMore(list, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                // Undoes the increment so the next loadMore retries the same page; a failed
                // request for page 3 leaves the counter at 2.
                page--;
                // Reports no rows and hasMore true after a failed page.
                view.finishLoadMore(null, true);
            }
        });
    }
}
