/*
 * Drives the contact list fragment. It fetches contacts of the category given to setType one page
 * at a time through ApiFactory, and it follows or unfollows single contacts while a loading
 * indicator is shown. Paging uses the page counter inherited from the base presenter: refresh
 * resets it and loadMore advances it, so both methods work on that one shared value.
 */
package com.live.jk.message.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.message.contract.ContactChildContract;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.views.fragment.ContactChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ContactResponse;

import java.util.List;

public class ContactChildPresenter extends BasePresenterImp<ContactChildFragment> implements ContactChildContract.Presenter {

    /**
     * Category sent with every list request; it stays null until setType runs and is passed as is
     * to getContactList.
     */
    private EContactType contactType;

    public ContactChildPresenter(ContactChildFragment view) {
        super(view);
    }

    @Override
    public void setType(EContactType type) {
        this.contactType = type;
    }

    @Override
    public void refresh() {
        page = 1;
        // The null first argument is the search condition slot that ContactPresenter.search fills,
        // so this request carries no condition.
        ApiFactory.getInstance().getContactList(null, contactType, page, new BaseEntityListObserver<ContactResponse>() {
            @Override
            protected void success(List<ContactResponse> list, boolean hasMore) {
                view.finishRefresh(list);
            }

            @Override
            protected void error() {
                super.error();
                // A failed refresh still reaches the view, with null in place of the list.
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is made; after a refresh the page is 1, so the
        // first loadMore asks for page 2.
        page++;
        ApiFactory.getInstance().getContactList(null, contactType, page, new BaseEntityListObserver<ContactResponse>() {
            @Override
            protected void success(List<ContactResponse> list, boolean hasMore) {
                view.finishLoadMore(list, hasMore);
            }

            @Override
            public void onError(Throwable tr) {
                // On failure the page is stepped back. A failed request for page 2 leaves the page
                // at 1, so the next loadMore asks for page 2 again.
                super.onError(tr);
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }

    @Override
    public void attention(final ContactResponse contactEntity, final int position) {
        ApiFactory.getInstance().attention(contactEntity.getUser_id(), new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.attentionSuccess(contactEntity, position);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void cancelAttention(final ContactResponse contactEntity, final int position) {
        ApiFactory.getInstance().cancelAttention(contactEntity.getUser_id(), new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.cancelAttentionSuccess(contactEntity, position);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

}
