/*
 * Declares a paged record list of diamond-to-money exchanges. The presenter offers refresh and
 * loadMore, and the view gets each page of DiamondToMoneyRecordResponse items through the matching
 * finish callback.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.DiamondToMoneyRecordPresenter;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;

import java.util.List;

public interface DiamondToMoneyRecordContract {

    /**
     * finishRefresh carries no end flag; only finishLoadMore reports hasMore.
     */
    interface View extends BaseView<DiamondToMoneyRecordPresenter> {

        void finishRefresh(List<DiamondToMoneyRecordResponse> responseList);

        /**
         * hasMore tells the view whether another page can be loaded.
         */
        void finishLoadMore(List<DiamondToMoneyRecordResponse> responseList, boolean hasMore);
    }

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();
    }
}
