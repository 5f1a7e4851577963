/*
 * Declares a presenter with no methods of its own and a view that must supply a header
 * android.view.View, binding the view to PersonalGiftListPresenter.
 */
package com.live.jk.broadcaster.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.activity.PersonalGiftListPresenter;

public interface PersonalGiftListContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<PersonalGiftListPresenter> {
        android.view.View getHeadView();
    }
}
