/*
 * Presenter tied to LevelActivity that hands the view to the base implementation and adds no
 * behavior of its own.
 */
package com.live.jk.mine.presenter

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp
import com.live.jk.mine.contract.LevelContract
import com.live.jk.mine.views.activity.LevelActivity

class LevelPresenter(view: LevelActivity) : BasePresenterImp<LevelActivity>(view), LevelContract.Presenter {


}
