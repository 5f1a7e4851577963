/*
 * Defines the two halves of the contact list fragment's MVP pairing. The presenter pages through
 * contacts of one category and follows or unfollows a contact, and the view receives the pages and
 * the per-row results. The row position travels with each follow request, so the success callback
 * can name the row it applies to.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.presenter.ContactChildPresenter;
import com.live.jk.net.response.ContactResponse;

import java.util.List;

/**
 * 类描述:联系人碎片契约
 *
 */
public interface ContactChildContract {

    interface View extends BaseView<ContactChildPresenter> {

        void finishRefresh(List<ContactResponse> list);

        void finishLoadMore(List<ContactResponse> list, boolean hasMore);

        void attentionSuccess(ContactResponse response, int position);

        void cancelAttentionSuccess(ContactResponse response, int position);

        void toSessionActivity(ContactResponse response);

    }

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();

        void attention(ContactResponse contactEntity, int position);

        void cancelAttention(ContactResponse contactEntity, int position);

        void setType(EContactType contactType);

    }

}
