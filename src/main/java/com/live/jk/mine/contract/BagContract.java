package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.mine.presenter.BagPresenter;
import com.live.jk.net.response.BagResponse;

import java.util.List;

/**
 * Describe:背包
 */

public interface BagContract {

    /**
     * totalCount gets the whole list response, apart from the page callbacks. Only this list's
     * load-more reports hasMore.
     */
    interface View extends BaseView<BagPresenter> {

        /**
         * 总数
         * @param response
         */
        void totalCount(BaseEntityListResponse response);

        /**
         * 刷新成功
         * @param responseList
         */
        void finishRefresh(List<BagResponse> responseList);

        /**
         * 加载更多
         * @param responseList
         */
        void finishLoadMore(List<BagResponse> responseList, boolean hasMore);
    }

    /**
     * refresh and loadMore take no arguments and return nothing; results come back on the view.
     */
    interface Presenter extends BasePresenter {

        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();
    }
}
