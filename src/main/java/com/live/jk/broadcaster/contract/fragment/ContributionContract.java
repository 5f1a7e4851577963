/*
 * Declares an empty presenter and view pair that adds nothing beyond the base interfaces and types
 * the view against ContributionPresenter.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.activity.ContributionPresenter;

public interface ContributionContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<ContributionPresenter> {
    }
}
