/*
 * Declares one paged wallet-detail list. The presenter offers refresh and loadMore, and the view
 * gets WalletDetailResponse pages, with hasMore only on load-more.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.presenter.WalletDetailChildPresenter;
import com.live.jk.net.response.WalletDetailResponse;

import java.util.List;

public interface WalletDetailChildContract {

    interface View extends BaseView<WalletDetailChildPresenter> {

        void finishRefresh(List<WalletDetailResponse> list);

        void finishLoadMore(List<WalletDetailResponse> list, boolean hasMore);

    }

    interface Presenter extends BasePresenter {

        /**
         * Selects the EWalletDetailType that this list's pages are for.
         */
        void setType(EWalletDetailType type);

        void refresh();

        void loadMore();
    }
}
