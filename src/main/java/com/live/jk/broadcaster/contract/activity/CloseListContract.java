/*
 * Declares an empty presenter and view pair that adds no methods beyond BasePresenter and
 * BaseView. Its only role is to type the view against CloseListPresenter.
 */
package com.live.jk.broadcaster.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.activity.CloseListPresenter;

public interface CloseListContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<CloseListPresenter> {
    }
}
