/*
 * Declares the name editor: the presenter's updateName sends a new name, and the view's
 * updateSuccess gets a name string back.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.EditNamePresenter;

/**
 * Describe:编辑名称
 */

public interface EditNameContract {

    interface View extends BaseView<EditNamePresenter> {

        void updateSuccess(String name);
    }

    interface Presenter extends BasePresenter {

        void updateName(String name);
    }
}
