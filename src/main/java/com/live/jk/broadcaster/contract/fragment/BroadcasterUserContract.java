/*
 * Declares a paged list of SearchUserResponse entries selected by a string type. finishRefresh
 * takes the refreshed list, and finishLoadMore takes a further page plus a flag telling whether
 * more pages follow.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.fragment.BroadcasterUserPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public interface BroadcasterUserContract {

    interface Presenter extends BasePresenter {
        void refresh();

        void loadMore();

        void setType(String type);
    }

    interface View extends BaseView<BroadcasterUserPresenter> {
        void finishRefresh(List<SearchUserResponse> list);

        void finishLoadMore(List<SearchUserResponse> list, boolean isHasNext);
    }
}
