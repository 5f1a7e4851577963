/*
 * Shows the level screen: it creates its presenter through initPresenter, supplies its layout, and
 * fills the progress bar during init.
 */
package com.live.jk.mine.views.activity

import com.live.jk.R
import com.live.jk.baselibrary.baseUI.BaseActivity
import com.live.jk.mine.contract.LevelContract
import com.live.jk.mine.presenter.LevelPresenter
import com.live.jk.widget.BarPercentView

class LevelActivity : BaseActivity<LevelPresenter>(), LevelContract.View {


    override fun init() {
        super.init()

        // The bar always shows a fixed 50; no level data is read or passed in here.
        findViewById<BarPercentView>(R.id.level_progress).setPercentage(50f)
    }

    override fun initPresenter(): LevelPresenter = LevelPresenter(this)

    override fun isMarginStatusBar(): Boolean = true

    override fun setLayoutRes(): Int = R.layout.activity_level

    private fun setData(
        max: Int,
        current: Float,
    ) {}
}
