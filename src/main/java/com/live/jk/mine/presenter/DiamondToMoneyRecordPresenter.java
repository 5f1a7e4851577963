/*
 * Pages through diamond-to-money records using the page counter inherited from BasePresenterImp.
 * refresh reloads from the first page and gives the list to the view's refresh handler. loadMore
 * asks for the next page and gives the list, plus the server's has-next flag, to the load-more
 * handler. On failure each path passes null to the view so it can end its refresh or loading
 * state.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.mine.contract.DiamondToMoneyRecordContract;
import com.live.jk.mine.views.activity.DiamondToMoneyRecordActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;

import java.util.List;

public class DiamondToMoneyRecordPresenter extends BasePresenterImp<DiamondToMoneyRecordActivity>
        implements DiamondToMoneyRecordContract.Presenter {

    public DiamondToMoneyRecordPresenter(DiamondToMoneyRecordActivity view) {
        super(view);
    }

    @Override
    public void refresh() {
        // Resetting before the request means the next loadMore asks for page 2.
        page = 1;
        ApiFactory.getInstance().getDiamondToMoneyRecordList(page,
                new BaseEntityListObserver<DiamondToMoneyRecordResponse>() {
                    @Override
                    protected void success(List<DiamondToMoneyRecordResponse> list, boolean isHasNext) {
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
        ApiFactory.getInstance().getDiamondToMoneyRecordList(page,
                new BaseEntityListObserver<DiamondToMoneyRecordResponse>() {

                    @Override
                    protected void success(List<DiamondToMoneyRecordResponse> list, boolean isHasNext) {
                        view.finishLoadMore(list, isHasNext);
                    }

                    @Override
                    protected void error() {
                        super.error();
                        // Undoes the increment so a retry asks for the same page: if page 3 fails,
                        // page goes back to 2 and the next loadMore asks for 3 again. Passing true
                        // keeps the view treating more pages as available.
                        page--;
                        view.finishLoadMore(null, true);
                    }
                });
    }
}
