/*
 * Declares the contract for a user search screen. The presenter runs a search, pages further
 * results for the same query, and toggles attention on one result row. The view receives the first
 * page, later pages with a has-more flag, and per-row outcomes.
 */
package com.live.jk.broadcaster.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.activity.SearchPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public interface SearchContract {


    interface Presenter extends BasePresenter {

        void search(String value);

        void loadMore();

        /**
         * The implementation does not use position for the request; it hands position back
         * unchanged in the view callback so the view can find the row.
         */
        void attention(SearchUserResponse response, int position);

        void cancelAttention(SearchUserResponse response, int position);
    }

    interface View extends BaseView<SearchPresenter> {

        void searchSuccess(List<SearchUserResponse> list);

        void finishLoadMore(List<SearchUserResponse> list, boolean hasMore);

        void attentionSuccess(SearchUserResponse response, int position);

        void cancelAttention(SearchUserResponse response, int position);
    }
}
