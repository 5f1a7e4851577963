/*
 * Pages through the gift message list for the gift record screen, using the page counter inherited
 * from the base presenter. Refresh resets the counter to 1 and loadMore advances it, and each
 * result reaches the view through the matching finish callback.
 */
package com.live.jk.message.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.message.contract.GiftRecordContract;
import com.live.jk.message.views.activity.GiftRecordActivity;
import com.live.jk.net.ApiFactory;

import java.util.List;

public class GiftRecordPresenter extends BasePresenterImp<GiftRecordActivity> implements GiftRecordContract.Presenter {

    public GiftRecordPresenter(GiftRecordActivity view) {
        super(view);
    }

    @Override
    public void refresh() {
        page = 1;
        ApiFactory.getInstance().getMessageGiftList(page, new BaseEntityListObserver<MessageGiftResponse>() {
            @Override
            protected void success(List<MessageGiftResponse> list, boolean hasMore) {
                view.finishRefresh(list);
            }

            @Override
            protected void error() {
                super.error();
                // A failed refresh still calls finishRefresh, with null in place of the list.
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void loadMore() {
        page++;
        ApiFactory.getInstance().getMessageGiftList(page, new BaseEntityListObserver<MessageGiftResponse>() {
            @Override
            protected void success(List<MessageGiftResponse> list, boolean hasMore) {
                view.finishLoadMore(list, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                // Stepping back undoes the increment above. After a failed request for page 3, the
                // next loadMore asks for page 3 again.
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }

}
