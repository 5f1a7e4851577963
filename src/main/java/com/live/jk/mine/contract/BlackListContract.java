package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.BlackListPresenter;
import com.live.jk.net.response.BlackResponse;

import java.util.List;

/**
 * Describe:黑名单
 */

public interface BlackListContract {

    /**
     * Refresh also supplies a total count, while load-more supplies a hasMore flag instead.
     * getHeadView lets the presenter reach the list header.
     */
    interface View extends BaseView<BlackListPresenter> {

        /**
         * 刷新成功
         * @param count
         * @param responseList
         */
        void finishRefresh(int count, List<BlackResponse> responseList);

        /**
         * 加载更多
         * @param responseList
         * @param hasMore
         */
        void finishLoadMore(List<BlackResponse> responseList, boolean hasMore);

        /**
         * 删除成功
         * @param position
         */
        void removeFromBlackListSuccess(int position);

        /**
         * 获取 headview
         * @return
         */
        android.view.View getHeadView();
    }

    /**
     * removeFromBlackList takes the user id and the list position, but removeFromBlackListSuccess
     * receives only the position.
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

        /**
         * 删除
         * @param userId
         * @param position
         */
        void removeFromBlackList(String userId, int position);
    }
}
