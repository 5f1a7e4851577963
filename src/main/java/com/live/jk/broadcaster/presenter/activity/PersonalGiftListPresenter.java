/*
 * Binds PersonalGiftListActivity to the empty PersonalGiftListContract presenter. It adds no
 * behaviour beyond passing the view to BasePresenterImp.
 */
package com.live.jk.broadcaster.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.broadcaster.contract.activity.PersonalGiftListContract;
import com.live.jk.broadcaster.views.activity.PersonalGiftListActivity;

public class PersonalGiftListPresenter extends BasePresenterImp<PersonalGiftListActivity> implements PersonalGiftListContract.Presenter {

    public PersonalGiftListPresenter(PersonalGiftListActivity view) {
        super(view);
    }


}
