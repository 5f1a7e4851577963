/*
 * Pages through one category of wallet records for a child fragment. setType must be called before
 * refresh or loadMore, because both pass detailType to getWalletDetail. refresh resets the
 * inherited page counter to 1. loadMore advances the counter and rolls it back on error, so the
 * failed page is asked for again next time.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.mine.contract.WalletDetailChildContract;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.views.fragment.WalletDetailChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.WalletDetailResponse;

import java.util.List;

/**
 * @description 钱包子目录P
 */
public class WalletDetailChildPresenter extends BasePresenterImp<WalletDetailChildFragment> implements WalletDetailChildContract.Presenter {

    /**
     * Null until setType is called.
     */
    private EWalletDetailType detailType;

    public WalletDetailChildPresenter(WalletDetailChildFragment fragment) {
        super(fragment);
    }

    @Override
    public void setType(EWalletDetailType type) {
        this.detailType = type;
    }

    @Override
    public void refresh() {
        // Resets to the first page, so a refresh after several loadMore calls starts again from
        // page 1.
        page = 1;
        ApiFactory.getInstance().getWalletDetail(detailType, page, new BaseEntityListObserver<WalletDetailResponse>() {
            @Override
            protected void success(List<WalletDetailResponse> list, boolean hasMore) {
                view.finishRefresh(list);
            }

            @Override
            protected void error() {
                super.error();
                // null tells the view that the refresh failed; hasMore is not used on refresh.
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void loadMore() {
        // Incremented before the request, so after a refresh at page 1 the first loadMore asks for
        // page 2.
        page++;

        ApiFactory.getInstance().getWalletDetail(detailType, page, new BaseEntityListObserver<WalletDetailResponse>() {
            @Override
            protected void success(List<WalletDetailResponse> list, boolean hasMore) {
                view.finishLoadMore(list, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                // Undo the increment: if page 3 fails, page goes back to 2 and the next loadMore
                // asks for 3 again. hasMore is passed as true so loading more stays possible.
                page--;
                view.finishLoadMore(null,true);
            }
        });
    }
}
