/*
 * Declares a paged list contract. The presenter refreshes or loads the next page for a chosen
 * EBroadcasterType. The view receives the refreshed list, or a further page together with a flag
 * telling whether another page exists.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.presenter.fragment.BroadcasterChildPresenter;
import com.live.jk.net.response.BroadcasterResponse;

import java.util.List;

public interface BroadcasterChildContract {

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();

        void setType(EBroadcasterType type);
    }

    interface View extends BaseView<BroadcasterChildPresenter> {

        void finishRefresh(List<BroadcasterResponse> list);

        void finishLoadMore(List<BroadcasterResponse> list, boolean isHasNext);
    }
}
