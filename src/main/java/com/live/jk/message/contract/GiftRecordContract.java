/*
 * Pairs the gift record screen with a presenter that pages through gift messages. Refresh restarts
 * from the first page and answers through finishRefresh, while loadMore answers through
 * finishLoadMore with a flag telling whether more pages remain.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.message.presenter.GiftRecordPresenter;

import java.util.List;

/**
 * 类描述:礼物记录契约
 *
 */
public interface GiftRecordContract {

    interface View extends BaseView<GiftRecordPresenter> {

        void finishRefresh(List<MessageGiftResponse> list);

        void finishLoadMore(List<MessageGiftResponse> list, boolean hasMore);

    }

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();

    }

}
