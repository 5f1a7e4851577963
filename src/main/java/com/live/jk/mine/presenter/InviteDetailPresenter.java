/*
 * Pages through invite detail records using the inherited page counter. refresh reloads from page
 * 1 and gives the list to the view's refresh handler. loadMore asks for the next page and passes
 * the list along with the server's has-next flag. Errors pass null to the view so it can end its
 * refresh or load state.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.mine.contract.InviteDetailContract;
import com.live.jk.mine.views.activity.InviteDetailActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.InviteDetailResponse;

import java.util.List;

public class InviteDetailPresenter extends BasePresenterImp<InviteDetailActivity>
        implements InviteDetailContract.Presenter {

    public InviteDetailPresenter(InviteDetailActivity view) {
        super(view);
    }

    @Override
    public void refresh() {
        // Resetting first means the next loadMore asks for page 2.
        page = 1;
        ApiFactory.getInstance().getInviteDetail(page,
                new BaseEntityListObserver<InviteDetailResponse>() {
                    @Override
                    protected void success(List<InviteDetailResponse> list, boolean isHasNext) {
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
        page += 1;
        ApiFactory.getInstance().getInviteDetail(page,
                new BaseEntityListObserver<InviteDetailResponse>() {

                    @Override
                    protected void success(List<InviteDetailResponse> list, boolean isHasNext) {
                        view.finishLoadMore(list, isHasNext);
                    }

                    @Override
                    protected void error() {
                        super.error();
                        // Undoes the increment so a retry asks for the same page: a failed page 4
                        // leaves page at 3. Passing true keeps the view offering more pages after
                        // a failure.
                        page--;
                        view.finishLoadMore(null, true);
                    }
                });
    }
}
