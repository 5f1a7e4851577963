/*
 * Runs contact searches for the contact screen. Each search sends the condition, category and page
 * to the contact list endpoint and shows a loading indicator for the duration. The results come
 * back together with the query that produced them.
 */
package com.live.jk.message.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.message.contract.ContactContract;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ContactResponse;

import java.util.List;

public class ContactPresenter extends BasePresenterImp<ContactActivity> implements ContactContract.Presenter {

    public ContactPresenter(ContactActivity view) {
        super(view);
    }

    @Override
    public void search(final String condition, final EContactType type, int page) {
        ApiFactory.getInstance().getContactList(condition, type, page, new BaseEntityListObserver<ContactResponse>() {

            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(List<ContactResponse> list, boolean hasMore) {
                // The hasMore flag is dropped here. The condition and type are echoed back so the
                // view can tell which query this list answers.
                view.searchSuccess(list, condition, type);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

}
