/*
 * Pairs the level screen's view and presenter types; neither interface adds members beyond its
 * base contract.
 */
package com.live.jk.mine.contract

import com.live.jk.baselibrary.mvp.contract.BaseView
import com.live.jk.baselibrary.mvp.presenter.BasePresenter
import com.live.jk.mine.presenter.LevelPresenter

interface LevelContract {

    interface View : BaseView<LevelPresenter> {}

    interface Presenter : BasePresenter {}

}
