/*
 * Pairs the contact screen with its search presenter. A search sends a text condition, a contact
 * category and a page number, and searchSuccess hands back the results together with the condition
 * and category they were fetched for.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.presenter.ContactPresenter;
import com.live.jk.net.response.ContactResponse;

import java.util.List;

/**
 * 类描述:联系人页面契约
 *
 */
public interface ContactContract {

    interface View extends BaseView<ContactPresenter> {

        void searchSuccess(List<ContactResponse> list, String condition, EContactType type);

    }

    interface Presenter extends BasePresenter {

        void search(String condition, EContactType type, int page);

    }

}
