/*
 * Declares a paged list of invite details. The presenter offers refresh and loadMore, and the view
 * receives InviteDetailResponse items through finishRefresh or finishLoadMore.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.InviteDetailPresenter;
import com.live.jk.net.response.InviteDetailResponse;

import java.util.List;

/**
 * Describe:邀请明细
 */

public interface InviteDetailContract {

    /**
     * finishRefresh carries no end flag; only finishLoadMore reports hasMore.
     */
    interface View extends BaseView<InviteDetailPresenter> {

        void finishRefresh(List<InviteDetailResponse> responseList);

        /**
         * hasMore tells the view whether a further page is available.
         */
        void finishLoadMore(List<InviteDetailResponse> responseList, boolean hasMore);
    }

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();
    }
}
